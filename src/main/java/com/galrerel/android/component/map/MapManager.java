/*
 * Singleton facade that forwards every MapStrategy call to one static strategy, which defaults to
 * GaodeMapStrategy when the first instance is built. getInstance creates the instance on first
 * use, and its constructor fills in the default strategy; setStrategy then swaps the backend for
 * every caller. When the strategy is null, each forward becomes a no-op: void calls do nothing,
 * getMapFragment returns null and the boolean calls return false.
 */
package com.galrerel.android.component.map;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.component.map.cluster.ClusterRender;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.component.map.impl.GaodeMapStrategy;

import java.util.List;

public class MapManager implements MapStrategy {
    private static MapManager sInstance;
    private static MapStrategy strategy;

    private MapManager() {
        init();
    }

    /**
     * 双重校验锁 - 获取 MapManager 的实例
     *
     * @return
     */
    public static MapManager getInstance() {
        if (sInstance == null) {
            synchronized (MapManager.class) {
                if (sInstance == null) {
                    sInstance = new MapManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Not the Application overload below: this no-argument version only chooses the default
     * strategy and does no SDK setup, so init(Application) must still be called.
     */
    private void init() {
        if (null == strategy) {
            synchronized (MapManager.class) {
                if (null == strategy) {
                    strategy = new GaodeMapStrategy();
                }
            }
        }
    }

    public MapStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(MapStrategy strategy) {
        MapManager.strategy = strategy;
    }

    @Override
    public void init(Application context) {
        if (null != strategy) {
            strategy.init(context);
        }
    }

    @Override
    public void getLocation(Callback<String> callback) {
        if (null != strategy) {
            // With no strategy the callback is never called, so a caller waiting on it gets no
            // answer.
            strategy.getLocation(callback);
        }
    }

    @Override
    public Fragment getMapFragment() {
        return (null != strategy) ? strategy.getMapFragment() : null;
    }

    @Override
    public boolean initMapMarker(Fragment mapFragment, List<LngLat> list, List<View> viewList, ClusterRender render, OnItemClickListener listener) {
        // && short-circuits, so with no strategy the call is skipped and false is returned.
        return (null != strategy) && strategy.initMapMarker(mapFragment, list, viewList, render, listener);
    }

    @Override
    public boolean setMapType(Fragment mapFragment, MapTypeEnum mapTypeEnum) {
        return (null != strategy) && strategy.setMapType(mapFragment, mapTypeEnum);
    }

    @Override
    public boolean animateCamera(Fragment mapFragment, LngLat lngLat) {
        return (null != strategy) && strategy.animateCamera(mapFragment, lngLat);
    }
}
