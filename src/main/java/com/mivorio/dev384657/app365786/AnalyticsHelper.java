package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

public final class AnalyticsHelper {
    public static void startSession(Context context) {
        AnalyticsManager.getInstance().init(context);
    }

    public static void trackScreen(Context context, String name) {
        AnalyticsManager.getInstance().trackScreen(name);
    }

    /**
     * The analytics service is not rebuilt, so a session has nothing to close.
     */
    public static void endSession(Context context) {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Stores the setting that the settings screen's checkbox shows.
     */
    public static void setAnalyticsEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("enable_analytics", enabled).commit();
    }
}
