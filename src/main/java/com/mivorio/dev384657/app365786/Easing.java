/*
 * Cubic ease-out curve scaled by delta. At half the duration, t is -0.5, so the result is delta ×
 * 0.875.
 */
package com.mivorio.dev384657.app365786;

public final class Easing {
	public static float easeOutCubic(final float timeElapsed, 
	                                 final float delta, 
	                                 final float durationTimeSpan) {
		final float t = timeElapsed/durationTimeSpan - 1;
		return(delta * (t * t * t + 1));
	}
}
