/*
 * Builds separator-joined strings and splits them back apart on a literal separator.
 */
package com.galrerel.android.base.lib.utils;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final String DEFAULT_SEPARATOR = ",";

    /**
     * 拼接字符串，以 "," 分隔
     */
    public static void append(StringBuilder builder, String value) {
        append(builder, value, DEFAULT_SEPARATOR);
    }

    /**
     * 拼接字符串，builder 不为空时先加分隔符
     */
    public static void append(StringBuilder builder, String value, String separator) {
        // The separator goes only between values: appending "a" then "b" to an empty builder gives
        // "a,b". Text already in the builder also counts as a value.
        if (builder.length() > 0) {
            builder.append(separator);
        }
        builder.append(value);
    }

    /**
     * 按分隔符(非正则)拆分字符串，只取分隔符之间的部分(首尾的分隔符不产生空串)，null 或空串返回空数组
     */
    public static String[] splitString(String value, String separator) {
        if (value == null || value.isEmpty()) {
            return new String[0];
        }
        // Pattern.quote makes separators such as "." or "|" literal. split drops trailing empty
        // pieces and the next line drops a leading one, so ",a,b," gives [a, b], "a,,b" keeps its
        // middle empty string, and "," gives an empty array.
        String[] pieces = value.split(Pattern.quote(separator));
        return pieces.length > 0 && pieces[0].isEmpty() ? Arrays.copyOfRange(pieces, 1, pieces.length) : pieces;
    }
}
