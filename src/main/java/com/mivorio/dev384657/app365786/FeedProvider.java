/*
 * Stores feed entries in a single SQLite table and serves them through the content resolver.
 * insert is the write path FeedStoreRule uses: it updates the row that already holds the same
 * entry of the same feed, else adds one, then notifies CONTENT_URI so that cursors from query,
 * which watch that URI, are told to reload. queryFeed gives a feed's entries in display order.
 */
package com.mivorio.dev384657.app365786;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The stored feed entries, one table of them.
 */
public final class FeedProvider extends ContentProvider {
    static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev384657.app365786.feeds/entries");
    private static final String TABLE = "entries";
    private SQLiteOpenHelper helper;

    /**
     * The entries of a feed, newest first: the order of the feed screen and the article pager.
     */
    static Cursor queryFeed(ContentResolver resolver, String feed) {
        // Dates are stored as UTC text that sorts by time, so pubdate DESC is newest first;
        // entries with the same date, or both empty, fall back to _id DESC, later-stored first,
        // and an empty date sorts after all dated ones.
        return resolver.query(CONTENT_URI, null, "feed = ?", new String[] {feed},
                "pubdate DESC, _id DESC");
    }

    @Override
    public final boolean onCreate() {
        // Version 1 of feeds.db; the table is created on first open.
        helper = new SQLiteOpenHelper(getContext(), "feeds.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "feed TEXT, title TEXT, link TEXT, pubdate TEXT, guid TEXT, "
                        + "description TEXT, content TEXT, encoded TEXT, thumb TEXT, media_link TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // The uri is not read: every query runs on the one table with the caller's selection and
        // order.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection,
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public final String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.com.mivorio.dev384657.app365786.entry";
    }

    /**
     * An entry already stored for the feed, by its guid or else its link, is updated instead.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // values must carry a guid, empty if none. The match key is guid where it is non-empty,
        // else link: an entry with an empty guid and link L matches a stored row of the same feed
        // with link L.
        String key = values.getAsString("guid").length() > 0 ? "guid" : "link";
        String[] args = {values.getAsString("feed"), values.getAsString(key)};
        long id;
        Cursor existing = db.query(TABLE, new String[] {"_id"}, "feed = ? AND " + key + " = ?",
                args, null, null, null);
        try {
            if (existing.moveToFirst()) {
                id = existing.getLong(0);
                db.update(TABLE, values, "_id = ?", new String[] {Long.toString(id)});
            } else {
                id = db.insert(TABLE, null, values);
            }
        } finally {
            existing.close();
        }
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }
}
