/*
 * Downloads the feed at the intent's data URL on the IntentService worker thread, then parses the
 * bytes twice: first with a pull parser to see the root element and pick Atom or RSS 2.0 rules,
 * then with a rule-driven reader that writes entries through FeedEntry into the content resolver.
 * An error in either step becomes a toast posted to the main looper. ACTION_FINISHED is broadcast
 * afterwards in both outcomes.
 */
package com.mivorio.dev384657.app365786;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Xml;

import com.a.a.a.b;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Fetches the feed whose URL is the intent's data and stores its entries, then tells the feed
 * screen with ACTION_FINISHED.
 */
public final class RssService extends IntentService {
    static final String ACTION_FINISHED = "com.mivorio.dev384657.app365786.RSS_FINISHED";

    public RssService() {
        super("RssService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        String feed = intent.getDataString();
        try {
            // The whole feed is read before anything is stored, so a failed download stores nothing.
            InputStream in = new URL(feed).openStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;) {
                    data.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            read(feed, data.toByteArray());
        } catch (Exception e) {
            // onHandleIntent runs off the main thread, so the toast is posted to the main looper
            // instead of shown here; e.toString() fills the message's argument.
            new Handler(Looper.getMainLooper()).post(
                    new ToastRunnable(this, getString(R.string.feed_failed, e.toString())));
        }
        // It sits outside the try, so the feed screen hears of failures as well as successes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_FINISHED));
    }

    /**
     * The document's root element chooses the Atom or the RSS 2.0 rules.
     */
    final void read(String feed, byte[] data) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces on, getName gives the local name, so an Atom root in its default
        // namespace still reads as feed; nextTag then skips the prolog and whitespace to reach
        // that root.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(data), null);
        parser.nextTag();
        RssRules rules = "feed".equals(parser.getName()) ? new AtomRules() : new Rss20Rules(false);

        ArrayList list = new ArrayList();
        // Each mapping entry is either the ITEM key, whose value becomes a FeedStoreRule bound to
        // this feed URL, or a field name mapped to an element path, which becomes a text rule.
        for (Iterator it = rules.getMapping().entrySet().iterator(); it.hasNext();) {
            Map.Entry field = (Map.Entry) it.next();
            if ("ITEM".equals(field.getKey())) {
                list.add(new FeedStoreRule((String) field.getValue(), feed));
            } else {
                RuleUtils.addTagRule(list, (String) field.getKey(), (String) field.getValue());
            }
        }
        rules.addExtraRules(list);
        rules.addEnclosureRules(list, false, true);
        rules.addGroupRules(list);
        // A fresh stream over the same bytes is needed because the parser above has already read
        // from the first one.
        new b(list).a(new ByteArrayInputStream(data), new FeedEntry(getContentResolver(), 0, true, false));
    }
}
