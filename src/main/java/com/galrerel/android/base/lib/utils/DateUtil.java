/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat, using the
 * default locale and time zone. It also formats today and seven days ago, and parses numeric
 * timestamp strings.
 */
package com.galrerel.android.base.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳(毫秒)转日期字符串，默认格式 yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(long timestamp) {
        return stampToDate(DEFAULT_PATTERN, timestamp);
    }

    public static String stampToDate(String pattern, long timestamp) {
        // Each call builds a new formatter because SimpleDateFormat holds mutable state and must
        // not be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * 日期字符串转时间戳(毫秒)，解析失败返回 0
     */
    public static long dateToStamp(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * 今天
     */
    public static String getToday(String pattern) {
        return stampToDate(pattern, System.currentTimeMillis());
    }

    /**
     * 7天前
     */
    public static String getPast7Day(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Steps back seven calendar days from now and keeps the current time of day.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return stampToDate(pattern, calendar.getTimeInMillis());
    }

    /**
     * 时间戳字符串转 long，如 "1571200000000" 或 "/Date(1571200000000)/"
     */
    public static Long parseTimestamp(String timestamp) {
        String value = timestamp.trim();
        int start = value.indexOf('(');
        if (start >= 0) {
            // For "/Date(1571200000000)/" the text between '(' and ')' is "1571200000000". Without
            // '(' the whole trimmed string is parsed, and any non-digit text throws
            // NumberFormatException.
            value = value.substring(start + 1, value.indexOf(')'));
        }
        return Long.parseLong(value);
    }
}
