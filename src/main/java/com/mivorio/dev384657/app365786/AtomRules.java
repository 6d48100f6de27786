/*
 * Describes where an Atom 1.0 feed keeps each entry field, for a parser that reads by element
 * paths: getItemPath names the entry element, getMapping hangs each field under it, and
 * addExtraRules adds rules for link attributes and for xml:base on entries and on the feed.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Atom 1.0 rules: entry fields map to paths under the feed's entry elements.
 */
public final class AtomRules extends RssRules {
    /**
     * Each element name in a path is preceded by its namespace in brackets.
     */
    private static final String ATOM = "[http://www.w3.org/2005/Atom]";
    private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

    @Override
    public final Map getMapping() {
        Map mapping = new HashMap();
        mapping.put("title", getItemPath() + "/" + ATOM + "title");
        mapping.put("guid", getItemPath() + "/" + ATOM + "id");
        mapping.put("description", getItemPath() + "/" + ATOM + "summary");
        mapping.put("content", getItemPath() + "/" + ATOM + "content");
        mapping.put("pubdate", getItemPath() + "/" + ATOM + "published");
        mapping.put("updated", getItemPath() + "/" + ATOM + "updated");
        // ITEM maps to the entry element itself rather than to a field inside it.
        mapping.put("ITEM", getItemPath());
        return mapping;
    }

    @Override
    public final void addExtraRules(ArrayList rules) {
        rules.add(new LinkRule(this, c.ATTRIBUTE, getItemPath() + "/" + ATOM + "link", "rel", "type", "href"));
        rules.add(new XmlBaseRule(this, c.ATTRIBUTE, getItemPath(), XML_BASE));
        rules.add(new FeedXmlBaseRule(this, c.ATTRIBUTE, "/" + ATOM + "feed", XML_BASE));
    }

    @Override
    public final String getItemPath() {
        return "/" + ATOM + "feed/" + ATOM + "entry";
    }
}
