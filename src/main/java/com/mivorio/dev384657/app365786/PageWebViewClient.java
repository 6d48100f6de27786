package com.mivorio.dev384657.app365786;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Website screens' client: tel:, mailto:, geo: and market:// links go to their apps, any
 * other URL loads in the WebView, and the screen shows progress while a page loads.
 */
final class PageWebViewClient extends WebViewClient {
    final RefreshProgressDisplay screen;

    PageWebViewClient(RefreshProgressDisplay screen, byte marker) {
        this.screen = screen;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String action = null;
        if (url.startsWith("tel:")) {
            action = Intent.ACTION_DIAL;
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            action = Intent.ACTION_VIEW;
        }
        if (action == null) {
            view.loadUrl(url);
            return true;
        }
        // If no app takes the link, it is loaded in the WebView.
        try {
            view.getContext().startActivity(new Intent(action, Uri.parse(url)));
        } catch (Exception x) {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        screen.showRefreshProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        screen.hideRefreshProgress();
    }
}
