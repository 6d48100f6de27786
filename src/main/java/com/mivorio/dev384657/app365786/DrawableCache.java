/*
 * Index-keyed store of drawables, read and filled by IconLoaderTask.
 */
package com.mivorio.dev384657.app365786;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    public Drawable getIcon(int index);
    public void putIcon(int index, Drawable icon);
    
    public boolean hasIcon(int index);
}
