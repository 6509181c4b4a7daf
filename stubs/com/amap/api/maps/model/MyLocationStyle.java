// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls (only named as a field type).
package com.amap.api.maps.model;

public class MyLocationStyle {
}
