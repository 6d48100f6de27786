package com.mivorio.dev384657.app365786;

/**
 * How a content layout enters its container: in place, or sliding down or up out of view.
 */
public enum ContentLoadMode {
    NONE,
    DOWN,
    UP
}
