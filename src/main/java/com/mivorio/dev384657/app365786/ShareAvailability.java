/*
 * Single-method callback reporting whether sharing is currently possible.
 */
package com.mivorio.dev384657.app365786;

public interface ShareAvailability {
    boolean isAvailable();
}
