/*
 * Lists the entries stored for one feed URL, taken from a string resource, through a cursor
 * adapter inside a pull-to-refresh list. A pull, or a first start with nothing stored, starts
 * RssService for that URL. When the service broadcasts ACTION_FINISHED, the receiver requeries the
 * provider, swaps the cursor and ends the refreshing state. A tap either opens the entry's link in
 * the browser or starts the article pager at that position, as an integer resource chooses.
 */
package com.mivorio.dev384657.app365786;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * The feed screen: the stored entries of its feed, newest first, refreshed by a pull.
 */
public class Rss56831 extends CommonScreen {
    String feedUrl;
    PullToRefreshListView listView;
    ResourceCursorAdapter adapter;

    public Rss56831() {
        super("Rss");
    }

    /**
     * Runs on every ACTION_FINISHED, which the service sends after a failed fetch too, so
     * onRefreshComplete is reached either way; changeCursor closes the previous cursor.
     */
    final BroadcastReceiver refreshFinished = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.changeCursor(FeedProvider.queryFeed(getContentResolver(), feedUrl));
            listView.onRefreshComplete();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.rss56831);
        feedUrl = getString(R.string.rss56831_feed_url);

        listView = (PullToRefreshListView) findViewById(R.id.feed_list);
        adapter = new ResourceCursorAdapter(this, R.layout.rss_row,
                FeedProvider.queryFeed(getContentResolver(), feedUrl), 0) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                ((TextView) view.findViewById(R.id.title)).setText(
                        cursor.getString(cursor.getColumnIndexOrThrow("title")));
                // A missing or unparseable pubdate gives null, which is shown as an empty time-ago
                // rather than failing the bind.
                Date date = DateUtils.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("pubdate")));
                ((TextView) view.findViewById(R.id.time_ago)).setText(
                        date == null ? "" : DateUtils.formatTimeAgo(date, new Date()));
                String thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                ImageView image = (ImageView) view.findViewById(R.id.thumb);
                // Visibility is set on every bind because rows are recycled: a row that last
                // showed a thumbnail must be hidden for an entry without one, and Picasso is only
                // asked to load when a URL exists.
                boolean hasThumb = thumb != null && thumb.length() > 0;
                image.setVisibility(hasThumb ? View.VISIBLE : View.GONE);
                if (hasThumb) {
                    Picasso.with(context).load(thumb).into(image);
                }
            }
        };
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(position);
            }
        });
        listView.setOnRefreshListener(new RssRefreshListener(this));
        // Registered before refresh(false) can start the service, so a quick finish is not missed;
        // it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshFinished,
                new IntentFilter(RssService.ACTION_FINISHED));
        // Runs after the adapter is set, since refresh reads its count.
        refresh(false);
    }

    /**
     * Fetches the feed; unless forced, only while nothing of it is stored.
     */
    final void refresh(boolean force) {
        // Cases: not forced with 3 stored rows returns at once; not forced with 0 rows puts the
        // list into its refreshing state and then fetches; forced skips both checks and leaves the
        // header as it is.
        if (!force && adapter.getCount() > 0) {
            return;
        }
        if (!force) {
            listView.setRefreshing();
        }
        startService(new Intent(this, RssService.class).setData(Uri.parse(feedUrl)));
    }

    // The tapped entry is shown as the screen's ContentAction setting says.
    final void open(int position) {
        // The integer resource is used as an ordinal of ContentAction, so it must lie within the
        // enum's range or the array index throws.
        ContentAction action = ContentAction.values()[getResources().getInteger(R.integer.rss56831_content_action)];
        if (action == ContentAction.OPEN_LINK_IN_BROWSER) {
            // Only this branch reads the cursor, moving it to the tapped position first.
            Cursor cursor = adapter.getCursor();
            cursor.moveToPosition(position);
            BrowserLauncher.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
            return;
        }
        // The pager gets just the feed URL and position; OPEN_LINK_IN_APP adds SHOW_LINK so its
        // pages load the link, and any other action gives 0 so they show stored content.
        startActivity(new Intent(this, RSSClassicContentActivity.class)
                .putExtra(RSSClassicContentActivity.EXTRA_FEED, feedUrl)
                .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                .putExtra(RSSClassicContentActivity.EXTRA_DISPLAY_OPTIONS,
                        action == ContentAction.OPEN_LINK_IN_APP ? RSSContentFragment.SHOW_LINK : 0));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshFinished);
        // Passing null closes the cursor the adapter still holds.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
