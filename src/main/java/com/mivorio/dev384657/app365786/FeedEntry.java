package com.mivorio.dev384657.app365786;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
    String channelImage;
    String content;
    String description;
    String encoded;
    private String feedXmlBase;
    String fetchedDate;
    boolean forceFetch;
    String guid;
    boolean hasDate;
    long id;
    String link;
    String mediaLink;
    String pubDate;
    boolean cached = false;
    ContentResolver resolver;
    String thumb;
    String title;
    String updated;
    boolean valid;
    private String xmlBase;

    FeedEntry(ContentResolver resolver, long id, boolean forceFetch, boolean cached) {
        this.forceFetch = forceFetch;
        this.resolver = resolver;
        this.id = id;
        this.cached = cached;
        this.fetchedDate = DateUtils.now();
        reset();
        this.feedXmlBase = "";
        this.channelImage = "";
    }

    public final void reset() {
        this.title = "";
        this.guid = "";
        this.link = "";
        this.mediaLink = "";
        this.thumb = "";
        this.description = "";
        this.content = "";
        this.pubDate = this.fetchedDate;
        this.updated = "";
        this.encoded = "";
        this.xmlBase = "";
        this.valid = true;
        this.hasDate = false;
    }

    // Field keys are compared by identity; callers pass the constant key literals.
    public final void setField(String field, String value) {
        if (field == "title") {
            this.title = value;
        } else if (field == "guid") {
            this.guid = value;
        } else if (field == "link") {
            String link;
            if (value.startsWith("/")) {
                link = value.substring(1);
            } else {
                link = value;
            }
            if (link != null) {
                if (this.xmlBase.equals("") || link.indexOf("http://") != -1 || link.indexOf("https://") != -1) {
                    this.link = link;
                } else {
                    this.link = this.xmlBase + "/" + link;
                }
            }
            this.link = this.link.replaceAll("\u0000", "");
            this.link = this.link.trim();
        } else if (field == "media_link") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value != null) {
                if (this.xmlBase.equals("") || value.indexOf("http://") != -1 || value.indexOf("https://") != -1) {
                    this.mediaLink = value;
                } else {
                    this.mediaLink = this.xmlBase + "/" + value;
                }
            }
            this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
        } else if (field == "description") {
            if (!this.description.equals("")) {
                this.description += " ";
            }
            this.description += value;
        } else if (field == "content") {
            if (!this.content.equals("")) {
                this.content += " ";
            }
            this.content += value;
        } else if (field == "pubdate") {
            this.hasDate = true;
            this.pubDate = DateUtils.parse(value);
        } else if (field == "updated") {
            this.hasDate = true;
            this.updated = DateUtils.parse(value);
        } else if (field == "thumb") {
            this.thumb = value;
        } else if (field == "encoded") {
            this.encoded = value;
        } else if (field == "xmlbase") {
            if (value.startsWith("/")) {
                value = value.substring(1);
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            if (this.xmlBase.equals("")) {
                if (!this.feedXmlBase.equals("")) {
                    this.xmlBase = this.feedXmlBase + "/" + value;
                } else {
                    this.xmlBase = value;
                }
            } else {
                this.xmlBase += "/" + value;
            }
        } else if (field == "feed_xmlbase") {
            // Drop a trailing file name so only the directory part is used as base
            int lastSlash = value.lastIndexOf("/");
            if (lastSlash != -1) {
                if (value.indexOf(".", lastSlash) != -1) {
                    value = value.substring(0, lastSlash);
                }
            }
            if (value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }
            this.feedXmlBase = value;
        } else if (field == "channel_image") {
            this.channelImage = value;
        }
    }

    final boolean extractThumb(String html) {
        if (this.thumb != null && !this.thumb.equals("")) {
            return false;
        }
        Document doc = Jsoup.parse(html);
        if (doc == null) {
            doc = Jsoup.parseBodyFragment(html);
        }
        if (doc != null) {
            Element img = doc.select("img").first();
            if (img != null) {
                this.thumb = img.attr("src");
            }
        }
        if (this.thumb == null || this.thumb.equals("")) {
            return false;
        }
        return true;
    }
}
