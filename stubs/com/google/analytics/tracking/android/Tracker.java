/*
 * Stand-in for the analytics SDK (obfuscated names). The analytics service is not rebuilt: this
 * plain stand-in keeps only the members that the app calls and sends nothing.
 */
package com.google.analytics.tracking.android;

public final class Tracker {
    public void a(boolean anonymizeIp) {
    }

    public void b(String appVersion) {
    }

    public void c(String screenName) {
    }

    public void sendEvent(String category, String action, String label, Long value) {
    }
}
