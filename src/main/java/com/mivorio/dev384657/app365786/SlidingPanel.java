/*
 * A LinearLayout that hide slides down out of view and show restores at once. The open flag
 * records the target state and goes into a SavedState, so a recreated panel comes back VISIBLE or
 * GONE without animating.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides out of view when hidden, and keeps its open or hidden state through
 * recreation.
 */
public final class SlidingPanel extends LinearLayout {
    boolean open = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides down by its own height, then is GONE. */
    public final void hide() {
        // Set before the animation starts, so state saved mid-slide already counts as hidden.
        open = false;
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(300);
        slide.setAnimationListener(new PanelHideListener(this));
        startAnimation(slide);
    }

    public final void show() {
        open = true;
        // Cancels a slide that is still running, so the panel reappears in place.
        clearAnimation();
        setVisibility(VISIBLE);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), open);
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState made by onSaveInstanceState is expected here; the flag is applied
        // straight to visibility.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        open = saved.open;
        setVisibility(open ? VISIBLE : GONE);
    }

    static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        final boolean open;

        SavedState(Parcelable superState, boolean open) {
            super(superState);
            this.open = open;
        }

        SavedState(Parcel in, byte marker) {
            super(in);
            open = in.readInt() != 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            // The superclass part is written first and read first in the Parcel constructor, so
            // the flag's int follows it in both; 1 reads back as true and 0 as false.
            super.writeToParcel(out, flags);
            out.writeInt(open ? 1 : 0);
        }
    }
}
