/*
 * Names three ways content can be handled: shown content, in-app link, browser link.
 */
package com.mivorio.dev384657.app365786;

public enum ContentAction {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
