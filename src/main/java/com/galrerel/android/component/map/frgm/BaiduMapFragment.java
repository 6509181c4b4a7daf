/*
 * Shows a map SDK MapView that the fragment creates in onCreateView and drives through the
 * fragment lifecycle by forwarding onResume, onPause and onDestroy to it. Both newInstance methods
 * set an arguments bundle (an empty one by default), though the fragment reads nothing from it.
 */
package com.galrerel.android.component.map.frgm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.galrerel.android.sdk.log.LogUtil;

/**
 * 百度地图 Frgm
 *
 */

public class BaiduMapFragment extends Fragment {

    private MapView mapView;

    public static BaiduMapFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static BaiduMapFragment newInstance(Bundle bundle) {
        BaiduMapFragment fragment = new BaiduMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("BaiduMapFragment.onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        return mapView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check covers lifecycle calls that arrive when no view has been created.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The MapView is destroyed in onDestroy, not onDestroyView, so the field keeps the last
        // created view until the fragment itself goes away.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
