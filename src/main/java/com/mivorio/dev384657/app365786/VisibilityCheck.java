/*
 * One boolean query; ShareActionProvider keeps an instance in its visibility field.
 */
package com.mivorio.dev384657.app365786;

public interface VisibilityCheck {
    boolean isVisible();
}
