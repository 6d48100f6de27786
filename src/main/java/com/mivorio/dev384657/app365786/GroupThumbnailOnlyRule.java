/*
 * Parser rule that stores the url of a media thumbnail under a media group as the entry thumb.
 * RssRules registers it from addGroupRules.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class GroupThumbnailOnlyRule extends a {
    final RssRules owner;

    GroupThumbnailOnlyRule(RssRules owner, c type, String path, String... attrs) {
        super(type, path, attrs);
        this.owner = owner;
    }

    @Override
    public final void a(int attributeIndex, String value, Object handler) {
        ((FeedEntry) handler).setField("thumb", value);
    }
}
