/*
 * Connects the app's map abstraction to the Gaode (AMap) SDK and adds clustered markers, map type
 * switching and camera moves on a GaodeMapFragment. The public initMapMarker stores the caller's
 * ClusterRender and then builds the overlay, either at once or when the fragment reports that its
 * map is ready. The private initMapMarker sets up the map UI, turns the points into cluster items
 * and attaches a MyClusterRender and a MyClusterClick, then fits the camera around all points. The
 * renderer reads the stored ClusterRender through getClusterRender whenever its cache misses.
 * Cluster clicks either zoom to the cluster's members or report which input point was tapped.
 */
package com.galrerel.android.component.map.impl;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.apis.cluster.ClusterClickListener;
import com.amap.apis.cluster.ClusterItem;
import com.amap.apis.cluster.ClusterOverlay;
import com.amap.apis.cluster.impl.RegionItem;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.component.map.MapStrategy;
import com.galrerel.android.component.map.base.BaseApplication;
import com.galrerel.android.component.map.cluster.ClusterRender;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.component.map.frgm.GaodeMapFragment;
import com.galrerel.android.module.map.R;
import com.galrerel.android.sdk.log.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*********************
 * 高德地图
 */
public class GaodeMapStrategy implements MapStrategy {
    /**
     * Cluster radius in dp. It is turned into pixels each time markers are built and passed to
     * ClusterOverlay as the grouping distance.
     */
    private int clusterRadius = 100;
    /**
     * Optional caller-supplied renderer; when null, the built-in icons and text views are used.
     */
    private ClusterRender mClusterRender;

