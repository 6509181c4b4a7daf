/*
 * Drives the map component only through CC calls and checks the resulting AMap state. show puts a
 * GaodeMapFragment into a Robolectric activity and runs pending main-looper work; markers sends
 * init_map_marker; tap invokes the marker listener the component registered; markerWith finds a
 * marker by exact coordinates. Results come back as the call's no-key data item, true or false.
 */
package com.galrerel.android.component.map;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.component.map.enums.MapTypeEnum;
import com.galrerel.android.component.map.frgm.GaodeMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.galrerel.foursituation.FourSituationComponentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another app's calls to component_name:galrerel_map through the CC bus, on the AMap stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MapComponentTest {

    // Beijing, a point 150 m away, and Tianjin
    private static final LngLat A = new LngLat(116.40, 39.90);
    private static final LngLat B = new LngLat(116.401, 39.901);
    private static final LngLat C = new LngLat(117.20, 39.13);

    /**
     * Every action goes to the same component name, differing only in action name.
     */
    private static CC.Builder map(String action) {
        return CC.obtainBuilder("component_name:galrerel_map").setActionName(action);
    }

    /**
     * An empty views list counts as present; one test below omits it to show the call is refused.
     */
    private static CCResult markers(Fragment fragment, List<LngLat> points, OnItemClickListener click) {
        return call(map("galrerel_map:init_map_marker").addParam("fragment", fragment)
                .addParam("locations", points).addParam("views", new ArrayList<>()).addParam("click", click));
    }

    private static GaodeMapFragment show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, and idling the main looper runs work the
        // fragment posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        // The cast assumes the fragment is a GaodeMapFragment, as every caller here provides.
        return (GaodeMapFragment) fragment;
    }

    /** A tap on a marker, as the map renderer reports it. */
    private static void tap(AMap map, Marker marker) throws Exception {
        // The listener lives in a private field, so reflection reads it and calls it as the map
        // would on a tap.
        Field listener = AMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((AMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(marker);
        shadowOf(getMainLooper()).idle();
    }

    private static Marker markerWith(AMap map, LngLat point) {
        for (Marker marker : map.getMapScreenMarkers()) {
            // Exact double comparison works because markers sit at input coordinates; the A and B
            // group is found at A's coordinates.
            if (marker.getPosition().latitude == point.latitude && marker.getPosition().longitude == point.longitude) {
                return marker;
            }
        }
        throw new AssertionError("no marker at " + point);
    }

    @Test
    public void mapActionsThroughCalls() {
        // Hands the component the application object; the call must report success.
        assertTrue(call(map("galrerel_map:init_map_component")
                .addParam("application", RuntimeEnvironment.getApplication())).isSuccess());
        // The fragment comes back as the no-key data item and is shown before markers are added.
        GaodeMapFragment fragment = show((Fragment) call(map("galrerel_map:get_map_fragment")).getDataItemWithNoKey());
        AMap aMap = fragment.getMap();

        assertEquals(true, markers(fragment, Arrays.asList(A, B, C), null).getDataItemWithNoKey());
        shadowOf(getMainLooper()).idle();
        // A and B share one marker, C has its own; satellite view, camera on the middle of all points
        assertEquals(2, aMap.getMapScreenMarkers().size());
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        assertFalse(aMap.getUiSettings().isZoomControlsEnabled());
        // The camera centres on the middle of the bounds: latitudes span 39.13 (C) to 39.901 (B),
        // so the target is 39.5155.
        assertEquals((B.latitude + C.latitude) / 2, aMap.getCameraPosition().target.latitude, 1e-9);

        assertEquals(true, call(map("galrerel_map:set_map_type").addParam("fragment", fragment)
                .addParam("map_type", MapTypeEnum.MAP_TYPE_NIGHT)).getDataItemWithNoKey());
        // Passing a MapTypeEnum constant switches the map to night mode.
        assertEquals(AMap.MAP_TYPE_NIGHT, aMap.getMapType());

        assertEquals(true, call(map("galrerel_map:animate_camera").addParam("fragment", fragment)
                .addParam("lngLat", C)).getDataItemWithNoKey());
        assertEquals(C.longitude, aMap.getCameraPosition().target.longitude, 1e-9);
        // Moving to a point also zooms to at least 13.
        assertTrue(aMap.getCameraPosition().zoom >= 13);
    }

    @Test
    public void markerRules() throws Exception {
        List<Integer> clicked = new ArrayList<>();
        // Records the index each click reports.
        OnItemClickListener click = (view, position) -> clicked.add(position);
        GaodeMapFragment fragment = GaodeMapFragment.newInstance();
        // before the map view exists the markers wait for it
        assertEquals(true, markers(fragment, Arrays.asList(null, A, B, C), click).getDataItemWithNoKey());
        AMap aMap = show(fragment).getMap();
        // The null entry gives no marker and A and B share one, leaving two.
        assertEquals(2, aMap.getMapScreenMarkers().size());

        // a single point reports its index in the caller's list and is zoomed to
        tap(aMap, markerWith(aMap, C));
        // C's index counts the leading null, so it is 3, not 2.
        assertEquals(Arrays.asList(3), clicked);
        assertEquals(13, aMap.getCameraPosition().zoom, 0);
        // a group is zoomed to fit, without a click report
        tap(aMap, markerWith(aMap, A));
        assertEquals(Arrays.asList(3), clicked);
        // The camera centres between A and B: (39.90 + 39.901) / 2 = 39.9005.
        assertEquals((A.latitude + B.latitude) / 2, aMap.getCameraPosition().target.latitude, 1e-9);

        // no map fragment, or missing points or views: nothing added
        assertEquals(false, markers(new Fragment(), Arrays.asList(A), click).getDataItemWithNoKey());
        assertEquals(false, markers(fragment, null, click).getDataItemWithNoKey());
        // Leaving out the views parameter alone is enough for false.
        assertEquals(false, call(map("galrerel_map:init_map_marker").addParam("fragment", fragment)
                .addParam("locations", Arrays.asList(A))).getDataItemWithNoKey());
    }

    @Test
    public void cameraAndMapTypeRules() {
        GaodeMapFragment fragment = show(GaodeMapFragment.newInstance());
        AMap aMap = fragment.getMap();
        // a closer zoom is kept
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(30, 120), 15, 0, 0)));
        call(map("galrerel_map:animate_camera").addParam("fragment", fragment).addParam("lngLat", A));
        assertEquals(15, aMap.getCameraPosition().zoom, 0);
        assertEquals(A.latitude, aMap.getCameraPosition().target.latitude, 1e-9);
        // no point, or a map not yet shown: no move; only the former reports false
        assertEquals(false, call(map("galrerel_map:animate_camera").addParam("fragment", fragment))
                .getDataItemWithNoKey());
        // A fragment never shown has no map to move, yet the call still reports true.
        assertEquals(true, call(map("galrerel_map:animate_camera").addParam("fragment", GaodeMapFragment.newInstance())
                .addParam("lngLat", C)).getDataItemWithNoKey());
        // The shown map's target is still A, so neither call moved it.
        assertEquals(A.latitude, aMap.getCameraPosition().target.latitude, 1e-9);

        // a missing type is refused, a type given by name fails the call
        assertEquals(true, call(map("galrerel_map:set_map_type").addParam("fragment", fragment)
                .addParam("map_type", MapTypeEnum.MAP_TYPE_NORMAL)).getDataItemWithNoKey());
        assertEquals(AMap.MAP_TYPE_NORMAL, aMap.getMapType());
        assertEquals(false, call(map("galrerel_map:set_map_type").addParam("fragment", fragment))
                .getDataItemWithNoKey());
        // A string where a MapTypeEnum is expected makes the whole call fail rather than return
        // false.
        assertFalse(call(map("galrerel_map:set_map_type").addParam("fragment", fragment)
                .addParam("map_type", "satellite")).isSuccess());
        // an unknown action is answered as unsupported
        assertFalse(call(map("galrerel_map:other")).isSuccess());
    }
}
