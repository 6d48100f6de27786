/*
 * Stand-in for the rule-based XML reader that the feed rules extend (obfuscated names, served by
 * no registry): a small working replacement written from its callers. c is the kind of a rule.
 */
package com.a.a.a;

public enum c {
    /** Called once per listed attribute when the element starts. */
    ATTRIBUTE,
    /** Called with the element's text when the element ends. */
    TEXT
}
