package com.mivorio.dev384657.app365786;

import com.a.a.a.c;

import java.util.ArrayList;

final class RuleUtils {
    /**
     * Adds a rule that puts the text of the element at path into the entry's field.
     */
    static void addTagRule(ArrayList rules, String field, String path) {
        rules.add(new TagRule(c.TEXT, path, null, field));
    }
}
