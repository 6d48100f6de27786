package com.mivorio.dev384657.app365786;

import android.view.View;

/**
 * A list whose setEmptyView is routed elsewhere, with a way to reach its own version.
 */
public interface EmptyViewAware {
    void superSetEmptyView(View emptyView);
}
