/*
 * Shared action bar and menu handling for the screens: findParent decides whether Up is shown and
 * where it leads, the colour is read from resources and set as the bar background, and each
 * screen's menu gets the common items, whose taps handleOptionsItem serves before the screen's own
 * code sees them.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public final class ActionBarHelper {
    /**
     * The screen that Up returns to: the home screen, which itself has none.
     */
    public static Intent findParent(Activity activity) {
        if (activity instanceof HomeScreen) {
            return null;
        }
        return new Intent(activity, HomeScreen.class);
    }

    public static void setupActionBar(ActionBar bar, boolean useLogo, boolean homeAsUp) {
        bar.setDisplayUseLogoEnabled(useLogo);
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public static int loadColor(Activity activity) {
        return activity.getResources().getColor(R.color.action_bar_color);
    }

    public static void setActionBarColor(ActionBar bar, int color) {
        // The bar is null where the screen has none, and then nothing is set.
        if (bar != null) {
            bar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * Adds the items that every screen has under its own.
     */
    public static void inflateExtraMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_menu, menu);
    }

    /**
     * Returns false for an item that is not one of the common ones.
     */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent parent = findParent(activity);
                if (parent != null) {
                    // CLEAR_TOP brings a running home screen to the front and finishes the screens
                    // stacked above it, instead of starting a second copy; this screen then
                    // finishes too.
                    parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(parent);
                    activity.finish();
                }
                // Home is consumed even on the home screen, where findParent gives null and
                // nothing happens.
                return true;
            case R.id.settings:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return true;
            case R.id.about:
                // Dialog 0 is the About dialog that CommonScreen's onCreateDialog builds through
                // DialogFactory.
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
