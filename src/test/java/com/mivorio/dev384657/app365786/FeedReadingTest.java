/*
 * Runs RssService directly against a local FeedServer and reads the stored rows back through
 * FeedProvider. Each fetch handles one intent synchronously, then idles the main looper so any
 * toast the service posted is shown before the assertions. The cases cover an RSS feed with
 * several thumbnail sources, an Atom feed with xml:base, an unreachable URL, and the date helpers.
 */
package com.mivorio.dev384657.app365786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FeedReadingTest {
    private FeedServer server;
    private RssService service;

    @Before
    public void setUp() throws Exception {
        server = new FeedServer();
        service = Robolectric.setupService(RssService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Cursor fetch(String url) {
        // Called on the test thread instead of the service's worker, so the rows exist by the time
        // the query runs.
        service.onHandleIntent(new Intent(service, RssService.class).setData(Uri.parse(url)));
        // The error toast is posted to the main looper and would not appear without idling it.
        shadowOf(Looper.getMainLooper()).idle();
        return FeedProvider.queryFeed(service.getContentResolver(), url);
    }

    private static String row(Cursor cursor, int position) {
        cursor.moveToPosition(position);
        StringBuilder row = new StringBuilder();
        for (String column : new String[] {"title", "link", "pubdate", "guid", "thumb", "media_link"}) {
            // Six columns are joined by '|' with a trailing one, so a whole row compares as one
            // string.
            row.append(cursor.getString(cursor.getColumnIndexOrThrow(column))).append('|');
        }
        return row.toString();
    }

    @Test
    public void storesEveryItemOfAnRssFeedOnceWithItsThumbnail() {
        String url = server.serve("/rss.xml", FeedServer.RSS);
        Cursor cursor = fetch(url);
        // Rows come back newest pubdate first, which fixes the order the row checks below rely on.
        assertEquals(5, cursor.getCount());
        // This item has an empty guid and no media link, and its thumbnail comes from the img tag
        // in its HTML.
        assertEquals("Image in HTML|http://127.0.0.1/d.html|2026-12-03 08:00:00||http://127.0.0.1/d.gif||",
                row(cursor, 0));
        assertEquals("Media content|http://127.0.0.1/c.html|2026-12-02 08:00:00|c|http://127.0.0.1/c.jpg|http://127.0.0.1/c.jpg|",
                row(cursor, 1));
        assertEquals("Image enclosure|http://127.0.0.1/b.html|2026-12-01 10:30:00|b|http://127.0.0.1/b.png||",
                row(cursor, 2));
        assertEquals("Media thumbnail|http://127.0.0.1/a.html|2026-12-01 10:00:00|a|http://127.0.0.1/a.jpg||",
                row(cursor, 3));
        assertEquals("Media group|http://127.0.0.1/e.html|2026-11-30 08:00:00|e|http://127.0.0.1/e.jpg|http://127.0.0.1/e.3gp|",
                row(cursor, 4));
        // getContent on this row gives the HTML whose img tag supplied the thumbnail.
        cursor.moveToPosition(0);
        assertEquals("<p>Text <img src=\"http://127.0.0.1/d.gif\"></p>",
                RSSClassicContentActivity.getContent(cursor));

        // Stored again by guid, and by link where there is none: no row is added.
        assertEquals(5, fetch(url).getCount());
    }

    @Test
    public void storesAnAtomFeedWithItsLinksResolvedAgainstXmlBase() {
        String url = server.serve("/atom.xml", FeedServer.ATOM);
        Cursor cursor = fetch(url);
        assertEquals(2, cursor.getCount());
        assertEquals("Absolute|https://127.0.0.1/second.html|2026-12-05 09:00:00|urn:2|https://127.0.0.1/second.jpg|https://127.0.0.1/second.jpg|",
                row(cursor, 0));
        assertEquals("<b>Second</b>", RSSClassicContentActivity.getContent(cursor));
        // The relative link is resolved against the xml:base in effect, and with no media both the
        // thumb and media link columns are empty.
        assertEquals("Relative|http://127.0.0.1/blog/posts/first.html|2026-12-04 09:15:30|urn:1|||",
                row(cursor, 1));
        // This entry's content is its summary text.
        assertEquals("First summary", RSSClassicContentActivity.getContent(cursor));
        // A second fetch of the same Atom feed adds no rows either.
        assertEquals(2, fetch(url).getCount());
    }

    @Test
    public void anUnreachableFeedShowsAToastAndStoresNothing() {
        String url = server.serve("/gone.xml", FeedServer.RSS);
        // Stopping the server before the fetch makes openStream fail, which takes the catch path.
        server.stop();
        // The download never completed, so read never ran and no row exists.
        assertEquals(0, fetch(url).getCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The feed could not be read"));
    }

    @Test
    public void datesAreStoredInUtcAndShownAsTimeAgo() {
        // EST is UTC minus five hours, so 05:00 EST is stored as 10:00 UTC; the ISO form ending in
        // Z needs no shift.
        assertEquals("2026-12-01 10:00:00", DateUtils.parse("Tue, 1 Dec 2026 05:00:00 EST"));
        assertEquals("2026-12-01 10:00:00", DateUtils.parse("2026-12-01T10:00:00Z"));
        // Text that no format matches gives an empty string, not an exception.
        assertEquals("", DateUtils.parse("yesterday"));
        Date then = DateUtils.parseDate("2026-12-01 10:00:00");
        // 5 * 60000 ms is 300000 ms, or five minutes; 3 * 3600000 ms is three hours.
        assertEquals("5 minutes ago", DateUtils.formatTimeAgo(then, new Date(then.getTime() + 5 * 60000)));
        assertEquals("3 hours ago", DateUtils.formatTimeAgo(then, new Date(then.getTime() + 3 * 3600000)));
    }
}
