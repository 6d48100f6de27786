/*
 * Exercises the feed screen against rows written straight into FeedProvider, using Robolectric
 * touch events for the pull gesture. storeThreeEntries is shared with ArticlePagerTest, while drag
 * and settle simulate a pull and let the header's scroll animation run out. The tests check list
 * order and time-ago text, that a short pull does nothing while a long one starts RssService, and
 * that a finished fetch adds the new row and releases the header. They also check that a tap
 * starts the pager at the tapped position and that an empty store refreshes by itself.
 */
package com.mivorio.dev384657.app365786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {
    /** Stores three entries of the feed screen's feed, an hour apart, the newest an hour old. */
    static String storeThreeEntries() {
        Context context = RuntimeEnvironment.getApplication();
        String feed = context.getString(R.string.rss56831_feed_url);
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Stored dates are UTC strings in the pattern DateUtils.parse produces, so the rows look
        // like ones the service would write.
        stored.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int i = 1; i <= 3; i++) {
            ContentValues values = new ContentValues();
            values.put("feed", feed);
            values.put("title", "Entry " + i);
            // The third entry gets an empty link, which ArticlePagerTest uses to see Share hidden.
            values.put("link", i == 3 ? "" : "http://127.0.0.1/" + i + ".html");
            // i hours before now: Entry 1 is one hour old and newest, and Entry 3 is three hours
            // old.
            values.put("pubdate", stored.format(new Date(System.currentTimeMillis() - i * 3600000L)));
            values.put("guid", "g" + i);
            // Each body holds an anchor, which ArticlePagerTest's link handling works with.
            values.put("description", "<p>Body " + i + " <a href=\"http://127.0.0.1/more\">more</a></p>");
            values.put("content", "");
            values.put("encoded", "");
            values.put("thumb", "");
            values.put("media_link", "");
            context.getContentResolver().insert(FeedProvider.CONTENT_URI, values);
        }
        return feed;
    }

    private static void drag(PullToRefreshListView view, float distance) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then four moves each a quarter of the distance, then up at the full
        // distance; with distance 120 the moves land at 40, 70, 100 and 130.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    100, 10 + distance * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100,
                10 + distance, 0));
    }

    /** SmoothScroller times its frames by the wall clock. */
    private static void settle() throws InterruptedException {
        for (int frame = 0; frame < 40; frame++) {
            // Each frame sleeps 10 ms of real time and advances the looper 16 ms, giving about 400
            // ms of wall clock over the 40 frames.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void listsEntriesNewestFirstAndRefreshesWhenPulledPastTheHeader() throws Exception {
        String feed = storeThreeEntries();
        Intent intent = WebsiteScreenTest.fromHome(8);
        Rss56831 screen = WebsiteScreenTest.start(Rss56831.class, intent).get();
        PullToRefreshListView pull = screen.listView;
        ListView list = pull.getRefreshableView();
        assertEquals(3, list.getCount());
        assertEquals("Entry 1", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertEquals("1 hour ago", ((TextView) list.getChildAt(0).findViewById(R.id.time_ago)).getText());
        assertEquals("Entry 3", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText());
        // Something is stored, so the screen did not refresh by itself.
        assertNull(shadowOf(screen).getNextStartedService());

        // Short of the header's height, the header scrolls back and nothing is fetched.
        drag(pull, pull.headerHeight);
        settle();
        assertEquals(0, pull.getScrollY());
        assertNull(shadowOf(screen).getNextStartedService());

        drag(pull, pull.headerHeight * 3);
        TextView label = (TextView) pull.header.findViewById(R.id.pull_to_refresh_text);
        // Three header heights is past the threshold: the label switches to refreshing and the
        // screen starts RssService for its feed.
        assertEquals(screen.getString(R.string.refreshing_label), label.getText());
        Intent fetch = shadowOf(screen).getNextStartedService();
        assertEquals(feed, fetch.getDataString());

        // The pull's intent is handled by hand, so the server must answer at the screen's feed
        // URL; stopping it in finally frees the port whatever happens.
        FeedServer server = new FeedServer(18765);
        try {
            // A media:thumbnail without url stores no thumbnail.
            server.serve("/feed.xml", "<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><item>"
                    + "<title>Entry 0</title><guid>g0</guid><link>http://127.0.0.1/0.html</link>"
                    + "<media:thumbnail width=\"10\"/></item></channel></rss>");
            RssService service = Robolectric.setupService(RssService.class);
            // The service broadcasts ACTION_FINISHED at the end, and the screen's receiver turns
            // that into a requery and onRefreshComplete once the looper runs.
            service.onHandleIntent(fetch);
        } finally {
            server.stop();
        }
        // settle delivers the broadcast and lets the header scroll back.
        settle();
        assertEquals(4, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("Entry 0", ((TextView) row.findViewById(R.id.title)).getText());
        // The new entry stored no thumbnail, so bindView hid the image.
        assertEquals(View.GONE, row.findViewById(R.id.thumb).getVisibility());
        assertEquals(0, pull.getScrollY());
        // The state being back at PULL_TO_REFRESH shows onRefreshComplete ran.
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pull.state);
    }

    @Test
    public void aTappedEntryOpensInThePagerAtIt() {
        String feed = storeThreeEntries();
        Rss56831 screen = WebsiteScreenTest.start(Rss56831.class, WebsiteScreenTest.fromHome(8)).get();
        ListView list = screen.listView.getRefreshableView();
        // The same position, 1, is expected back as EXTRA_POSITION.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent pager = shadowOf(screen).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(feed, pager.getStringExtra(RSSClassicContentActivity.EXTRA_FEED));
        assertEquals(1, pager.getIntExtra(RSSClassicContentActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void aFirstStartWithNothingStoredRefreshesByItself() {
        Rss56831 screen = WebsiteScreenTest.start(Rss56831.class, WebsiteScreenTest.fromHome(8)).get();
        assertTrue(shadowOf(screen).getNextStartedService().getDataString().startsWith("http://127.0.0.1:"));
        // refresh(false) with an empty adapter calls setRefreshing before starting the service,
        // hence REFRESHING.
        assertEquals(PullToRefreshBase.REFRESHING, screen.listView.state);
    }
}
