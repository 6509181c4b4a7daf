/*
 * Converts byte counts to display strings in binary units, and parses some of those strings back
 * into bytes. Each formatter uses its own suffixes, rounding rule and threshold for zero.
 */
package com.galrerel.android.base.lib.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class FileSizeUtil {
    /**
     * This is the number of bytes in one M (1,048,576). It is public and not final, and both
     * sizeFormat methods read it.
     */
    public static double pers = 1024 * 1024;

    /**
     * @param fileLengh
     * @return [@description:文件大小从byte转换成M或者KB单位]
     */
    public static String sizeFormatNum2String(long fileLengh) {
        // Exactly 1,048,576 bytes is not greater than the limit, so it prints as "1024.00KB".
        // 2,097,152 bytes prints as "2.00M". The decimal separator follows the default locale.
        if (fileLengh > 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fM", (double) fileLengh / pers);
        } else {
            return String.format(Locale.getDefault(), "%.2fKB", (double) fileLengh / 1024);
        }
    }

    /**
     * @param displaySize
     * @return [@description:文件大小从M或者KB单位换成byte]
     */
    public static long sizeFormatString2Num(String displaySize) {

        if (displaySize != null) {
            // The "KB" test runs before the "M" test. "2.00KB" gives 2048 and "1.50M" gives
            // 1,572,864. Null input or another suffix gives 0, and a non-numeric prefix makes
            // parseDouble throw.
            if (displaySize.endsWith("KB")) {
                return (long) (Double.parseDouble(displaySize.substring(0, displaySize.length() - 2)) * 1024);
            } else if (displaySize.endsWith("M")) {
                return (long) (Double.parseDouble(displaySize.substring(0, displaySize.length() - 1)) * pers);
            }
        }
        return 0L;
    }

    public static String getFormatSize(double size) {
        double kilobyte = size / 1024;
        // Any size under 1024 bytes is shown as "0M".
        if (kilobyte < 1) {
            return "0M";
        }

        double megabyte = kilobyte / 1024;
        if (megabyte < 1) {
            // Going through Double.toString keeps the decimal value short, so 1536 bytes gives 1.5
            // and then "1.5K".
            BigDecimal result1 = new BigDecimal(Double.toString(kilobyte));
            return result1.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigabyte = megabyte / 1024;
        if (gigabyte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megabyte));
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigabyte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigabyte));
            return result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
    public static String sizeNum2String(long fileS){
        DecimalFormat df = new DecimalFormat("#.#");
        String fileSizeString = "";
        // "#.#" keeps at most one decimal place, so 1024 gives "1K" and 1536 gives "1.5K". Zero
        // and negative counts give "0M".
        if (fileS <= 0) {
            fileSizeString = "0M";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1024 * 1024) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1024 * 1024 * 1024) {
            fileSizeString = df.format((double) fileS / (1024 * 1024)) + "M";
        } else if (fileS < 1024l * 1024l * 1024l * 1024l) {
            fileSizeString = df.format((double) fileS / (1024l * 1024l * 1024l)) + "G";
        } else {
            fileSizeString = df.format((double) fileS / (1024l * 1024l * 1024l * 1024l)) + "TB";
        }

        return fileSizeString;
    }
}
