/*
 * Moves a PullToRefreshBase header scroll from fromY to toY by reposting itself on a Handler every
 * 16 ms. The first run only records the start time. Later runs map the elapsed time through an
 * accelerate-decelerate curve and pass the result to setHeaderScroll. stop ends the loop and
 * removes pending posts.
 */
package com.mivorio.dev384657.app365786;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScroller implements Runnable {

    private final Handler handler;
    private final Interpolator interpolator;
    private final int toY;
    private final int fromY;

    private long startTime = -1;
    /**
     * -1 until the first scroll step, so the first run always reposts unless toY is -1.
     */
    private int currentY = -1;

    private boolean continueRunning = true;
    final PullToRefreshBase pullToRefresh;

    public SmoothScroller(PullToRefreshBase container, Handler handler, int fromY, int toY) {
        this.pullToRefresh = container;
        this.handler = handler;
        this.toY = toY;
        this.fromY = fromY;

        interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop() {
        continueRunning = false;
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {

        /**
         * Only set startTime if this is the first time we're starting,
         * else actually calculate the Y delta
         */
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {

            /**
             * Progress is kept as a long in the range 0..1000
             */
            long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / (200 - 10);
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            // With fromY 0 and toY -100, the curve at 0.5 gives 0.5, so deltaY = round(100*0.5) =
            // 50 and currentY = -50.
            final int deltaY = Math.round((fromY - toY)
                    * interpolator.getInterpolation(normalizedTime / 1000f));
            currentY = fromY - deltaY;
            pullToRefresh.setHeaderScroll(currentY);
        }

        // Once normalized time reaches 1000 the curve gives 1, currentY equals toY, and no further
        // post is made.
        if (continueRunning && toY != currentY) {
            handler.postDelayed(this, 16);
        }
    }
}
