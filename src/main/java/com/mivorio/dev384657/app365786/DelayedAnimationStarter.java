/*
 * Starts a prepared animation on a view when run; SlideBannerBase posts it with a delay. The weak
 * reference lets the view be collected in the meantime, and nothing happens if it was collected or
 * if the view is GONE.
 */
package com.mivorio.dev384657.app365786;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
	private final WeakReference viewRef;
	private final Animation animation;
	
	
	public DelayedAnimationStarter(final View view, final Animation anim) {
		viewRef = new WeakReference(view);
		animation = anim;
		return;
	}
	
	
	@Override
	public final void run() {
		final View view = (View)viewRef.get();
		
		if((view != null) && (animation != null)) {
			if(view.getVisibility() != View.GONE) {
				view.startAnimation(animation);
			}
		}
		
		return;
	}
}
