/*
 * Checks each website screen that the home list opens. It covers which bundled page is loaded
 * first, how an optional page extra changes it, and that a screen restored from saved state does
 * not load again. On two of the screens it also covers the menu, link handling, downloads, Back
 * and Up. fromHome, start and optionsMenu are shared helpers; SettingsAndPanelTest also uses
 * fromHome and start. start idles the main looper so that work posted during startup has run
 * before any assertion.
 */
package com.mivorio.dev384657.app365786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest {
    /**
     * The order matches the home list's rows 0 to 7, and each name is also the screen's asset
     * folder.
     */
    private static final String[] SCREENS = {"Website219569", "Website232775", "Website232776",
            "Website232779", "Website232780", "Website232783", "Website232784", "Website232790"};

    /** The intent that the home screen starts for the screen in the given row. */
    static Intent fromHome(int row) {
        // Each call starts a new home screen, so the returned intent is the only one started from
        // it.
        HomeScreen home = HomeScreenTest.startHome();
        ((ListView) home.findViewById(R.id.list)).performItemClick(null, row, row);
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static Menu optionsMenu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        // Calls the panel callbacks the way the framework would. checkScreen relies on the screen
        // keeping the menu passed in here, so later changes to its action views show in this
        // object.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    private static WebView webViewOf(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    @Test
    public void eachScreenLoadsItsStartPageOrTheNamedBundledPageOrItsSavedState() throws Exception {
        for (int row = 0; row < SCREENS.length; row++) {
            Intent intent = fromHome(row);
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            String name = SCREENS[row];
            // The intent's class and the table must agree; otherwise the asset folder checked
            // below would be wrong.
            assertEquals(name, screen.getSimpleName());

            ActivityController<? extends Activity> controller = start(screen, intent);
            assertEquals("file:///android_asset/" + name + "/index.html",
                    shadowOf(webViewOf(controller.get())).getLastLoadedUrl());
            // The framework's view state is saved along with the page's.
            Bundle saved = new Bundle();
            controller.saveInstanceState(saved);
            // This entry is present only if the screen's save passes through the framework's own
            // view-state saving.
            assertNotNull(saved.getBundle("android:viewHierarchyState"));
            // Recreated with saved state, it restores instead of loading.
            controller.recreate();
            // With saved state present, nothing is loaded from a URL, so the last loaded URL stays
            // null.
            assertNull(shadowOf(webViewOf(controller.get())).getLastLoadedUrl());

            // The extra is appended to the screen's asset folder. For row 1 it gives
            // Website232775/page.html in place of index.html.
            intent.putExtra("com.mivorio.dev384657.app365786.NAVIGATION_PAGE", "/page.html");
            assertEquals("file:///android_asset/" + name + "/page.html",
                    shadowOf(webViewOf(start(screen, intent).get())).getLastLoadedUrl());
            // The same intent is reused, so the empty value overwrites the previous one, and an
            // empty page falls back to index.html.
            intent.putExtra("com.mivorio.dev384657.app365786.NAVIGATION_PAGE", "");
            assertEquals("file:///android_asset/" + name + "/index.html",
                    shadowOf(webViewOf(start(screen, intent).get())).getLastLoadedUrl());
        }
    }

    @Test
    public void menuLinksDownloadsBackAndUpWorkInBothFormsOfTheScreen() {
        // Row 0 and row 4 are the two screens whose behaviour is checked.
        checkScreen(start(Website219569.class, fromHome(0)).get());
        checkScreen(start(Website232780.class, fromHome(4)).get());
    }

    private void checkScreen(Activity screen) {
        WebView webView = webViewOf(screen);
        ShadowWebView shadowWebView = shadowOf(webView);
        Menu menu = optionsMenu(screen);

        shadowOf(screen).clickMenuItem(R.id.refresh);
        // The shadow counts reload calls, so exactly one means the refresh item reloads the page
        // once.
        assertEquals(1, shadowWebView.getReloadInvocations());

        WebViewClient client = shadowWebView.getWebViewClient();
        client.onPageStarted(webView, "file:///android_asset/x.html", null);
        // An action view is on the refresh item while a page loads and is removed when loading
        // finishes.
        assertNotNull(menu.findItem(R.id.refresh).getActionView());
        client.onPageFinished(webView, "file:///android_asset/x.html");
        assertNull(menu.findItem(R.id.refresh).getActionView());

        // True means the WebView does not load the tel: link itself; the number is handed to a
        // dial intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:5551234"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
        client.shouldOverrideUrlLoading(webView, "mailto:a@b.example");
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:a@b.example", mail.getDataString());

        // Only the URL of the download reaches the intent; the agent, disposition, type and length
        // are not checked.
        shadowWebView.getDownloadListener().onDownloadStart("http://127.0.0.1/file.pdf", "agent",
                "attachment", "application/pdf", 10);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://127.0.0.1/file.pdf", viewer.getDataString());

        // Back walks the history while there is one, and then leaves.
        client.shouldOverrideUrlLoading(webView, "file:///android_asset/page2.html");
        assertEquals("file:///android_asset/page2.html", shadowWebView.getLastLoadedUrl());
        // A file link stays inside the WebView and starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The shadow keeps no history of its own, so canGoBack is set by hand for each case.
        shadowWebView.setCanGoBack(true);
        pressBack(screen);
        // With history, Back goes back one page and the screen stays open.
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowWebView.setCanGoBack(false);
        // Started from the home screen, the screen is not its task's root.
        shadowOf(screen).setIsTaskRoot(false);
        pressBack(screen);
        assertTrue(screen.isFinishing());

        shadowOf(screen).clickMenuItem(R.id.about);
        ShadowAlertDialog about = shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
        // The about dialog's message must match this exact text.
        assertEquals("Mivorio, version 1.0", about.getMessage().toString());

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(HomeScreen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void pressBack(Activity screen) {
        // Sending the key through the decor view makes it pass through the activity's key
        // handling, as a real Back press does. Both down and up are needed.
        View decor = screen.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
