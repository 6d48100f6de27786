/*
 * Stand-in for the analytics SDK (obfuscated names). The analytics service is not rebuilt: this
 * plain stand-in keeps only the members that the app calls and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker getTracker(String trackingId) {
        return new Tracker();
    }

    /** Sets the app's opt-out flag. */
    public void b(boolean optOut) {
        appOptOut = optOut;
    }

    public void requestAppOptOut(as listener) {
        listener.a(appOptOut);
    }
}
