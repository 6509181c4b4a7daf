/*
 * Receives map requests routed by action name through the CC component bus and serves each one
 * from the MapManager singleton. onCall picks a handler by the action string. Each handler pulls
 * its arguments out of the call by key, casts them, calls the matching MapManager method, logs the
 * outcome and replies through CC.sendCCResult with the call id before returning false. An unknown
 * action gets an unsupported-action error instead. The marker, map type and camera actions each
 * take a Fragment under "fragment", such as the one the get_map_fragment action returns.
 */
package com.galrerel.android.component.map;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.component.map.cluster.ClusterRender;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.sdk.log.LogUtil;

import java.util.List;

/**
 * 地图操作的组件
 *
 */

public class MapComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // Action strings must match exactly; any other value, including one that differs only in
        // case, falls to the default branch.
        switch (actionName) {
            case "galrerel_map:init_map_component":
                return initMapComponent(cc);
            case "galrerel_map:get_map_fragment":
                return getMapFragment(cc);
            case "galrerel_map:init_map_marker":
                return initMapMarker(cc);
            case "galrerel_map:set_map_type":
                return setMapType(cc);
            case "galrerel_map:animate_camera":
                return animateCamera(cc);
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                return false;
        }
    }

    private boolean initMapComponent(CC cc) {
        // The application must be passed under "application"; a value of another type throws
        // ClassCastException here. BaseApplication.onCreate makes the same MapManager init call.
        Application application = (Application) cc.getParamItem("application");
        LogUtil.d("initMapComponent application:" + application);
        MapManager.getInstance().init(application);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    /**
     * 获取地图的 Fragment
     * @param cc
     * @return
     */
    private boolean getMapFragment(CC cc) {
        Fragment fragment = MapManager.getInstance().getMapFragment();
        LogUtil.d("getMapFragment fragment:" + fragment);
        // The fragment is sent as the result's value without a key, so the reply carries null when
        // MapManager has no strategy.
        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(fragment));
        return false;
    }

    private boolean initMapMarker(CC cc) {
        Fragment mapFragment = (Fragment) cc.getParamItem("fragment");
        // These casts are unchecked, so a list holding other element types passes here and only
        // fails where the strategy reads its items.
        List<LngLat> lngLats = (List<LngLat>) cc.getParamItem("locations");
        List<View> views = (List<View>) cc.getParamItem("views");
        ClusterRender clusterRender = (ClusterRender) cc.getParamItem("render");
        OnItemClickListener listener = (OnItemClickListener) cc.getParamItem("click");

        boolean result = MapManager.getInstance().initMapMarker(mapFragment, lngLats, views, clusterRender, listener);
        LogUtil.d("initMapMarker, result:" + result);
        // The reply is a success even when the strategy reports false, so callers must read the
        // boolean value rather than the success flag.
        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(result));
        return false;
    }

    private boolean setMapType(CC cc) {
        Fragment mapFragment = (Fragment) cc.getParamItem("fragment");
        MapTypeEnum mapTypeEnum = (MapTypeEnum) cc.getParamItem("map_type");
        boolean result = MapManager.getInstance().setMapType(mapFragment, mapTypeEnum);
        LogUtil.d("setMapType, result:" + result);
        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(result));
        return false;
    }

    private boolean animateCamera(CC cc) {
        Fragment mapFragment = (Fragment) cc.getParamItem("fragment");
        LngLat lngLat = (LngLat) cc.getParamItem("lngLat");
        boolean result = MapManager.getInstance().animateCamera(mapFragment, lngLat);
        LogUtil.d("animateCamera, result:" + result);
        CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(result));
        return false;
    }

    @Override
    public String getName() {
        // Callers address this component by this exact name, and the action names above share its
        // "galrerel_map" prefix.
        return "component_name:galrerel_map";
    }
}
