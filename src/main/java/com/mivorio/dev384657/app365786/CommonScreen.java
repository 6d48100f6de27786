/*
 * Base of the app's screens: a subclass passes its analytics name to the constructor and calls
 * setUpScreen from onCreate, which shows the layout and sets up analytics, action bar, content
 * layouts and banners. The lifecycle methods then pass each step on to ActivityLifecycleHelper and
 * AnalyticsHelper, while menu and dialog calls go to ActionBarHelper and DialogFactory.
 */
package com.mivorio.dev384657.app365786;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The helpers that every screen runs, as the Website screens run them: action bar colour, common
 * menu and dialog 0, content layouts and banners, analytics.
 */
abstract class CommonScreen extends SherlockActivity {
    /**
     * Stays -1 until setUpScreen loads the colour from resources.
     */
    int actionBarColor = -1;
    private final String screenName;

    CommonScreen(String screenName) {
        this.screenName = screenName;
    }

    /** Shows the layout, which holds a LinearLayout contentLayout. */
    final void setUpScreen(int layout) {
        // The layout is set first, since the later steps look up R.id.contentLayout in it.
        setContentView(layout);
        AnalyticsHelper.startSession(this);
        actionBarColor = ActionBarHelper.loadColor(this);
        ActionBar bar = getSupportActionBar();
        // Up is shown on each screen based on this class except the home screen, which has no
        // parent.
        ActionBarHelper.setupActionBar(bar, false, ActionBarHelper.findParent(this) != null);
        ActionBarHelper.setActionBarColor(bar, actionBarColor);
        ActivityLifecycleHelper.setupContentLayout(this,
                (LinearLayout) findViewById(R.id.contentLayout), ContentLoadMode.NONE, false);
        AdHelper.initAds(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return DialogFactory.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 0) {
            DialogFactory.prepareDialog(dialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.inflateExtraMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Common items are tried first; only the others reach the superclass.
        return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.handleStart(this);
        // The screen is tracked at each start, so coming back to it from another screen counts
        // again.
        AnalyticsHelper.trackScreen(this, screenName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifecycleHelper.handleResume(this);
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.stopBackgroundWork();
        ActivityLifecycleHelper.handlePause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsHelper.endSession(this);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.handleDestroy(this);
        super.onDestroy();
    }
}
