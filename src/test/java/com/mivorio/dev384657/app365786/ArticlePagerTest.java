/*
 * Drives the article pager through the feed screen as a user would: three stored entries, a tap on
 * a row, and the activity that tap starts. Pages are found by the tag FragmentPagerAdapter gives
 * its fragments. They are then checked for their text, their web view's loaded data, link
 * handling, the progress view and the Share submenu.
 */
package com.mivorio.dev384657.app365786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticlePagerTest {
    /** The pager as the feed screen opens it, at the given entry of three. */
    static RSSClassicContentActivity openAt(int position) {
        FeedScreenTest.storeThreeEntries();
        Rss56831 feed = WebsiteScreenTest.start(Rss56831.class, WebsiteScreenTest.fromHome(8)).get();
        ListView list = feed.listView.getRefreshableView();
        // A real tap on the list produces the pager intent, so the position and feed extras are
        // the ones the screen itself writes.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        return WebsiteScreenTest.start(RSSClassicContentActivity.class,
                shadowOf(feed).getNextStartedActivity()).get();
    }

    private static View page(RSSClassicContentActivity pager) {
        // FragmentPagerAdapter tags each fragment with android:switcher:, the pager's view id and
        // the item id, so this finds the fragment of the page now shown.
        return pager.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + ((RSSFragmentFactory) pager.pager.getAdapter()).getItemId(
                        pager.pager.getCurrentItem())).getView();
    }

    @Test
    public void showsTheTappedEntryAndSwipesToTheNext() {
        RSSClassicContentActivity pager = openAt(1);
        View page = page(pager);
        // Position 1 is the second newest entry, stored two hours back, hence Entry 2 and 2 hours
        // ago.
        assertEquals("Entry 2", ((TextView) page.findViewById(R.id.title)).getText());
        assertEquals("2 hours ago", ((TextView) page.findViewById(R.id.time_ago)).getText());
        ShadowWebView content = shadowOf((WebView) page.findViewById(R.id.content));
        // The page loaded stored HTML rather than a URL, which the fragment does only when the
        // SHOW_LINK bit is clear.
        assertTrue(content.getLastLoadDataWithBaseURL().data.contains("Body 2"));

        pager.pager.setCurrentItem(2);
        // page is looked up again because a different fragment holds the new current item.
        assertEquals("Entry 3", ((TextView) page(pager).findViewById(R.id.title)).getText());
    }

    @Test
    public void linksOpenInTheBrowserOrTheirAppsAndLoadingShowsProgress() {
        RSSClassicContentActivity pager = openAt(0);
        WebView webView = (WebView) page(pager).findViewById(R.id.content);
        ShadowWebView content = shadowOf(webView);
        // An anchor-type hit test result makes the call look like a tapped link.
        content.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE,
                "http://127.0.0.1/more"));
        // An http link is expected to start a VIEW intent for the same URL, and a tel link a DIAL
        // intent.
        content.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/more");
        Intent browser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/more", browser.getDataString());
        content.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:5551234");
        assertEquals(Intent.ACTION_DIAL, shadowOf(pager).getNextStartedActivity().getAction());

        View progress = page(pager).findViewById(R.id.progress);
        // Page start and finish reach the fragment's progress view: VISIBLE while loading, GONE
        // afterwards.
        content.getWebViewClient().onPageStarted(webView, "http://127.0.0.1/more", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        content.getWebViewClient().onPageFinished(webView, "http://127.0.0.1/more");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void sharesTheEntryOnScreenWithTheAppsThatTakeIt() {
        RSSClassicContentActivity pager = openAt(1);
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        mail.nonLocalizedLabel = "Mail";
        // Robolectric's package manager then resolves ACTION_SEND with text/plain to this one fake
        // mail activity.
        shadowOf(pager.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);

        Menu menu = WebsiteScreenTest.optionsMenu(pager);
        assertTrue(menu.findItem(R.id.share).isVisible());
        SubMenu targets = new MenuBuilder(pager).addSubMenu("Share");
        // Prepared on a fresh submenu so the assertions see only what the provider adds.
        pager.shareProvider.onPrepareSubMenu(targets);
        assertEquals(1, targets.size());
        assertEquals("Mail", targets.getItem(0).getTitle().toString());
        // Item id 0 is the first target's index, so the started intent is aimed at the mail
        // activity and carries the current entry's title and link.
        targets.performIdentifierAction(0, 0);
        Intent shared = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("org.example.mail.Compose", shared.getComponent().getClassName());
        assertEquals("Entry 2", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://127.0.0.1/2.html", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The third entry has no link.
        pager.pager.setCurrentItem(2);
        // onPreparePanel re-evaluates the Share item for the new page, and Entry 3's stored link
        // is empty, so the item is hidden.
        pager.onPreparePanel(0, null, menu);
        assertFalse(menu.findItem(R.id.share).isVisible());
    }
}
