package com.mivorio.dev384657.app365786;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
    final RSSContentFragment fragment;

    private ContentWebViewClient(RSSContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only forwards the fragment.
     */
    ContentWebViewClient(RSSContentFragment fragment, byte marker) {
        this(fragment);
    }

    /**
     * Helper for launching 3rd party intents.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Check for 3rd party links
        if (url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call;
            // any launch failure loads the URL in place.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception x) {
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception x) {
                view.loadUrl(url);
            }
        } else {

            // Decide whether the user tapped something in the page.
            boolean openInBrowser = false;
            // A null hit test result leaves openInBrowser false, so the URL loads in the view.
            WebView.HitTestResult result = view.getHitTestResult();
            if (result != null) {

                // A known hit type means a tap, so open it in the browser.
                openInBrowser = result.getType() != WebView.HitTestResult.UNKNOWN_TYPE;
            }

            if (openInBrowser) {

                // Open external links in a web browser.
                try {
                    // Asset URLs are never handed to the browser; they load in this view.
                    if (!URLUtil.isAssetUrl(url)) {
                        try {
                            // If no activity can handle the URL, ActivityNotFoundException falls
                            // back to in-view loading.
                            BrowserLauncher.openUrl(view.getContext(), url);
                        } catch (ActivityNotFoundException anf) {
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception launchException) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        // Returning true stops the WebView's own load, so each branch above must load or launch
        // the URL itself.
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before the callback so onLoadingStarted already sees loading as true.
        fragment.loading = true;
        fragment.onLoadingStarted();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        fragment.loading = false;
        fragment.onLoadingFinished();
    }
}
