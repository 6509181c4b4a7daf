package com.amap.apis.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 参与聚合的点
 */
public interface ClusterItem {
    /**
     * 点的经纬度
     */
    LatLng getPosition();

    /**
     * 点的图标资源
     */
    int getIcon();
}
