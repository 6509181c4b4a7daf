/*
 * Holds one map point for clustering: a LatLng, plus an icon resource or a title, depending on
 * which constructor is used. The field a constructor does not take keeps its default value, so
 * getIcon returns 0 and getTitle returns null when those were not supplied.
 */
package com.amap.apis.cluster.impl;

import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;

import com.amap.api.maps.model.LatLng;
import com.amap.apis.cluster.ClusterItem;

import java.io.Serializable;

/**
 * ClusterItem接口的一个实现，此类实际也可以由开发者自定义，只要实现ClusterItem接口即可。
 */
@Keep
public class RegionItem implements ClusterItem, Serializable {
    private LatLng mLatLng;
    private String mTitle;
    private int mIcon;

    public RegionItem(LatLng latLng) {
        mLatLng = latLng;
    }

    public RegionItem(LatLng latLng, @DrawableRes int icon) {
        mLatLng = latLng;
        mIcon = icon;
    }

    public RegionItem(LatLng latLng, String title) {
        mLatLng = latLng;
        mTitle = title;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public int getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }
}
