package com.selmetix.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * <p>
 * Server times arrive as strings, either as a date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
 * "yyyy-MM-dd", also with "/" instead of "-") or as a unix timestamp in seconds or milliseconds.
 * A value that is none of these is shown as it came.
 */
public class TimeUtils {

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"
    };

    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * Date of a server time, as "yyyy-MM-dd".
     */
    public static String time(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Date and minute of a server time, as "yyyy-MM-dd HH:mm".
     */
    public static String time2(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses date with the given pattern and returns the unix time in seconds as a string, or "0"
     * when it cannot be parsed.
     */
    public static String date2TimeStamp(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return "0";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return String.valueOf(sdf.parse(date.trim()).getTime() / 1000);
        } catch (Exception e) {
            Date parsed = parse(date);
            return parsed == null ? "0" : String.valueOf(parsed.getTime() / 1000);
        }
    }

    /**
     * Parses time with the given pattern and returns milliseconds, or 0 when it cannot be parsed.
     */
    public static long getTimeStamp(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.parse(time.trim()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A server time (date or timestamp) shown with the given pattern.
     */
    public static String conversionDateFormat(String time, String format) {
        return format(time, format);
    }

    /**
     * A date such as "yyyy-MM-dd" shown with another pattern, for example "yyyy年M月d日".
     */
    public static String conversionDateFormats(String date, String format) {
        return format(date, format);
    }

    /**
     * A date such as "yyyy-MM-dd" in the UK style, for example "5 Mar 2019".
     */
    public static String date2UKDate(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat("d MMM yyyy", Locale.UK).format(parsed);
    }

    private static String format(String time, String pattern) {
        Date parsed = parse(time);
        if (parsed == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String value = time.trim();
        if (value.matches("\\d{9,13}")) {
            long number = Long.parseLong(value);
            // Ten digits or fewer are seconds, more are milliseconds.
            return new Date(value.length() > 10 ? number : number * 1000);
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setLenient(false);
            try {
                return sdf.parse(value);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
