/*
 * Stand-in for the rule-based XML reader that the feed rules extend (obfuscated names, served by
 * no registry): a small working replacement written from its callers. a is one rule: a path from
 * the root, each step a local name or [namespace-uri]local-name, and the attributes it reads.
 */
package com.a.a.a;

public abstract class a {
    final c type;
    final String path;
    final String[] attrs;

    public a(c type, String path, String... attrs) {
        this.type = type;
        this.path = path;
        this.attrs = (attrs == null) ? new String[0] : attrs;
    }

    /** An ATTRIBUTE rule: the value of attrs[index] on the element, null where it lacks it. */
    public void a(int index, String value, Object handler) {
    }

    /** A TEXT rule: the element's text, when the element ends. */
    public void a(String body, Object handler) {
    }
}
