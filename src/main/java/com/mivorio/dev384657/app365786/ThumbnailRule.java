/*
 * Parser rule that writes a media thumbnail's url attribute into the entry thumb, replacing any
 * earlier value.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class ThumbnailRule extends a {
    final RssRules owner;

    ThumbnailRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        ((FeedEntry) handler).setField("thumb", value);
    }
}
