package com.amap.apis.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 聚合点点击回调
 */
public interface ClusterClickListener {
    /**
     * @param marker       被点击的聚合 Marker
     * @param clusterItems 该聚合包含的所有点
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
