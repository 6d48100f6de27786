/*
 * Parser rule that copies the url attribute of a media thumbnail nested inside media content into
 * the entry's thumb, whatever the attribute index.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class ContentThumbnailRule extends a {
    final RssRules owner;

    ContentThumbnailRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        ((FeedEntry) handler).setField("thumb", value);
    }
}
