/*
 * Header view for pull-to-refresh that inflates its own layout and switches a label, an arrow and
 * a progress bar between pull, release and refreshing states. The constructor picks the arrow
 * image from mode and stores three labels. The setters can replace those labels later, and the new
 * text appears on the next state call. Release and reverse-pull run 150 ms flips that keep their
 * final rotation, so the arrow stays turned until another state clears its animation.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {

    private final TextView labelText;
    private final ImageView arrowImage;
    private final ProgressBar progressBar;

    private final Animation flipAnimation;
    private final Animation reverseFlipAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout to this FrameLayout, and inflate then returns
        // this same view, so the lookups below search the header itself.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.pull_to_refresh_header, this);
        labelText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();

        // Rotates 0 to -180 degrees about the arrow's centre (0.5 of its own width and height),
        // turning it to point the other way.
        flipAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(150);
        // Fill-after keeps the arrow at -180 once the animation ends, instead of snapping back to
        // 0.
        flipAnimation.setFillAfter(true);

        // Undoes the flip, turning the arrow from -180 back to 0 with the same timing.
        reverseFlipAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(interpolator);
        reverseFlipAnimation.setDuration(150);
        reverseFlipAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // Mode 2 pulls up, every other mode pulls down
        switch (mode) {
            case 2:
                arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }

    }

    /**
     * Restores the arrow and hides the progress bar, undoing what showRefreshingState set. The
     * arrow's current animation is left untouched.
     */
    public final void showPullState() {
        labelText.setText(pullLabel);
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showReleaseState() {
        labelText.setText(releaseLabel);
        // Clearing first replaces any running or held flip, so the new flip always starts from its
        // own first frame.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipAnimation);
    }

    public final void showRefreshingState() {
        labelText.setText(refreshingLabel);
        arrowImage.clearAnimation();
        // INVISIBLE rather than GONE keeps the arrow's layout space while the progress bar shows.
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void showReversePullState() {
        labelText.setText(pullLabel);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(reverseFlipAnimation);
    }

    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor(int color) {
        labelText.setTextColor(color);
    }
}
