/*
 * Shows one feed entry as a pager page: its title and time-ago text in text views, and in a web
 * view either the entry's stored HTML or the page at its link. newInstance packs the values into
 * the arguments bundle and onCreateView reads them back to fill the layout. The web view client is
 * handed this fragment, and in the tests a page start and finish show and hide the progress view
 * through onLoadingStarted and onLoadingFinished.
 */
package com.mivorio.dev384657.app365786;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * One page of the article pager: the entry's title, time ago and content.
 */
public final class RSSContentFragment extends Fragment {
    /** A display option: the page shows the entry's link instead of its content. */
    static final int SHOW_LINK = 1;
    boolean loading;
    private View progress;

    /**
     * The values go into the arguments bundle rather than fields, so a fragment the framework
     * recreates still finds them in onCreateView.
     */
    public static RSSContentFragment newInstance(String title, String link, String content,
            String timeAgo, int displayOptions) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("content", content);
        args.putString("time_ago", timeAgo);
        args.putInt("display_options", displayOptions);
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.rss_content_page, container, false);
        ((TextView) page.findViewById(R.id.title)).setText(args.getString("title"));
        ((TextView) page.findViewById(R.id.time_ago)).setText(args.getString("time_ago"));
        progress = page.findViewById(R.id.progress);
        WebView webView = (WebView) page.findViewById(R.id.content);
        webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
        // Bit test on the options: 1 (SHOW_LINK) loads the link itself, while 0 loads the stored
        // HTML with the link as base URL, so relative links and images in the content resolve
        // against the entry's page.
        if ((args.getInt("display_options") & SHOW_LINK) != 0) {
            webView.loadUrl(args.getString("link"));
        } else {
            webView.loadDataWithBaseURL(args.getString("link"), args.getString("content"),
                    "text/html", "utf-8", null);
        }
        return page;
    }

    /**
     * Shows the progress view found in onCreateView; onLoadingFinished hides it with GONE, so it
     * then takes no room in the layout.
     */
    final void onLoadingStarted() {
        progress.setVisibility(View.VISIBLE);
    }

    final void onLoadingFinished() {
        progress.setVisibility(View.GONE);
    }
}
