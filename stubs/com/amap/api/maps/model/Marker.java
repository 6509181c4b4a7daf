// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps.model;

import java.util.Collection;

/**
 * A marker on the map, made by AMap.addMarker; remove() takes it off the map.
 */
public final class Marker {
    private final MarkerOptions options;
    private final Collection<Marker> mapMarkers;
    private Object object;

    public Marker(MarkerOptions options, Collection<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
