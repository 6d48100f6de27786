/*
 * Shows one web page in an in-app WebView under an ActionBarSherlock action bar whose colour and
 * extra menu come from ActionBarHelper. onCreate configures the WebView and then picks what to
 * show. It loads the asset page named by the intent's NAVIGATION_PAGE extra, or else the state
 * saved by onSaveInstanceState, or else the URL in the Website232780_webview_content string. The
 * refresh item reloads the page, and showRefreshProgress and hideRefreshProgress swap a progress
 * layout onto that item. Pause and resume run WebView pausing, cookie syncing and
 * ActivityLifecycleHelper work in mirrored order, while start and stop drive analytics and the
 * action bar colour.
 */
package com.mivorio.dev384657.app365786;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website232780 extends SherlockActivity implements RefreshProgressDisplay {
    
    	/**
    	 * Static, so every instance of this activity shares one provider; onCreate asks it whether
    	 * the home icon acts as Up for the "button_grid" key.
    	 */
    	private static ActionBarIconProvider iconProvider = new ActionBarIconProvider();
        /**
         * Holds -1 until onCreate fills it from ActionBarHelper.loadColor; onStart reapplies
         * whatever value it holds.
         */
        int actionBarColor = -1;
	WebView webView;
        boolean trackingEnabled = false;
	/**
	 * When true, onCreateOptionsMenu puts the progress layout on the refresh item as soon as the
	 * menu exists.
	 */
	boolean showProgressOnCreate = false; 
	/**
	 * Read only once, in onCreate, so a later change does not reach the current WebView.
	 */
	boolean geolocationEnabled = false; 
	
	/**
	 * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
	 * mode and wide viewport.
	 */
	private boolean zoomEnabled = true;
        /**
         * Null until onCreateOptionsMenu runs, and until then the show and hide methods do
         * nothing.
         */
        private MenuItem refreshItem;
	private int pendingActionBarColor = -1;
        
        // Calls a no-argument WebView method by name, ignoring it if it is not available
        private void invokeWebViewMethod(String name) {
            if (webView != null) {
                try {
                    // getMethod finds only public methods, and an exception thrown inside the
                    // invoked method arrives wrapped in InvocationTargetException and is dropped,
                    // so callers get no signal either way.
                    WebView.class.getMethod(name).invoke(webView);
                } catch (NoSuchMethodException e) {
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }
        }
        
        public final void showRefreshProgress() {
            if (refreshItem != null) {
                refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);              
            }
        }
        
        public final void hideRefreshProgress() {
            if (refreshItem != null) {
                refreshItem.setActionView(null);               
            }
        }        
        
        @Override
        public void onBackPressed() {
            ActivityLifecycleHelper.handleBackPressed(this);
            super.onBackPressed();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.website232780);
            AnalyticsHelper.startSession(this);
            // -1 means no colour has been chosen yet, so a colour set before onCreate is kept.
            if (actionBarColor == -1) {
		actionBarColor = ActionBarHelper.loadColor(this);
	    }
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                ActionBarHelper.setupActionBar(actionBar, false, iconProvider.shouldUseHomeAsUp(this, "button_grid"));
                ActionBarHelper.setActionBarColor(actionBar, actionBarColor);
            }

			// init CookieSyncmanager
			CookieSyncManager.createInstance(this);
			
			// init webView within app
			webView = (WebView) findViewById(R.id.webView1);
			webView.setWebChromeClient(new PageChromeClient(this, (byte) 0));
			if (geolocationEnabled) {
				webView.getSettings().setGeolocationEnabled(true);
			}
			webView.setWebViewClient(new PageWebViewClient(this, (byte) 0));
			// enable JavaScript
			webView.getSettings().setJavaScriptEnabled(true);
 			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setLightTouchEnabled(true);
                        webView.getSettings().setDatabaseEnabled(true);
                        // The path is built from the package name, for example a package a.b gives
                        // /data/data/a.b/databases/.
                        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
			webView.getSettings().setDomStorageEnabled(true);
			// setPluginState exists only from API level 8 (FROYO), so older devices skip the call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			}
			webView.getSettings().setBuiltInZoomControls(zoomEnabled);
			webView.getSettings().setSupportZoom(zoomEnabled);
			webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
                        webView.getSettings().setUseWideViewPort(zoomEnabled);

			webView.setDownloadListener(new PageDownloadListener(this));
 
			// Load static webview html page
			Intent intent = getIntent();
                        // getStringExtra returns null when the extra is absent, so the test below
                        // checks for null as well as for empty.
                        String pageToLoad = "";
			if (intent != null) pageToLoad = intent.getStringExtra("com.mivorio.dev384657.app365786.NAVIGATION_PAGE");
			// A non-empty extra wins over saved state, and the intent is kept across recreation,
			// so after a rotation the asset page loads again instead of being restored.
			if (pageToLoad != null && !pageToLoad.equals("")) {
				String url = "file:///android_asset/Website232780" + pageToLoad;
				webView.loadUrl(url);
			} else {
				// previously stored webView
				if (savedInstanceState != null) {
					// if previously saved, restore old webview and do not load
					// html file again
					webView.restoreState(savedInstanceState);
				} else {
					webView.loadUrl(getString(R.string.Website232780_webview_content));
				}
			}
            
            ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), ContentLoadMode.NONE, false);
            AdHelper.initAds(this);               
        }
            
        @Override
        protected Dialog onCreateDialog(int id)
        {      
            Dialog result;
            switch (id) {
                // Only id 0 is built here; the default branch returns null for ids the activity
                // does not define.
                case 0:
                    result = DialogFactory.createDialog(this);
                    break;                
                default:
                    result = super.onCreateDialog(id);
                    break;
            }
            return result;
        }
        
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {        
            MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.webview_options_menu, menu);
            ActionBarHelper.inflateExtraMenu(inflater, menu);
            // Kept for showRefreshProgress and hideRefreshProgress. It stays null if the menu has no refresh
            // item.
            refreshItem = menu.findItem(R.id.refresh);
            if (showProgressOnCreate) {
                showRefreshProgress();
            }
            return super.onCreateOptionsMenu(menu);
        }        

        @Override
        protected void onDestroy() {
                 ActivityLifecycleHelper.handleDestroy(this);
                 super.onDestroy();
        }
        
        // Use this to override the physical back button from Android
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key while the page has history keeps the activity open.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// use the internal webview back from html
			// if there is a backstack
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);	
        }        
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            boolean result = true;
            switch (item.getItemId()) {
                // Refresh reports the item as handled even when webView is null, so super never
                // sees it.
                case R.id.refresh:
                    if (webView != null) {
                        webView.reload();
                    }
                    break;
                default:
                    // ActionBarHelper gets the first chance at any other item, and super sees the
                    // item only when the helper returns false.
                    if (!ActionBarHelper.handleOptionsItem(this, item)) {
                        result = super.onOptionsItemSelected(item);
                    }
                    break;
            }

            return result;
        }
       
	@Override
        protected void onPause() {
            // Helper work stops before super.onPause and the WebView is paused after it; onResume
            // runs the matching steps in reverse order.
            ActivityLifecycleHelper.stopBackgroundWork();
            ActivityLifecycleHelper.handlePause(this);
            super.onPause();
            invokeWebViewMethod("onPause");
            // getInstance relies on the createInstance call in onCreate, and Android throws
            // IllegalStateException without it.
            CookieSyncManager.getInstance().stopSync();
        }
        
        @Override
        protected void onPrepareDialog(int id, Dialog dialog)
        {      
            super.onPrepareDialog(id, dialog);      
            switch (id) {
                case 0 :
                    // This runs each time dialog 0 is shown, so DialogFactory can refresh a dialog
                    // that onCreateDialog built only once.
                    DialogFactory.prepareDialog(dialog);
                    break;
            }
        } 

	@Override
        protected void onResume() {
		super.onResume();
                invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.handleResume(this);
	}

	@Override
        protected void onSaveInstanceState(Bundle outState) {
		// onCreate passes this bundle to restoreState when no page extra is set.
		super.onSaveInstanceState(outState);
		// save the current state of the webView
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		 super.onStart();
		ActivityLifecycleHelper.handleStart(this);
		// The colour is reapplied on every start, not only in onCreate.
		ActionBarHelper.setActionBarColor(this.getSupportActionBar(), actionBarColor);		
                AnalyticsHelper.trackScreen(this, "Website");
	}
        
	@Override
	protected void onStop() {
		 super.onStop();
		 ActivityLifecycleHelper.stopBackgroundWork();		
                 // Closes the analytics session opened in onCreate; background work is stopped
                 // here as well as in onPause.
                 AnalyticsHelper.endSession(this);
	}
        
	}
