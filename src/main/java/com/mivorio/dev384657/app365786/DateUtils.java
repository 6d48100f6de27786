package com.mivorio.dev384657.app365786;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates are stored as UTC "yyyy-MM-dd HH:mm:ss" text, which sorts by time.
 */
public final class DateUtils {
    private static final String STORED = "yyyy-MM-dd HH:mm:ss";
    /** RFC 822 (RSS) with a numeric or named zone, then RFC 3339 (Atom). */
    private static final String[] FEED_FORMATS = {
            "EEE, d MMM yyyy HH:mm:ss Z", "d MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ssXXX"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String now() {
        return format(STORED).format(new Date());
    }

    /**
     * A feed's date in the stored form, or "" where it is in none of the feed formats.
     */
    public static String parse(String value) {
        // Fractions of a second are dropped, whatever their number of digits.
        String date = value.trim().replaceFirst("(T\\d\\d:\\d\\d:\\d\\d)\\.\\d+", "$1");
        for (String pattern : FEED_FORMATS) {
            try {
                return format(STORED).format(format(pattern).parse(date));
            } catch (ParseException e) {
            }
        }
        return "";
    }

    public static Date parseDate(String stored) {
        try {
            return format(STORED).parse(stored);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "5 minutes ago" and the like.
     */
    public static String formatTimeAgo(Date date, Date now) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(),
                now.getTime(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
