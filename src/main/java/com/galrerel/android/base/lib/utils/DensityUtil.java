package com.galrerel.android.base.lib.utils;

/**
 * 单位转换
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
