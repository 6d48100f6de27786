/*
 * A ListView whose setEmptyView is redirected to the enclosing PullToRefreshListView, while
 * superSetEmptyView still reaches ListView's own implementation.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView extends ListView implements EmptyViewAware {

    final PullToRefreshListView refreshView;

    public InternalListView(PullToRefreshListView refreshView, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.refreshView = refreshView;
    }

    @Override
    public final void superSetEmptyView(View emptyView) {
        // This is the only way to reach ListView.setEmptyView, because the override below bypasses
        // it.
        super.setEmptyView(emptyView);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // Widens access to ListView's protected getContextMenuInfo by making it public.
        return super.getContextMenuInfo();
    }

    /**
     * Hands the empty view to the enclosing refresh view
     */
    @Override
    public final void setEmptyView(View emptyView) {
        // Does not call super, so the empty view is not attached to this list here.
        refreshView.setEmptyView(emptyView);
    }
}
