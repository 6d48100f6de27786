/*
 * Animation listener that hides a view once the animation ends, holding it only through a weak
 * reference so the listener does not keep it reachable.
 */
package com.mivorio.dev384657.app365786;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewAnimationListener implements Animation.AnimationListener {
    final WeakReference viewRef;
    final int visibility = View.GONE;

    public ViewAnimationListener(View view) {
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewRef.get();
        // If the view has already been collected, the end callback does nothing.
        if (view != null) {
            view.setVisibility(this.visibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
