/*
 * A SlideBannerBase variant with no content: inflation is refused, no view is built, and showing
 * always reports false.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoFooterLayout extends SlideBannerBase {

    @Override
    protected final boolean canInflate() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    public final View inflateView(LayoutInflater inflater) {
        // The null result fits canInflate returning false.
        return null;
    }

    @Override
    protected final boolean onViewInflated(View parent) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup parent, ContentLoadMode loadMode) {
        // Nothing is added to the parent, whatever the load mode.
        return false;
    }
}
