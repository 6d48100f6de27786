/*
 * A ScrollHandlerBase that never becomes active, is never ready for a pull, and resets nothing.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;

public final class DisabledScrollHandler extends ScrollHandlerBase {

    @Override
    protected final boolean isActive(Activity activity) {
        return false;
    }

    @Override
    protected final boolean isReadyForPull() {
        return false;
    }

    @Override
    protected final void reset() {

    }
}
