/*
 * Stand-in for the analytics SDK (obfuscated names). The analytics service is not rebuilt: this
 * plain stand-in keeps only the members that the app calls and sends nothing.
 */
package com.google.analytics.tracking.android;

/** Answers an opt-out request with the app's opt-out flag. */
public interface as {
    void a(boolean optedOut);
}
