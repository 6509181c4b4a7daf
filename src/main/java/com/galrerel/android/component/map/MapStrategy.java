package com.galrerel.android.component.map;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.component.map.cluster.ClusterRender;
import com.galrerel.android.component.map.enums.MapTypeEnum;

import java.util.List;

/**
 * 地图操作的策略
 *
 */

public interface MapStrategy {
    /**
     * 初始化
     * @param application
     */
    void init(Application application);

    /**
     * 获取定位
     * @param callback
     */
    void getLocation(Callback<String> callback);

    /**
     * 获取地图的 Fragment
     * @return
     */
    Fragment getMapFragment();

    /**
     * 向地图中添加 Marker
     *
     * @param mapFragment
     * @param lngLats
     * @param views
     * @param render
     * @param listener
     * @return
     */
    boolean initMapMarker(Fragment mapFragment, List<LngLat> lngLats, List<View> views, ClusterRender render, OnItemClickListener listener);

    /**
     * 设置地图类型
     *
     * @param mapFragment
     * @param mapTypeEnum
     * @return
     */
    boolean setMapType(Fragment mapFragment, MapTypeEnum mapTypeEnum);

    /**
     * 移动地图位置，中心到指定位置
     * @param mapFragment
     * @param lngLat
     * @return
     */
    boolean animateCamera(Fragment mapFragment, LngLat lngLat);
}
