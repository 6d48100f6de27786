/*
 * Passes the inverse of the flag given to a into AnalyticsHelper.setAnalyticsEnabled, using the
 * application context that init stored on the manager.
 */
package com.mivorio.dev384657.app365786;

final class ManagerOptOutListener implements com.google.analytics.tracking.android.as {
	final AnalyticsManager manager;
	
	
	ManagerOptOutListener(final AnalyticsManager manager) {
		this.manager = manager;
		return;
	}
	
	
	@Override
	public final void a(final boolean optOut) {
        AnalyticsHelper.setAnalyticsEnabled(manager.appContext, !optOut);
		return;
	}
}
