/*
 * Refresh callback that asks its Rss56831 to refresh, passing true, each time onRefresh fires.
 */
package com.mivorio.dev384657.app365786;

final class RssRefreshListener implements OnRefreshListener {
    final Rss56831 rss;

    RssRefreshListener(Rss56831 rss) {
        this.rss = rss;
    }

    @Override
    public final void onRefresh() {
        this.rss.refresh(true);
    }
}
