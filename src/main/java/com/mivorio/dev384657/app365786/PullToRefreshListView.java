/*
 * The pull-to-refresh layout for a list: the refreshable view is an InternalListView, and a pull
 * may start while its first row is fully at the top.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PullToRefreshListView extends PullToRefreshBase<InternalListView> {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final InternalListView createRefreshableView(Context context, AttributeSet attrs) {
        InternalListView list = new InternalListView(this, context, attrs);
        // The list takes the attributes of this view, but not its id.
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected final boolean isReadyForPull() {
        View first = refreshableView.getChildAt(0);
        // An empty list, with no child, counts as at its top.
        return first == null
                || (refreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= 0);
    }

    public final void setEmptyView(View emptyView) {
        refreshableView.superSetEmptyView(emptyView);
    }
}
