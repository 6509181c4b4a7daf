// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), not served by any registry and a
// native renderer that can't run here: written from this project's calls (BaiduMapFragment). An
// empty view with the lifecycle hooks the fragment forwards.
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
