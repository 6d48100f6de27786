/*
 * Holds two static ints defaulting to zero, and isEnabled always reports false.
 */
package com.mivorio.dev384657.app365786;

public final class FeatureFlags {
    public static int primary = 0;
    public static int secondary = 0;

    public static boolean isEnabled() {
        return false;
    }
}
