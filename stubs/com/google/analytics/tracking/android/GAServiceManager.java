/*
 * Stand-in for the analytics SDK (obfuscated names). The analytics service is not rebuilt: this
 * plain stand-in keeps only the members that the app calls and sends nothing.
 */
package com.google.analytics.tracking.android;

public final class GAServiceManager {
    private static final GAServiceManager INSTANCE = new GAServiceManager();

    public static GAServiceManager getInstance() {
        return INSTANCE;
    }

    public void setDispatchPeriod(int seconds) {
    }

    /** Would dispatch what is queued; nothing is queued here. */
    public void c() {
    }
}
