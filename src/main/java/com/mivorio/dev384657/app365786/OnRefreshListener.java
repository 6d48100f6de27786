/*
 * Callback interface with one no-argument method, onRefresh, to implement.
 */
package com.mivorio.dev384657.app365786;

public interface OnRefreshListener {

    void onRefresh();
}
