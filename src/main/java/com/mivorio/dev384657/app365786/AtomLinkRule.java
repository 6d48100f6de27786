/*
 * Parser rule for Atom link attributes inside RSS items. Each value is routed by attribute index,
 * and on href it may write the link, media link or thumb fields of the FeedEntry passed as
 * handler.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class AtomLinkRule extends a {
    final RssRules owner;
    private String type = "";
    private String rel = "";
    private String href = "";

    AtomLinkRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        // Indices follow the registration order type, rel, href in RssRules. type and rel stay in
        // fields, never reset here, until href arrives and is checked against them.
        switch (attributeIndex) {
            case 0:
                this.type = value;
                return;
            case 1:
                this.rel = value;
                return;
            case 2:
                this.href = value;
                if (this.type != null && this.type.indexOf("image") != -1 && this.rel != null && this.rel.equals("enclosure")) {
                    entry.setField("media_link", this.href);
                    entry.setField("thumb", this.href);
                }
                // A null or text/html type with rel null, self or alternate sets link. For
                // example, type image/png with rel enclosure sets thumb and media link but no
                // link.
                if (this.type == null || this.type.equals("text/html")) {
                    if (this.rel != null && !this.rel.equals("self") && !this.rel.equals("alternate")) {
                        return;
                    }
                    entry.setField("link", value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
