/*
 * Logs whether the analytics preference was switched on or off, and calls GAServiceManager.c()
 * when it is switched off. Unlike AnalyticsPrefChangeListener, it leaves the AnalyticsManager
 * opt-out state untouched. newValue must be a non-null Boolean, and returning true accepts the
 * change.
 */
package com.mivorio.dev384657.app365786;

import android.preference.Preference;

import com.google.analytics.tracking.android.GAServiceManager;

final class AnalyticsPrefToggleListener
implements Preference.OnPreferenceChangeListener {
	@Override
	public final boolean 
	  onPreferenceChange(final Preference pref, final Object newValue) {
		final boolean isDisabled = ! (((Boolean)newValue).booleanValue());

        if(isDisabled) {
            AnalyticsHelper.log("Analytics", "Disabled in Prefs");
            GAServiceManager.getInstance().c();
        }

        if(! isDisabled) {
            AnalyticsHelper.log("Analytics", "Enabled in Prefs");
        }
		
		return(true);
	}
}
