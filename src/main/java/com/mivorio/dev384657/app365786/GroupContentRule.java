/*
 * Parser rule for media content inside a media group, registered with url and then a format
 * attribute. The url is held in a field until format arrives.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class GroupContentRule extends a {
    final RssRules owner;
    private String url = "";
    private String format = "";

    GroupContentRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        switch (attributeIndex) {
            case 0:
                this.url = value;
                return;
            case 1:
                this.format = value;
                // Only format "5" makes the held url the entry's media link. Any other format, or
                // null, leaves the entry unchanged.
                if (this.format != null && this.format.equals("5")) {
                    entry.setField("media_link", this.url);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
