package com.amap.apis.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 聚合Mark绘制接口
 */
public interface ClusterRender {
    /**
     * 获取聚合Marker需要的View
     *
     * @param clusterNum 聚合点的量
     */
    View getRenderView(Context context, int clusterNum);

    /**
     * 获取聚合Marker的背景
     *
     * @param clusterNum 聚合点的量
     */
    Drawable getDrawAble(int clusterNum);
}
