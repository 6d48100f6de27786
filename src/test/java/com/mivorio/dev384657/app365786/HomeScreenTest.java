/*
 * Drives the launcher screen under Robolectric: it checks that the list shows each screen's title
 * and icon, and that a click starts the matching screen. It also checks how the icon loader
 * delivers icons to recycled rows and how it uses its cache. Icon loads run on a loader thread and
 * post their results to the main looper, so each check first calls settle. Icons are compared by
 * their centre pixel, because the loaded drawable is a different object from the resource
 * drawable.
 */
package com.mivorio.dev384657.app365786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The MAIN and LAUNCHER intent starts the screen the way the launcher does, and setup runs it
     * through to resumed and visible. WebsiteScreenTest reuses this.
     */
    static HomeScreen startHome() {
        return Robolectric.buildActivity(HomeScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static int centre(Drawable icon) {
        // Only a bitmap-backed drawable works here; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Joins the loader and runs what it posted, until that starts no new loader: the rows that
     * the posted icons lay out again ask for their icons again.
     */
    private static void settle(IconLoadController loader) throws InterruptedException {
        // loaderThread must be set before this is called, or join fails. The loop ends only after
        // a pass that starts no new thread, since posted icons make rows lay out again and request
        // more icons.
        Thread drained;
        do {
            drained = loader.loaderThread;
            drained.join();
            shadowOf(Looper.getMainLooper()).idle();
        } while (drained != loader.loaderThread);
    }

    @Test
    public void listsTheScreensWithTheirIconsAndOpensThem() throws Exception {
        HomeScreen home = startHome();
        ListView list = (ListView) home.findViewById(R.id.list);
        // Without a measure and layout the list has no child rows. A 4000-pixel height fits all
        // nine rows, so child i is position i, and the icon loop below relies on that.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals(9, list.getCount());
        assertEquals("Website 1", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());

        settle(home.iconLoader);
        TypedArray icons = home.getResources().obtainTypedArray(R.array.activity_000_icons);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.icon);
            assertEquals(centre(icons.getDrawable(i)), centre(icon.getDrawable()));
        }
        // Position 2 was loaded during settle, so the cache now holds its icon.
        assertTrue(home.iconLoader.cache.hasIcon(2));

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Website219569.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A null view is enough here; the last row, position 8, opens the feed screen rather than
        // a website.
        list.performItemClick(null, 8, 8);
        assertEquals(Rss56831.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledRowGetsOnlyItsOwnIconAndALoadedIconComesFromTheCache() throws Exception {
        HomeScreen home = startHome();
        IconLoadController loader = home.iconLoader;
        // Waits for the startup loads first, so only the requests below are in flight.
        loader.loaderThread.join();
        ImageView view = new ImageView(home);
        view.setTag(3);
        // The row was recycled for position 3 before the icon of position 1 arrived.
        loader.requestIcon(1, new TaggedImageTarget(view, 1));
        loader.requestIcon(3, new TaggedImageTarget(view, 3));
        settle(loader);
        TypedArray icons = home.getResources().obtainTypedArray(R.array.activity_000_icons);
        assertEquals(centre(icons.getDrawable(3)), centre(view.getDrawable()));

        // A one-element array lets the anonymous callback hand its result back to the test.
        final Drawable[] cached = new Drawable[1];
        // What the cache holds for a position is what a later request gets.
        Bitmap stored = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        loader.cache.putIcon(5, new BitmapDrawable(home.getResources(), stored));
        loader.requestIcon(5, new IconCallback() {
            @Override
            public void onIconLoaded(Drawable icon) {
                cached[0] = icon;
            }
        });
        settle(loader);
        // The check is on identity, not on pixels: the stored 2x2 bitmap itself must come back,
        // which shows the request was answered from the cache and not read again.
        assertSame(stored, ((BitmapDrawable) cached[0]).getBitmap());

        // Once the icons are recycled, a later request reads them again.
        loader.recycleIcons();
        // The tag is set before the request, so the target matches and the newly read icon is
        // shown.
        view.setTag(8);
        loader.requestIcon(8, new TaggedImageTarget(view, 8));
        settle(loader);
        assertEquals(centre(icons.getDrawable(8)), centre(view.getDrawable()));
    }
}
