package com.ixvitix.farmerlookup.library.util;

import com.galrerel.android.base.lib.base.BasicApplication;

/**
 * 单位转换
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(float dpValue) {
        float scale = BasicApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
