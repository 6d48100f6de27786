/*
 * When a is called, stores the inverse of its flag under enable_analytics and shows the same value
 * on the checkbox.
 */
package com.mivorio.dev384657.app365786;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

final class PrefOptOutListener implements com.google.analytics.tracking.android.as {
	final CheckBoxPreference checkBox;
	final SharedPreferences preferences;
	
	
	PrefOptOutListener(final SharedPreferences preferences, final CheckBoxPreference checkBox) {
		this.preferences = preferences;
		this.checkBox = checkBox;
		return;
	}
	
	
	@Override
	public final void a(final boolean optOut) {
		final boolean isChecked = !optOut;
		
		final SharedPreferences.Editor e = preferences.edit();
        e.putBoolean("enable_analytics", isChecked);
        // commit writes synchronously, so the stored value is saved before the checkbox changes.
        e.commit();

        checkBox.setChecked(isChecked);
		return;
	}
}
