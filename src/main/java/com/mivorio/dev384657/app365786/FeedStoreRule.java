package com.mivorio.dev384657.app365786;

import android.content.ContentValues;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Runs at the end of each item: the entry is stored through its ContentResolver, then reset.
 */
final class FeedStoreRule extends a {
    final String feed;

    FeedStoreRule(String itemPath, String feed) {
        super(c.TEXT, itemPath);
        this.feed = feed;
    }

    @Override
    public final void a(String body, Object handler) {
        FeedEntry entry = (FeedEntry) handler;
        String html = entry.encoded.length() > 0 ? entry.encoded
                : entry.content.length() > 0 ? entry.content : entry.description;
        entry.extractThumb(html);
        ContentValues values = new ContentValues();
        values.put("feed", feed);
        values.put("title", entry.title);
        values.put("link", entry.link);
        // An entry with only an updated date is dated by it.
        values.put("pubdate", entry.pubDate.equals(entry.fetchedDate) && entry.updated.length() > 0
                ? entry.updated : entry.pubDate);
        values.put("guid", entry.guid);
        values.put("description", entry.description);
        values.put("content", entry.content);
        values.put("encoded", entry.encoded);
        values.put("thumb", entry.thumb);
        values.put("media_link", entry.mediaLink);
        entry.resolver.insert(FeedProvider.CONTENT_URI, values);
        entry.reset();
    }
}
