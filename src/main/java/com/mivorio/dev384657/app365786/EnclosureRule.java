/*
 * Parser rule for RSS enclosure attributes, registered as type, url and length. It keeps type,
 * then on url stores the url as the thumbnail when the type contains "image".
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class EnclosureRule extends a {
    final RssRules owner;
    private String type = "";
    private String url = "";

    EnclosureRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                this.type = value;
                return;
            case 1:
                this.url = value;
                // For example, type image/jpeg sets thumb, audio/mpeg leaves it, and length at
                // index 2 is ignored.
                if (this.type != null && this.type.indexOf("image") != -1) {
                    entry.setField("thumb", this.url);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
