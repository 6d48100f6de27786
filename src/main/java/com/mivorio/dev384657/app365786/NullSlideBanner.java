/*
 * Banner that never shows: canInflate is false and show returns false at once. Nothing is inflated
 * or added to the container, and no animation is scheduled.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlideBanner extends SlideBannerBase {
	@Override
	protected final int getLayoutId() { return(0); }
	
	@Override
	protected final boolean canInflate() { return(false); }

	@Override
	public final View inflateView(final LayoutInflater inflater) { return(null); }
	
	@Override
	public final boolean 
	  show(final Activity activity, final ViewGroup container, ContentLoadMode mode) { 
        return(false);
    }
	
	@Override
	protected final boolean onViewInflated(final View content) {
		return(false);
	}
}
