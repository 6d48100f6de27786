/*
 * Puts a loaded icon into an ImageView only if the view still carries the Integer tag given at
 * construction. A view tagged again for another request ignores stale icons.
 */
package com.mivorio.dev384657.app365786;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class TaggedImageTarget implements IconCallback {
    private final SoftReference viewRef;
    private final int expectedTag;

    public TaggedImageTarget(final ImageView view, final int tag) {
        super();
        // A soft reference lets the view be reclaimed; if it has been cleared, the icon is
        // dropped.
        viewRef = new SoftReference(view);
        expectedTag = tag;
        return;
    }

    @Override
    public final void onIconLoaded(final Drawable icon) {
        final ImageView imageView = (ImageView)viewRef.get();
        Object tag = null;

        if(imageView != null) {
            tag = imageView.getTag();
            if(tag != null) {
                if(tag instanceof Integer) {
                    if(((Integer)tag).intValue() == expectedTag) {
                        // Clearing the tag makes later deliveries miss the check. With an expected
                        // tag of 3, a view tagged 7 since then is left alone.
                        imageView.setTag(null);
                        imageView.setImageDrawable(icon);
                    }
                }
            }
        }

        return;
    }
}
