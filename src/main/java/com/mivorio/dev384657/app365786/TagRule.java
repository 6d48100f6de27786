/*
 * Generic body rule that stores an element's text under the field key given at construction, after
 * removing leading whitespace only.
 */
package com.mivorio.dev384657.app365786;

import com.a.a.a.a;
import com.a.a.a.c;

final class TagRule extends a {
    final String tag;

    TagRule(c type, String path, String[] attrs, String tag) {
        super(type, path, attrs);
        this.tag = tag;
    }

    @Override
    public final void a(String body, Object handler) {
        ((FeedEntry) handler).setField(this.tag, body.replaceAll("^\\s+", ""));
    }
}
