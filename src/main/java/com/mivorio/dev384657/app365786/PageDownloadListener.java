/*
 * Sends each WebView download to BrowserLauncher as a view intent for its URL; user agent,
 * disposition, MIME type and length are not used.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.webkit.DownloadListener;

/**
 * Hands a download to an app that views it.
 */
final class PageDownloadListener implements DownloadListener {
    final Activity activity;

    PageDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        BrowserLauncher.openUrl(activity, url);
    }
}
