/*
 * Checks the settings screen and the sliding panel. The analytics checkbox must write its state
 * under enable_analytics and show that state again in a newly opened settings screen. A hidden
 * panel must become GONE once its slide animation ends, and must stay hidden after its saved state
 * goes through a Parcel and is restored into a new panel.
 */
package com.mivorio.dev384657.app365786;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPanelTest {
    /** The settings screen as a Website screen's menu opens it. */
    private static SettingsActivity openSettings() {
        // Row 0 of the home screen gives the intent for this website screen.
        Website219569 website = WebsiteScreenTest.start(Website219569.class, WebsiteScreenTest.fromHome(0)).get();
        shadowOf(website).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(website).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return WebsiteScreenTest.start(SettingsActivity.class, intent).get();
    }

    @Test
    public void theAnalyticsCheckboxIsStoredAsEnableAnalyticsAndKeptOnReopening() {
        SettingsActivity settings = openSettings();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        // The checkbox starts checked when nothing is stored.
        assertTrue(((CheckBoxPreference) settings.findPreference("enable_analytics")).isChecked());
        settings.getListView().performItemClick(null, 0, 0);
        // Each read passes the default opposite to the expected value, so the assertion passes
        // only if the value was actually stored.
        assertFalse(preferences.getBoolean("enable_analytics", true));
        // A new settings screen shows the stored state rather than any state left in the old
        // screen.
        settings = openSettings();
        assertFalse(((CheckBoxPreference) settings.findPreference("enable_analytics")).isChecked());
        assertFalse(preferences.getBoolean("enable_analytics", true));
        // The second click toggles the box back on.
        settings.getListView().performItemClick(null, 0, 0);
        settings = openSettings();
        assertTrue(((CheckBoxPreference) settings.findPreference("enable_analytics")).isChecked());
        assertTrue(preferences.getBoolean("enable_analytics", false));
    }

    @Test
    public void aHiddenPanelIsGoneAfterItsAnimationAndStaysHiddenWhenRestored() {
        SlidingPanel panel = new SlidingPanel(RuntimeEnvironment.getApplication(), null);
        // Views without an id save no hierarchy state, so both panels use the same id to share the
        // entry.
        panel.setId(1);
        panel.hide();
        // hide only starts the slide; the panel stays visible until the animation ends.
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Two frames: the first starts the slide, the second is past its end.
        panel.getAnimation().getTransformation(0, new Transformation());
        panel.getAnimation().getTransformation(1000, new Transformation());
        assertEquals(View.GONE, panel.getVisibility());

        SparseArray<Parcelable> saved = new SparseArray<Parcelable>();
        panel.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        // Writing the state to a Parcel and reading it back through CREATOR, after rewinding to
        // position 0, tests the parcelled form of the state and not just the object in memory.
        saved.get(1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        saved.put(1, (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));

        SlidingPanel restored = new SlidingPanel(RuntimeEnvironment.getApplication(), null);
        restored.setId(1);
        restored.restoreHierarchyState(saved);
        assertEquals(View.GONE, restored.getVisibility());
        // show makes the panel visible at once, without waiting for an animation.
        restored.show();
        assertEquals(View.VISIBLE, restored.getVisibility());
    }
}
