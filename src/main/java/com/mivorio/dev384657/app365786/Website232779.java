/*
 * Hosts a single WebView page beneath a coloured action bar. onCreate sets the bar colour,
 * configures the WebView's settings and clients, and then loads a page taken from the launching
 * intent, from saved state or from a string resource. Lifecycle callbacks work in pairs around
 * shared helpers: they begin and end analytics sessions, pause and resume the WebView and cookie
 * sync, and save the WebView history so a recreated activity can restore it. The refresh menu item
 * acts both as reload command and as spinner holder, so refreshItem ties menu creation to the
 * progress methods.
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

public class Website232779 extends SherlockActivity implements RefreshProgressDisplay {
	WebView webView;
	/**
	 * Remains -1 until onCreate sets it from ActionBarHelper.loadColor. onStart reapplies it on
	 * each start.
	 */
	int actionBarColor = -1;
	private int pendingActionBarColor = -1;
	boolean checkedFlag = false;
	boolean showProgressOnCreate = false;
	/**
	 * Consulted only in onCreate, so it must be set before that call. While it is false, no
	 * geolocation setting is changed.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	private MenuItem refreshItem;
	private static ActionBarIconProvider buttonGridIconResolver = new ActionBarIconProvider();

	public final void showRefreshProgress() {
		// Before onCreateOptionsMenu stores the item this is a no-op. showProgressOnCreate shows
		// the spinner once the item exists.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	public final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	// Invokes a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// With no parameter types, getMethod matches only a public zero-argument method,
				// so "onPause" and "onResume" resolve to WebView's own methods wherever the
				// platform has them.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException nsme) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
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
		setContentView(R.layout.website232779);
		AnalyticsHelper.startSession(this);
		if (this.actionBarColor == -1) {
			this.actionBarColor = ActionBarHelper.loadColor(this);
		}
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setupActionBar(
					bar,
					false,
					buttonGridIconResolver.shouldUseHomeAsUp(this, "button_grid"));
			ActionBarHelper.setActionBarColor(bar, this.actionBarColor);
		}
		// CookieSyncManager.getInstance, used in onPause and onResume, fails unless this has
		// created an instance first.
		CookieSyncManager.createInstance(this);
		this.webView = ((WebView) findViewById(R.id.webView1));
		this.webView.setWebChromeClient(new PageChromeClient(this, (byte) 0));
		if (geolocationEnabled) {
			this.webView.getSettings().setGeolocationEnabled(true);
		}
		this.webView.setWebViewClient(new PageWebViewClient(this, (byte) 0));
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		this.webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only from API level 8, so older devices leave plugins unset.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// zoomEnabled toggles zoom controls, pinch zoom, overview fit and wide viewport together.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		this.webView.setDownloadListener(new PageDownloadListener(this));

		String pageStr = "";
		Intent intent = getIntent();
		if ((intent != null)
				&& (intent.getStringExtra("com.mivorio.dev384657.app365786.NAVIGATION_PAGE") != null)) {
			pageStr = intent.getStringExtra("com.mivorio.dev384657.app365786.NAVIGATION_PAGE");
		}

		// A navigation extra is preferred over saved state. The recreated activity receives the
		// same intent, so rotation reloads the asset page rather than restoring history.
		if ((pageStr == null) || (pageStr.equals(""))) {
			if (savedInstanceState != null) {
				this.webView.restoreState(savedInstanceState);
			} else {
				this.webView.loadUrl(getString(R.string.Website232779_webview_content));
			}
		} else {
			this.webView
					.loadUrl("file:///android_asset/Website232779" + pageStr);
		}
		ActivityLifecycleHelper.setupContentLayout(this,
				(LinearLayout) findViewById(R.id.contentLayout),
				ContentLoadMode.NONE, false);
		AdHelper.initAds(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return DialogFactory.createDialog(this);
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateExtraMenu(inflater, menu);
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first pops WebView history. Only with no history left does the key go to default
		// handling and onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (this.webView != null) {
				this.webView.reload();
			}
			break;
		default:
			// When ActionBarHelper does not handle the item, the superclass result is returned.
			// Otherwise the event counts as consumed.
			if (!ActionBarHelper.handleOptionsItem(this, item)) {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Helper work stops before super.onPause, and the WebView pauses after it.
		ActivityLifecycleHelper.stopBackgroundWork();
		ActivityLifecycleHelper.handlePause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 0) {
			DialogFactory.prepareDialog(dialog);
		}
	}

	@Override
	protected void onResume() {
		// Mirrors onPause in reverse: the platform, then the WebView, then cookie sync, and the
		// helper last.
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.handleResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the WebView back/forward history for restoreState in onCreate.
		this.webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.handleStart(this);
		ActionBarHelper.setActionBarColor(getSupportActionBar(), this.actionBarColor);
		AnalyticsHelper.trackScreen(this, "Website");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Background work stops here in addition to onPause, and the analytics session that
		// onCreate opened is ended.
		ActivityLifecycleHelper.stopBackgroundWork();
		AnalyticsHelper.endSession(this);
	}
}
