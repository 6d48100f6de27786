/*
 * Parser rule for media content attributes, registered as url then type. The url is held until
 * type arrives and, for image types, becomes the media link.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaContentImageRule extends a {
    final RssRules owner;
    private String link = "";
    private String type = "";

    MediaContentImageRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                this.link = value;
                return;
            case 1:
                this.type = value;
                if (this.type != null && this.type.indexOf("image") != -1) {
                    // thumb is filled only when still empty, so a thumbnail already set by another
                    // rule wins; the media link is overwritten every time.
                    if ("".equals(entry.thumb)) {
                        entry.setField("thumb", this.link);
                    }
                    entry.setField("media_link", this.link);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
