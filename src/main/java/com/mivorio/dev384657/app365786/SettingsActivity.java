package com.mivorio.dev384657.app365786;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * Settings: the analytics checkbox, brought in step with the analytics opt-out through
 * AnalyticsManager, which asks it once it has a tracker.
 */
public class SettingsActivity extends SherlockPreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        CheckBoxPreference analytics = (CheckBoxPreference) findPreference("enable_analytics");
        analytics.setOnPreferenceChangeListener(new AnalyticsPrefChangeListener());
        AnalyticsManager.getInstance().setOptOutListener(new PrefOptOutListener(
                PreferenceManager.getDefaultSharedPreferences(this), analytics));
    }
}
