/*
 * Receives an icon when IconLoaderTask's delivery tasks run on the controller's handler.
 */
package com.mivorio.dev384657.app365786;

import android.graphics.drawable.Drawable;

public interface IconCallback {
    public void onIconLoaded(Drawable icon);
}
