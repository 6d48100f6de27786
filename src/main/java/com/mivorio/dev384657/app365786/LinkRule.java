/*
 * Atom parser rule for link attributes: indices 0, 1 and 2 are stored as rel, type and href. rel
 * and type persist in fields until href arrives, then href may become the entry's link and, for
 * image enclosures, its media link and thumb.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class LinkRule extends a {
    final AtomRules owner;
    private String lastLink = "";
    private String rel = "";
    private String type = "";

    LinkRule(AtomRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                this.rel = value;
                break;
            case 1:
                this.type = value;
                break;
            case 2:
                this.lastLink = value;
                // Both checks run independently. For example, type null with rel alternate gives a
                // link, while type image/png with rel enclosure gives media link and thumb but no
                // link.
                if ((this.type == null || this.type.equals("text/html")) && (this.rel == null || this.rel.equals("self") || this.rel.equals("alternate"))) {
                    entry.setField("link", value);
                }
                if (this.type != null && this.type.indexOf("image") != -1 && this.rel != null && this.rel.equals("enclosure")) {
                    entry.setField("media_link", value);
                    entry.setField("thumb", value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
