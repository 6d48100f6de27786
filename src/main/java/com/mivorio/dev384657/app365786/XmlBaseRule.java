/*
 * Atom parser rule that passes its first attribute to FeedEntry as an entry xml base. setField
 * strips edge slashes and nests the value under the feed base or an earlier entry base.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class XmlBaseRule extends a {
    final AtomRules owner;

    XmlBaseRule(AtomRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                if (value != null) {
                    entry.setField("xmlbase", value);
                }
                break;
            default:
                break;
        }
    }
}
