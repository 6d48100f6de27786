/*
 * Animation listener tied to one SlidingPanel. Its end callback takes the panel out of layout by
 * setting it GONE, while the start and repeat callbacks are empty.
 */
package com.mivorio.dev384657.app365786;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    PanelHideListener(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The panel hides only once the animation ends, not when it starts.
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
