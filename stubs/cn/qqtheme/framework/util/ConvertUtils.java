// Stand-in for the AndroidPicker library's utilities (cn.qqtheme.framework.util), not served by any
// registry: written from this project's calls.
package cn.qqtheme.framework.util;

import java.util.Locale;

public class ConvertUtils {

    /**
     * The colour as RRGGBB hex, without alpha and without '#'.
     */
    public static String toColorString(int color) {
        return String.format(Locale.US, "%06X", color & 0xFFFFFF);
    }
}
