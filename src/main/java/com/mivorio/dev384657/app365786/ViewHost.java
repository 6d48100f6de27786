package com.mivorio.dev384657.app365786;

/**
 * What a banner is hosted in; the banners of this app have none.
 */
public interface ViewHost {
}
