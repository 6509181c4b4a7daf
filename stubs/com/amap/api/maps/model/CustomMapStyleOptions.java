// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps.model;

/**
 * Custom style for the map renderer; there is no renderer here, so the data goes nowhere.
 */
public class CustomMapStyleOptions {

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        return this;
    }
}
