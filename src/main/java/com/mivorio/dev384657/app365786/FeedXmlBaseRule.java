/*
 * Atom parser rule that passes its first attribute's value to FeedEntry as the feed-level xml
 * base. setField then cuts a trailing file name and slash. Other indices and null values are
 * ignored.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class FeedXmlBaseRule extends a {
    final AtomRules owner;

    FeedXmlBaseRule(AtomRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                if (value != null) {
                    entry.setField("feed_xmlbase", value);
                }
                break;
            default:
                break;
        }
    }
}
