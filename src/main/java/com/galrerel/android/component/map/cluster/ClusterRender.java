package com.galrerel.android.component.map.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 聚合Mark绘制接口
 *
 */
public interface ClusterRender {
    /**
     * 获取聚合Marker需要的View
     * @param context
     * @param clusterNum
     * @return
     */
    View getRenderView(Context context, int clusterNum);

    /**
     * 获取聚合Marker的背景色
     * @param clusterNum
     * @return
     */
    Drawable getDrawAble(int clusterNum);
}
