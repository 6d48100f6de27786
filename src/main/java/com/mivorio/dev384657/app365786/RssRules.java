/*
 * Base for feed rule sets. Subclasses give a field-to-path mapping and an item path, and the
 * shared methods build attribute and tag rules for thumbnails, enclosures, media content, Atom
 * links and media groups from that item path.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.Map;

abstract class RssRules {
    public abstract Map getMapping();

    public abstract String getItemPath();

    public void addExtraRules(ArrayList rules) {
    }

    /**
     * group adds a group thumbnail rule and content adds MediaContentImageRule; the other rules
     * are always added. Several rules write thumb, and setField overwrites it, so for one item the
     * last to fire sets it, except MediaContentImageRule, which fills only an empty thumb.
     */
    public void addEnclosureRules(ArrayList rules, boolean group, boolean content) {
        rules.add(new ThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        // Same element as the previous rule, but with the namespace written without its trailing
        // slash, so feeds using that spelling also match.
        rules.add(new ThumbnailAltRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", "url"));
        rules.add(new ContentThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        rules.add(new EnclosureRule(this, c.ATTRIBUTE, getItemPath() + "/enclosure", "type", "url", "length"));
        if (content) {
            rules.add(new MediaContentImageRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", "url", "type"));
        }
        rules.add(new AtomLinkRule(this, c.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", "type", "rel", "href"));
        RuleUtils.addTagRule(rules, "thumb", getItemPath() + "/image/url");
        RuleUtils.addTagRule(rules, "thumb", getItemPath() + "/image");
        if (group) {
            rules.add(new GroupThumbnailRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        }
    }

    public void addGroupRules(ArrayList rules) {
        rules.add(new GroupThumbnailOnlyRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", "url"));
        rules.add(new GroupContentRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", "url", "[http://gdata.youtube.com/schemas/2007]format"));
        RuleUtils.addTagRule(rules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
        RuleUtils.addTagRule(rules, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
    }

    /**
     * Group paths hang off getItemPath, so each subclass's item path also relocates every group
     * rule.
     */
    public String getGroupPath() {
        return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
    }
}
