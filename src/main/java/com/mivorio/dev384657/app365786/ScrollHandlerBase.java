/*
 * Abstract hooks for subclasses: an activity check, a pull-readiness check and a reset.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;

public abstract class ScrollHandlerBase {
    protected abstract boolean isActive(Activity activity);

    protected abstract boolean isReadyForPull();

    protected abstract void reset();
}
