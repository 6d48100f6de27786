/*
 * Reacts to the analytics preference being toggled. newValue must be a non-null Boolean, and its
 * inverse goes to AnalyticsManager.setOptOut; before that, turning the preference off logs and
 * calls GAServiceManager.c().
 */
package com.mivorio.dev384657.app365786;

import android.preference.Preference;

import com.google.analytics.tracking.android.GAServiceManager;

final class AnalyticsPrefChangeListener
implements Preference.OnPreferenceChangeListener {
	@Override
	public final boolean 
	  onPreferenceChange(final Preference pref, final Object newValue) {
		final boolean isDisabled = ! (((Boolean)newValue).booleanValue());

		if(isDisabled) {
			AnalyticsHelper.log("Analytics", "Disabled in Prefs");
			GAServiceManager.getInstance().c();
		}
		
		AnalyticsManager.getInstance().setOptOut(isDisabled);

		if(! isDisabled) {
			AnalyticsHelper.log("Analytics", "Enabled in Prefs");
		}
		
		// Returning true lets the preference store the new value.
		return(true);
	}
}
