/*
 * RSS 2.0 parser rule for media content, registered with url then type. The url is held and, when
 * type contains "image", becomes the entry's media link; thumb is not touched.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class Rss20MediaContentRule extends a {
    final Rss20Rules owner;
    private String link = "";
    private String mediaType = "";

    Rss20MediaContentRule(Rss20Rules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                this.link = value;
                break;
            case 1:
                this.mediaType = value;
                // For example, url a.jpg followed by type image/jpeg sets the media link, while
                // type video/mp4 does nothing.
                if (this.mediaType != null && this.mediaType.indexOf("image") != -1) {
                    entry.setField("media_link", this.link);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