    @Override
    public void init(Application application) {
        LogUtil.d("GaodeMapStrategy init, application:" + application);
        try {
            /***
             * 初始化地图SDK
             */
            MapsInitializer.initialize(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLocation(Callback<String> callback) {
        LogUtil.d("GaodeMapStrategy getLocation, callback:" + callback);
        if (callback != null) {
            callback.onCall(String.valueOf(new Date().getTime()));
        }
    }

    @Override
    public Fragment getMapFragment() {
        return GaodeMapFragment.newInstance();
    }

    @Override
    public boolean initMapMarker(Fragment mapFragment, final List<LngLat> locationDatas, List<View> markerViews, ClusterRender clusterRender, OnItemClickListener onItemClickListener) {
        // Stored before the checks, so it replaces the previous renderer even when this call
        // returns false.
        setClusterRender(clusterRender);
        if (mapFragment instanceof GaodeMapFragment) {
            if (locationDatas != null && markerViews != null) {
                final GaodeMapFragment gaodeMapFragment = (GaodeMapFragment) mapFragment;
                final OnItemClickListener finalOnItemClickListener = onItemClickListener;
                // The overlay and renderer use the application context, not the fragment's, so
                // they do not depend on the fragment's Activity.
                final Context context = BaseApplication.getContext().getApplicationContext();
                // A null map means the fragment has not finished setting up, so marker building
                // waits for its init-completed callback; the Boolean value passed to that callback
                // is ignored.
                if (gaodeMapFragment.getMap() != null) {
                    initMapMarker(context, gaodeMapFragment.getMap(), locationDatas, finalOnItemClickListener);
                } else {
                    gaodeMapFragment.setOnInitCompletedCallback(new Callback<Boolean>() {
                        @Override
                        public void onCall(Boolean value) {
                            initMapMarker(context, gaodeMapFragment.getMap(), locationDatas, finalOnItemClickListener);
                        }
                    });
                }
                // True means the markers were built or scheduled, not that they are on screen yet.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setMapType(Fragment mapFragment, MapTypeEnum mapType) {
        // A null map type or a non-Gaode fragment returns false and changes nothing.
        if (mapFragment instanceof GaodeMapFragment && mapType != null) {
            GaodeMapFragment gaodeMapFragment = (GaodeMapFragment) mapFragment;
            gaodeMapFragment.setMapType(mapType);
            return true;
        }
        return false;
    }

    @Override
    public boolean animateCamera(Fragment mapFragment, LngLat location) {
        if (mapFragment instanceof GaodeMapFragment && location != null) {
            GaodeMapFragment gaodeMapFragment = (GaodeMapFragment) mapFragment;
            // If the map is not ready, the camera move is skipped but the method still returns
            // true.
            if (gaodeMapFragment.getMap() != null) {
                animateCamera(gaodeMapFragment.getMap(), new LatLng(location.latitude, location.longitude));
            }
            return true;
        }
        return false;
    }

    private void initMapMarker(Context context, AMap aMap, List<LngLat> locationDatas, OnItemClickListener onItemClickListener) {
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//设置缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false);//设置显示定位按钮
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转手势

        // Every marker build forces satellite imagery and hides map labels, whatever map type was
        // set before.
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);//卫星
        aMap.showMapText(false);

        List<ClusterItem> items = new ArrayList<>();
        // Null points are skipped, so positions in items may not line up with positions in
        // locationDatas; clicks therefore find the index with indexOf.
        for (LngLat locNum : locationDatas) {
            if (locNum == null) {
                continue;
            }

            RegionItem regionItem = new RegionItem(getLatLng(locNum));
            items.add(regionItem);
        }
        /**
         * 最后一个参数 ：聚合范围大小（此参数决定了每一个聚合的大小）
         */
        int clusterRadiusPix = DensityUtil.dip2px(clusterRadius);
        // The overlay groups items whose screen distance is within clusterRadiusPix and draws them
        // through the renderer set below.
        ClusterOverlay mClusterOverlay = new ClusterOverlay(aMap, items, clusterRadiusPix, context);
        // A new renderer for each build, separate from the mClusterRender field, so its view and
        // drawable caches start empty.
        MyClusterRender mClusterRender = new MyClusterRender(context);
        mClusterOverlay.setClusterRenderer(mClusterRender);
        mClusterOverlay.setOnClusterClickListener(new MyClusterClick(aMap, locationDatas, onItemClickListener));

        // The bounds are built from every item so that the first camera move shows all markers.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : items) {
            if (item == null) {
                continue;
            }
            builder = builder.include(item.getPosition());
        }
        int offset = DensityUtil.dip2px(50);
        int height = DensityUtil.dip2px(150);
        // Padding is left, right, top, bottom: 50 dp at the sides and 150 dp above and below the
        // bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), offset, height, offset, height));
    }

    /**
     * Swaps the longitude-first LngLat into SDK's latitude-first LatLng; null input gives null.
     */
    public static LatLng getLatLng(LngLat lntLat) {
        return lntLat != null ? new LatLng(lntLat.getLatitude(), lntLat.getLongitude()) : null;
    }

    private void animateCamera(AMap aMap, LatLng latLng) {
        if (aMap != null) {
            float zoom = aMap.getCameraPosition().zoom;
            // The zoom never goes below 13: a current zoom of 10 becomes 13, while 15 is kept.
            zoom = zoom > 13.0f ? zoom : 13;//若当前缩放值不够则使用默认值
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));//改变地图中心点的同时改变缩放值
        }
    }


    //marker render
    class MyClusterRender implements com.amap.apis.cluster.ClusterRender {
        /**
         * Only two keys are used: 1 holds the single-point drawable and 4 holds the drawable
         * shared by every other count.
         */
        private SparseArray<Drawable> mBackDrawAbles = new SparseArray<Drawable>();
        /**
         * One View per cluster count, so clusters with the same count get the same View object
         * back.
         */
        private SparseArray<View> mViews = new SparseArray<View>();
        private Context context;

        public MyClusterRender(Context context) {
            this.context = context;
        }

        @Override
        public View getRenderView(Context context, int clusterNum) {
            View v = mViews.get(clusterNum);
            if (v != null) {
                return v;
            }
            // The caller's renderer takes precedence over the default numbered TextView, and its
            // view is cached the same way.
            ClusterRender clusterRender = getClusterRender();
            if (clusterRender != null) {
                View clusterView = clusterRender.getRenderView(context, clusterNum);
                mViews.put(clusterNum, clusterView);
                return clusterView;
            }

            // The fallback view uses the drawable from getDrawAble, so it uses the same two-slot
            // cache.
            TextView tempTV = getTextView(context, getDrawAble(clusterNum), clusterNum);
            mViews.put(clusterNum, tempTV);
            return tempTV;
        }

        @Override
        public Drawable getDrawAble(int clusterNum) {
            // Any count other than 1 goes to the else branch, including 0 or negative values.
            if (clusterNum == 1) {
                Drawable drawable = mBackDrawAbles.get(1);
                if (drawable != null) {
                    return drawable;
                }
                ClusterRender clusterRender = getClusterRender();
                if (clusterRender != null) {
                    Drawable clusterDrawable = clusterRender.getDrawAble(clusterNum);
                    mBackDrawAbles.put(1, clusterDrawable);
                    return clusterDrawable;
                }

                // Resources come from the context stored in the constructor, not from a method
                // parameter.
                Drawable bitmapDrawable = getContext().getResources().getDrawable(R.mipmap.ic_sq_base_location_blue);
                mBackDrawAbles.put(1, bitmapDrawable);
                return bitmapDrawable;
            } else {
                Drawable drawable = (Drawable) mBackDrawAbles.get(4);
                if (drawable != null) {
                    return drawable;
                }
                ClusterRender clusterRender = getClusterRender();
                if (clusterRender != null) {
                    Drawable clusterDrawable = clusterRender.getDrawAble(clusterNum);
                    mBackDrawAbles.put(4, clusterDrawable);
                    return clusterDrawable;
                }

                // Used as the shared background for every multi-point cluster when no caller
                // renderer is set.
                Drawable bitmapDrawable = getContext().getResources().getDrawable(R.mipmap.ic_sq_base_marker_blue);
                mBackDrawAbles.put(4, bitmapDrawable);
                return bitmapDrawable;
            }

        }

        /**
         * 获取渲染覆盖物显示的内容。
         * 提供给本类 getRenderView 调用
         *
         * @param context    上下文
         * @param res        覆盖物背景,可为空
         * @param clusterNum 聚合点的量
         * @return 覆盖物显示的内容
         */
        private TextView getTextView(Context context, Drawable res, int clusterNum) {
            TextView mTextView = new TextView(context);
            // Single points show only the background; clusters show their count, e.g. "5" for five
            // points.
            if (clusterNum > 1) {
                String tile = String.valueOf(clusterNum);
                mTextView.setText(tile);
            }
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextColor(Color.WHITE);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
            // A null background falls back to the multi-point marker icon.
            if (res != null) {
                mTextView.setBackgroundDrawable(res);
            } else {
                mTextView.setBackgroundResource(R.mipmap.ic_sq_base_marker_blue);
            }
            return mTextView;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }

    //marker click
    class MyClusterClick implements ClusterClickListener {
        private AMap aMap;
        private List<LngLat> locationDatas;
        private OnItemClickListener onItemClickListener;

        public MyClusterClick(AMap aMap, List<LngLat> locationDatas, OnItemClickListener onItemClickListener) {
            this.aMap = aMap;
            this.locationDatas = locationDatas;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(Marker marker, List<ClusterItem> clusterItems) {
            // A null item list is ignored; an empty list matches neither branch and does nothing.
            if (clusterItems == null) {
                return;
            }

            // A multi-point cluster zooms to fit its members, with the same padding as the first
            // camera fit.
            if (clusterItems.size() > 1) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (ClusterItem item : clusterItems) {
                    if (item == null) {
                        continue;
                    }
                    builder = builder.include(item.getPosition());
                }
                int offset = DensityUtil.dip2px(50);
                int height = DensityUtil.dip2px(150);
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), offset, height, offset, height));
            } else if (clusterItems.size() == 1) {
                ClusterItem item = clusterItems.get(0);
                if (item != null) {
                    LatLng latLng = item.getPosition();
                    if (latLng != null) {
                        // Builds a longitude-first LngLat and finds it through indexOf, which
                        // depends on LngLat equality; with no equal entry the index is -1, and -1
                        // is still passed to the listener.
                        int index = locationDatas.indexOf(new LngLat(latLng.longitude, latLng.latitude));
                        if (onItemClickListener != null) {
                            // The listener receives a null view and only the index.
                            onItemClickListener.onItemClick(null, index);
                        }
                    }

                    // Centres on the tapped point through the outer animateCamera, which keeps the
                    // zoom at 13 or more, even when the position is null.
                    animateCamera(aMap, latLng);
                }
            }
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public ClusterRender getClusterRender() {
        return mClusterRender;
    }

    public void setClusterRender(ClusterRender clusterRender) {
        this.mClusterRender = clusterRender;
    }

    /**
     * Draws a filled circle in a square bitmap of side 2 × radius; radius 20 gives a 40×40 bitmap
     * with a full 360° filled sweep.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        Paint paint = new Paint();
        paint.setColor(color);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * Scales dp by the screen density and rounds to the nearest pixel: 50 dp at density 2.75 gives
     * 137.5 + 0.5, truncated to 138.
     */
    int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
