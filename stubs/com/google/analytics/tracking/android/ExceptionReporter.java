/*
 * Stand-in for the analytics SDK (obfuscated names). The analytics service is not rebuilt: this
 * plain stand-in keeps only the members that the app calls and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

/** Hands each uncaught exception on to the handler it was given. */
public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler next;

    public ExceptionReporter(Tracker tracker, GAServiceManager manager,
            Thread.UncaughtExceptionHandler next, Context context) {
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
