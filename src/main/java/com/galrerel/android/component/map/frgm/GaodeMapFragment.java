/*
 * Fragment hosting an AMap MapView. It inflates the map layout, creates the MapView with the saved
 * state, fetches the AMap from it and signals an init-completed callback, then forwards resume,
 * pause, save-state and destroy calls to the MapView. Map calls are ignored until onViewCreated
 * has run and again after onDestroyView clears the AMap. setMapType turns a MapTypeEnum into the
 * AMap type constant and toggles map text for the normal and satellite modes.
 */
package com.galrerel.android.component.map.frgm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.module.map.R;
import com.galrerel.android.sdk.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 地图 Frgm
 *
 */

public class GaodeMapFragment extends Fragment {
    /**
     * Created from the inflated layout in onViewCreated and dropped in onDestroyView; null outside
     * that, which is why each lifecycle forward checks it.
     */
    private MapView mapView;
    private AMap aMap;

    /**
     * Style options that setMapCustomStyleFile fills with the bytes of a style asset.
     */
    private CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();

    private Callback<Boolean> onInitCompletedCallback;

    /**
     * Passes an empty Bundle so getArguments returns a non-null bundle.
     */
    public static GaodeMapFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static GaodeMapFragment newInstance(Bundle bundle) {
        GaodeMapFragment fragment = new GaodeMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("GaodeMapFragment.onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.map_frgm_gaode_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mv_map_view);
        // Must run before init, since init reads the map from this MapView right after.
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the MapView store its state in the same Bundle that a later onViewCreated hands
        // back to mapView.onCreate.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mapView is normally already destroyed and cleared by onDestroyView, so this forwards
        // only for a MapView set through setMapView after that.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * mapView is destroyed here with its view, and the map taken from it is dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("GaodeMapFragment.onDestroyView");
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        aMap = null;
    }

    /**
     * Gets the AMap once per view; a map injected earlier through setMap is kept. The completion callback
     * runs on every view creation, so it must be set before onViewCreated to be called.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        if (onInitCompletedCallback != null) {
            onInitCompletedCallback.onCall(true);
        }
    }

    /**
     * 设置自定义地图样式
     *
     * @param context
     */
    private void setMapCustomStyleFile(Context context) {
        // 设置自定义地图样式
        String styleName = "style_new.data";
        InputStream inputStream = null;
        try {

            inputStream = context.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            if (mapStyleOptions != null) {
                mapStyleOptions.setStyleData(b);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置地图类型
     *
     * @param mapTypeEnum
     */
    public void setMapType(MapTypeEnum mapTypeEnum) {
        // Null is ignored, as is any call before onViewCreated or after onDestroyView, while aMap
        // is null.
        if (mapTypeEnum == null || aMap == null) {
            return;
        }

        switch (mapTypeEnum) {
            case MAP_TYPE_NORMAL:
                setMapType(AMap.MAP_TYPE_NORMAL);
                if (aMap != null) {
                    aMap.showMapText(true); //显示地图文字。设为false，表示不显示地图文字
                }
                break;
            case MAP_TYPE_SATELLITE:
                setMapType(AMap.MAP_TYPE_SATELLITE);
                if (aMap != null) {
                    aMap.showMapText(false); //显示地图文字。设为false，表示不显示地图文字
                }
                break;
            // Night and navi leave the map text display as the last normal or satellite call set
            // it.
            case MAP_TYPE_NIGHT:
                setMapType(AMap.MAP_TYPE_NIGHT);
                break;
            case MAP_TYPE_NAVI:
                setMapType(AMap.MAP_TYPE_NAVI);
                break;
            default:
                break;
        }
    }

    /**
     * 设置地图类型
     *
     * @param mapType
     */
    public void setMapType(int mapType) {
        // Takes an AMap map type constant, such as AMap.MAP_TYPE_SATELLITE from the enum overload
        // above.
        if (aMap != null) {
            aMap.setMapType(mapType);
        }
    }


    public MapView getMapView() {
        return mapView;
    }

    /**
     * Replaces only the field; the new view gets the later lifecycle forwards but is not created
     * or read by init here.
     */
    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public AMap getMap() {
        return aMap;
    }

    /**
     * A map set here after onViewCreated replaces the one init fetched; onDestroyView still clears
     * it.
     */
    public void setMap(AMap map) {
        this.aMap = map;
    }

    public Callback<Boolean> getOnInitCompletedCallback() {
        return onInitCompletedCallback;
    }

    /**
     * The callback is always passed true, so its value carries no failure signal.
     */
    public void setOnInitCompletedCallback(Callback<Boolean> onInitCompletedCallback) {
        this.onInitCompletedCallback = onInitCompletedCallback;
    }
}
