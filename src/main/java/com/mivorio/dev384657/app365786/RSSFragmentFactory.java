/*
 * Builds one RSSContentFragment per cursor row for the pager, passing the row's title, link,
 * content, a relative publication time and the activity's display options. The content comes from
 * RSSClassicContentActivity.getContent, and the time text from DateUtils.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSFragmentFactory extends CursorPagerAdapter {

    final RSSClassicContentActivity activity;
    public RSSFragmentFactory(RSSClassicContentActivity activity, Context context, FragmentManager fm, Cursor cursor) {
        super(context, fm, cursor);
        this.activity = activity;
    }

    @Override
    public final Fragment newFragment(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no such column.
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        String content = RSSClassicContentActivity.getContent(cursor);
        // Stays empty when pubdate is null, empty, or parses to null, so the fragment then gets no
        // time text.
        String timeAgo = "";
        String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
        if (pubDate != null && !pubDate.equals(""))
        {
            Date d = DateUtils.parseDate(pubDate);
            if (d != null) {
                // The reference time is taken each time a fragment is built, so the text is
                // relative to when this page was created.
                Date now = new Date();
                timeAgo = DateUtils.formatTimeAgo(d, now);
            }
        }

        return RSSContentFragment.newInstance(title, link, content, timeAgo, activity.displayOptions);
    }
}
