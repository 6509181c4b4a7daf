/*
 * Connects the app's map abstraction to the Baidu map SDK. The SDK is set up with a key fetched
 * from the native helper for the app's package name. Location requests get the current time
 * instead of a position. Map fragments come from BaiduMapFragment. Marker, map type and camera
 * requests do nothing and return false, so callers can tell they were not applied.
 */
package com.galrerel.android.component.map.impl;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.base.natives.NativeHelper;
import com.galrerel.android.component.map.MapStrategy;
import com.galrerel.android.component.map.cluster.ClusterRender;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.component.map.frgm.BaiduMapFragment;
import com.galrerel.android.sdk.log.LogUtil;

import java.util.Date;
import java.util.List;

/*********************
 * 百度地图
 */
public class BaiduMapStrategy implements MapStrategy {

    @Override
    public void init(Application application) {
        LogUtil.d("BaiduMapStrategy init, application:" + application);
        // Exceptions from the key lookup or SDK setup are printed and swallowed, so init returns
        // normally even when the map SDK is not ready.
        try {
            /***
             * 初始化地图SDK
             */
            SDKInitializer.initialize(
                    NativeHelper.getInstance().getBaiduMapAppKey(application, application.getPackageName()),
                    application.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLocation(Callback<String> callback) {
        LogUtil.d("BaiduMapStrategy getLocation, callback:" + callback);
        if (callback != null) {
            // The callback receives the current time as milliseconds since the epoch, written as a
            // decimal string, and no position is looked up. A null callback is skipped.
            callback.onCall(String.valueOf(new Date().getTime()));
        }
    }

    @Override
    public Fragment getMapFragment() {
        return BaiduMapFragment.newInstance();
    }

    @Override
    public boolean initMapMarker(Fragment mapFragment, List<LngLat> locationDatas, List<View> markerViews, ClusterRender clusterRender, OnItemClickListener onItemClickListener) {
        // False tells the caller that no markers were placed; every argument is ignored.
        return false;
    }

    @Override
    public boolean setMapType(Fragment mapFragment, MapTypeEnum mapType) {
        return false;
    }

    @Override
    public boolean animateCamera(Fragment mapFragment, LngLat location) {
        return false;
    }
}
