/*
 * Supplies the RSS 2.0 parsing setup: a map from FeedEntry field keys to element paths under the
 * item element, the item path, and extra rules for the channel image and optional media content.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends RssRules {
    private boolean mediaContentEnabled = false;

    /**
     * Fixed at construction, this flag only decides whether addExtraRules registers
     * Rss20MediaContentRule.
     */
    public Rss20Rules(boolean mediaContentEnabled) {
        this.mediaContentEnabled = mediaContentEnabled;
    }

    @Override
    public final Map getMapping() {
        Map mapping = new HashMap();
        mapping.put("title", "/rss/channel/item/title");
        mapping.put("link", "/rss/channel/item/link");
        mapping.put("guid", "/rss/channel/item/guid");
        mapping.put("description", "/rss/channel/item/description");
        mapping.put("pubdate", "/rss/channel/item/pubDate");
        mapping.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
        // ITEM maps to the item element itself rather than to a FeedEntry field key, and it
        // matches getItemPath.
        mapping.put("ITEM", "/rss/channel/item");
        return mapping;
    }

    @Override
    public final void addExtraRules(ArrayList rules) {
        RuleUtils.addTagRule(rules, "channel_image", "/rss/channel/image/url");
        if (this.mediaContentEnabled) {
            rules.add(new Rss20MediaContentRule(this, c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }
    }

    @Override
    public final String getItemPath() {
        return "/rss/channel/item";
    }
}
