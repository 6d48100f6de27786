/*
 * Wraps one process-wide Google Analytics tracker, gated by two static flags. init builds the
 * GoogleAnalytics instance and tracker only when it gets a context and enabled is set. On a first
 * call that ends with a tracker, it also registers a ManagerOptOutListener, sets the dispatch
 * period and puts an ExceptionReporter in front of the current default uncaught exception handler.
 * trackEvent and sendScreenView send only while a tracker exists and enabled is set. Screen views
 * and heartbeats also need dryRun to be false.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public final class AnalyticsManager {
	/**
	 * Read by trackScreen, sendScreenView and sendHeartbeat; while it is true, none of them sends
	 * anything.
	 */
	private static boolean dryRun = true;
	private static boolean enabled = false;
	
	private Tracker gaTracker;
	private GoogleAnalytics analytics;
	Context appContext;

	public static AnalyticsManager getInstance() {
		return(AnalyticsManagerHolder.instance);
	}
	
	public static boolean isDryRun() { 
		return(dryRun); 
	}
	
	public final void init(final Context context) {
		// Taken before appContext is assigned below, so the setup block runs only on a call that
		// began with appContext null. Later calls therefore do not chain a second
		// ExceptionReporter.
		final boolean doInit = (appContext == null);
        if((context != null) && enabled) {
            appContext = context.getApplicationContext();
            analytics = GoogleAnalytics.getInstance(context);
            gaTracker = analytics.getTracker("UA-00000000-0");
            gaTracker.a(true);
            gaTracker.b("4.1.1");
        }

        if((doInit) && (gaTracker != null)) {
			setOptOutListener(new ManagerOptOutListener(this));
			
			GAServiceManager.getInstance().setDispatchPeriod(300);
			
			// The existing default handler is passed in, so it stays in the chain behind the
			// reporter instead of being dropped.
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(
			  gaTracker,
			  GAServiceManager.getInstance(),
			  Thread.getDefaultUncaughtExceptionHandler(),
			  appContext));
		}
		
		return;
	}
	
	public final void setOptOutListener(
	  final com.google.analytics.tracking.android.as listener) {
		if(analytics != null) {
			analytics.requestAppOptOut(listener);
		}
		
		return;
	}
	
	public final void trackScreen(final String name) {
		if(!dryRun) sendScreenView(name);
		return;
	}
	
	public final void trackEvent(final String category,
	                             final String action,
	                             final String label,
	                             final Long value) {
        if(gaTracker != null && enabled) {
            // A null label is replaced by the package name.
            final String catLabel = ((label != null) ? label : "com.mivorio.dev384657.app365786");
            gaTracker.sendEvent(category, action, catLabel, value);
        }
		
		return;
	}
	
	public final void setOptOut(final boolean value) {
		if(analytics != null) analytics.b(value);
		
		return;
	}
	
	public final void sendScreenView(final String name) {
		if(gaTracker != null && enabled) {
			if(!dryRun) {
				gaTracker.c(name);
			}
		}
		
		return;
	}
	
	public final void sendHeartbeat() {
		if(!dryRun) {
			trackEvent("", "", "", 0L);
		}
		
		return;
	}

	private AnalyticsManager() { }
	
	
	private static final class AnalyticsManagerHolder {
		public static final AnalyticsManager instance = new AnalyticsManager();
	}
}
