/*
 * Opened with a feed name, a position and display options in its intent, it queries the feed's
 * entries once and pages through that cursor. The cursor is in the feed screen's order, so the
 * tapped position indexes the same entry. Each page change rebuilds the menu, and
 * onPrepareOptionsMenu then shows Share and sets its intent from the cursor's current row.
 */
package com.mivorio.dev384657.app365786;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The article pager: the stored entries of a feed in the feed screen's order, opened at the one
 * that was tapped, with Share for the entry on screen.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity implements ShareAvailability {
    static final String EXTRA_FEED = "com.mivorio.dev384657.app365786.FEED";
    static final String EXTRA_POSITION = "com.mivorio.dev384657.app365786.POSITION";
    static final String EXTRA_DISPLAY_OPTIONS = "com.mivorio.dev384657.app365786.DISPLAY_OPTIONS";
    int displayOptions;
    Cursor cursor;
    ViewPager pager;
    ShareActionProvider shareProvider;

    /**
     * The entry's HTML: encoded, else content, else description.
     */
    static String getContent(Cursor cursor) {
        for (String column : new String[] {"encoded", "content", "description"}) {
            String html = cursor.getString(cursor.getColumnIndexOrThrow(column));
            // Null and empty columns are both passed over; with all three empty the result is "".
            if (html != null && html.length() > 0) {
                return html;
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        displayOptions = getIntent().getIntExtra(EXTRA_DISPLAY_OPTIONS, 0);
        cursor = FeedProvider.queryFeed(getContentResolver(), getIntent().getStringExtra(EXTRA_FEED));
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new RSSFragmentFactory(this, this, getSupportFragmentManager(), cursor));
        // The position is applied after the adapter is in place, since it indexes the adapter's
        // pages.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Invalidating the menu makes onPrepareOptionsMenu run again for the new page.
                supportInvalidateOptionsMenu();
            }
        });
    }

    /**
     * Share is offered where the entry on screen has a link.
     */
    @Override
    public final boolean isAvailable() {
        // moveToPosition also leaves the cursor on the page on screen, the row that the share
        // intent then reads; it is false for a position outside the rows.
        return cursor.moveToPosition(pager.getCurrentItem())
                && cursor.getString(cursor.getColumnIndexOrThrow("link")).length() > 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Made here, which runs before onPrepareOptionsMenu, where it is read.
        shareProvider = new ShareActionProvider(this, "rss_share");
        shareProvider.shareAvailability = this;
        menu.add(0, R.id.share, 0, R.string.share)
                .setActionProvider(shareProvider)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean visible = shareProvider.visibility.isVisible();
        menu.findItem(R.id.share).setVisible(visible);
        if (visible) {
            // Title and link come from the cursor's current row.
            ShareTargetModel.get(this, shareProvider.modelName).setIntent(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")))
                    .putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow("link"))));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this screen, going back to whichever screen opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The pager's adapter was given this same cursor, so it is closed only as the screen ends.
        cursor.close();
        super.onDestroy();
    }
}
