package com.mivorio.dev384657.app365786;

/**
 * A screen that shows progress on its refresh item while a page loads.
 */
public interface RefreshProgressDisplay {
    void showRefreshProgress();

    void hideRefreshProgress();
}
