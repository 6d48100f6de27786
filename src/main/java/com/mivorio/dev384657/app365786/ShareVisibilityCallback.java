/*
 * Visibility check that defers to the provider's shareAvailability. It reports hidden when none is
 * set and reads the field on each call, so a later assignment takes effect.
 */
package com.mivorio.dev384657.app365786;

final class ShareVisibilityCallback implements VisibilityCheck {
    final ShareActionProvider provider;

    ShareVisibilityCallback(ShareActionProvider shareActionProvider, byte b) {
        this(shareActionProvider);
    }

    private ShareVisibilityCallback(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isVisible() {
        if (this.provider.shareAvailability != null) {
            return this.provider.shareAvailability.isAvailable();
        }
        return false;
    }
}
