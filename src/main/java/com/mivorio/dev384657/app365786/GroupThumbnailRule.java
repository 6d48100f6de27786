/*
 * Parser rule that stores a group-level media thumbnail url as the entry thumb. RssRules registers
 * it only when addEnclosureRules gets group set to true.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class GroupThumbnailRule extends a {
    final RssRules owner;

    GroupThumbnailRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        ((FeedEntry) handler).setField("thumb", value);
    }
}
