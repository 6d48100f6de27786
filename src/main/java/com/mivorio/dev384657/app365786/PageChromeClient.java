package com.mivorio.dev384657.app365786;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * The Website screens' chrome client. The WebView asks for geolocation only where the screen
 * enabled it, and then it is granted.
 */
final class PageChromeClient extends WebChromeClient {
    /**
     * The screen is what the call sites hand in; this client needs nothing of it.
     */
    PageChromeClient(RefreshProgressDisplay screen, byte marker) {
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
