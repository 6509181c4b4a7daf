/*
 * Groups map points into clusters and draws one marker per cluster, then rebuilds everything each
 * time the camera stops moving. The constructor registers the overlay as the map's camera and
 * marker-click listener but draws nothing. Markers first appear when setClusterRenderer or
 * onCameraChangeFinish calls assignClusters. Each marker carries its Cluster as its object, so a
 * click can hand the grouped items to the click listener.
 */
package com.amap.apis.cluster;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 点聚合：距离在聚合范围内的点合为一个 Marker，地图缩放结束后重新聚合。
 * 聚合范围以屏幕像素给出，按当前比例尺换算为地面距离。
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap aMap;
    private final List<ClusterItem> clusterItems;
    private final int clusterSize;
    private final Context context;
    /**
     * The clusters currently drawn, emptied and refilled by each assignClusters call.
     */
    private final List<Cluster> clusters = new ArrayList<>();
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;

    /**
     * @param clusterSize 聚合范围（像素）
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        this.aMap = amap;
        this.clusterItems = clusterItems;
        this.clusterSize = clusterSize;
        this.context = context;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
    }

    /**
     * 设置渲染并按当前比例尺画出聚合点
     */
    public void setClusterRenderer(ClusterRender render) {
        this.clusterRender = render;
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        this.clusterClickListener = clusterClickListener;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (clusterClickListener != null && object instanceof Cluster) {
            clusterClickListener.onClick(marker, ((Cluster) object).items);
            // Returning true consumes the click. Markers without a Cluster object, or clicks with
            // no listener set, return false and keep the map's default handling.
            return true;
        }
        return false;
    }

    /**
     * 清除旧的聚合 Marker，按当前比例尺重新分组并添加
     */
    private void assignClusters() {
        // Old markers are removed first, so after a rebuild the map holds one marker per current
        // cluster.
        for (Cluster cluster : clusters) {
            cluster.marker.remove();
        }
        clusters.clear();

        // Meters covered by clusterSize pixels at the current zoom: 2 m per pixel times a 100 px
        // range gives 200 m.
        float distance = aMap.getScalePerPixel() * clusterSize;
        for (ClusterItem item : clusterItems) {
            LatLng position = item.getPosition();
            // Greedy and order dependent. A point joins the first cluster whose center is closer
            // than distance, and a center never moves from its first point, so every point within
            // 200 m of that first point lands in its cluster.
            Cluster cluster = findCluster(position, distance);
            if (cluster == null) {
                cluster = new Cluster(position);
                clusters.add(cluster);
            }
            cluster.items.add(item);
        }

        for (Cluster cluster : clusters) {
            MarkerOptions options = new MarkerOptions().position(cluster.center).anchor(0.5f, 0.5f);
            if (clusterRender != null) {
                // Without a renderer the options keep their default icon.
                options.icon(BitmapDescriptorFactory.fromView(clusterRender.getRenderView(context, cluster.items.size())));
            }
            cluster.marker = aMap.addMarker(options);
            // Lets onMarkerClick recover the cluster and its items from the clicked marker.
            cluster.marker.setObject(cluster);
        }
    }

    private Cluster findCluster(LatLng position, float distance) {
        for (Cluster cluster : clusters) {
            // Strictly less than, so a point exactly distance meters away starts its own cluster.
            if (AMapUtils.calculateLineDistance(position, cluster.center) < distance) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * 一个聚合：以第一个点为中心
     */
    private static class Cluster {
        final LatLng center;
        final List<ClusterItem> items = new ArrayList<>();
        Marker marker;

        Cluster(LatLng center) {
            this.center = center;
        }
    }
}
