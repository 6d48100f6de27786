/*
 * Inert SlideBannerBase implementation. canInflate is false, inflateView yields null, getLayoutId
 * yields 0, and show and onViewInflated always return false, so callers get no banner from it.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpBannerThree extends SlideBannerBase {
    @Override
    public final View inflateView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean canInflate() {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup targetLayout, ContentLoadMode loadMode) {
        return false;
    }

    @Override
    protected final boolean onViewInflated(View view) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
