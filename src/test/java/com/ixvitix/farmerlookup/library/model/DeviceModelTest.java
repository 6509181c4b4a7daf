/*
 * Calls DeviceModel against the demo host and checks replies, backend state, and the static key
 * and status helpers. Each await returns once the callback has run. The first test switches a pump
 * on and off, then reads the control list, statistics and control records. The second checks list
 * sizes, counts and lookups. The third checks the codes of odd replies and the key and status
 * conversions.
 */
package com.ixvitix.farmerlookup.library.model;

import com.galrerel.android.base.data.result.ResultEntity;
import com.google.gson.JsonObject;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.bean.AdvancedBean;
import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;
import com.ixvitix.farmerlookup.library.model.bean.FieldBean;
import com.ixvitix.farmerlookup.library.model.bean.StatisticsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.State.find;
import static backend.State.list;
import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceModelTest extends LibraryTestSupport {

    /** Switching a pump from its field's control list changes it on the stand-in and counts in the statistics. */
    @Test
    public void switchPumpFromControlList() {
        useDemoHost();
        Result<ResultEntity<List<DeviceBean>>> controls = await("control list", r -> DeviceModel.getInstance().getControlList("一号地块", null, r));
        List<DeviceBean> list = controls.value.getData();
        assertEquals(3, list.size());
        assertEquals("远程控制开关", list.get(0).getDeviceSensor());
        DeviceBean pump = list.get(1);
        assertEquals("1号水泵", pump.getDeviceName());

        // getSwitchStatus(1) supplies the value sent for on; the stored row reads True afterwards.
        Result<ResultEntity<String>> on = await("switch on", r -> DeviceModel.getInstance().deviceControl(
                String.valueOf(pump.getDeviceID()), DeviceModel.getSwitchStatus(1), "admin", pump.getDeviceUseComp(), r));
        assertEquals(200, on.value.getCode());
        // The pump's row in the backend is found by IE_ID 50, the same id the switch-off call
        // below sends directly.
        JsonObject stored = find(backend.getState().controls, "IE_ID", "50");
        assertEquals("True", str(stored, "IE_Realtime_Data"));
        Result<ResultEntity<List<DeviceBean>>> all = await("all controls", r -> DeviceModel.getInstance().getAllControlList(1, r));
        // Item 1 of the full control list reads as on through getDeviceStatus, so the switch also
        // shows in a freshly fetched list.
        assertTrue(DeviceModel.getDeviceStatus(all.value.getData().get(1).getDeviceRealtimeData()));

        Result<StatisticsBean> stats = await("statistics", r -> DeviceModel.getInstance().getStatisticsData(1, "水泵", r));
        assertEquals(3, stats.value.getTotalNumber());
        // lastTime must fall within a minute of now, so the switch just made counts as the latest
        // record.
        assertTrue(System.currentTimeMillis() - stats.value.getLastTime() < 60000);

        // The lambda parameter is typed explicitly because the result is discarded and nothing
        // else fixes await's type parameter.
        await("switch off", (Result<ResultEntity<String>> r) -> DeviceModel.getInstance().deviceControl("50", DeviceModel.getSwitchStatus(0), "admin", "PLC01", r));
        assertEquals("False", str(stored, "IE_Realtime_Data"));
        List<JsonObject> records = list(backend.getState().controlRecords);
        // Switching off gives the newest control record an End value, closing the record the
        // switch-on opened.
        assertNotNull(str(records.get(records.size() - 1), "End"));
    }

    @Test
    public void listsCountsAndAdvancedControls() {
        useDemoHost();
        // The device list must have as many entries as the backend holds devices, so no device is
        // filtered out.
        assertEquals(backend.getState().devices.size(), await("devices", (Result<List<DeviceBean>> r) ->
                DeviceModel.getInstance().getDeviceList(r)).value.size());
        Map<String, Integer> counts = await("status", (Result<Map<String, Integer>> r) -> DeviceModel.getInstance().getControlStatus(r)).value;
        assertEquals(Integer.valueOf(4), counts.get("控制设备"));
        assertEquals(Integer.valueOf(8), counts.get("墒情传感器"));

        // fields go as one comma-joined string, a null field is dropped; the grouped reply is flattened
        Result<ResultEntity<List<DeviceBean>>> sensors = await("sensors", r ->
                DeviceModel.getInstance().getControlList(Arrays.asList("一号地块", null, "二号地块"), r));
        // The expected count keeps every sensor-type device outside 三号地块, which the test treats as
        // the only field not requested.
        long expected = list(backend.getState().devices).stream().filter(d -> str(d, "IE_Type").contains("传感器")
                && !"三号地块".equals(str(d, "IE_Field"))).count();
        assertEquals(expected, sensors.value.getData().size());

        Result<ResultEntity<List<DeviceBean>>> all = await("all controls", r -> DeviceModel.getInstance().getAllControlList(1, r));
        assertEquals(4, all.value.getData().size());
        assertEquals("远程控制开关", all.value.getData().get(0).getDeviceSensor());
        assertEquals(2, await("advanced", (Result<ResultEntity<List<AdvancedBean>>> r) ->
                DeviceModel.getInstance().getAdvancedControlList(r)).value.getData().size());
        // the JSONP equipment model is unwrapped to its one row
        Result<ResultEntity<DeviceBean>> info = await("device info", r -> DeviceModel.getInstance().getDeviceInfo(11, r));
        assertEquals(200, info.value.getCode());
        assertEquals("土壤温度20cm", info.value.getData().getDeviceName());
        // an unknown device has no row: the failure reaches the caller as -1
        Result<ResultEntity<DeviceBean>> unknown = await("unknown device info", r -> DeviceModel.getInstance().getDeviceInfo(9999, r));
        // code is set only through onResult, so a non-null -1 shows the failure callback ran
        // instead of onSuccess.
        assertEquals(Integer.valueOf(-1), unknown.code);
        assertEquals("一号地块", await("fields", (Result<List<FieldBean>> r) ->
                DeviceModel.getInstance().getFieldList(1, r)).value.get(0).getName());
    }

    @Test
    public void controlRepliesAndKeyRules() {
        useDemoHost();
        // any reply reaches onSuccess, whatever its code
        Result<ResultEntity<String>> unknown = await("unknown device", r -> DeviceModel.getInstance().deviceControl("999", "True", "admin", "", r));
        assertEquals(500, unknown.value.getCode());
        // deviceControlOld delivers a plain message string and still changes the stored row, here
        // for IE_ID 51.
        Result<String> old = await("old switch", r -> DeviceModel.getInstance().deviceControlOld("51", "True", "admin", "PLC01", r));
        assertEquals("操作成功", old.value);
        assertEquals("True", str(find(backend.getState().controls, "IE_ID", "51"), "IE_Realtime_Data"));
        Result<StatisticsBean> none = await("no records", r -> DeviceModel.getInstance().getStatisticsData(1, "风机", r));
        assertEquals(0, none.value.getTotalNumber());
        assertNull(none.value.getLastTime());

        // A key built from a serial and camera number 2 still parses back to both parts after a
        // .hd suffix is appended.
        String key = DeviceModel.generateKey("D10000001", 2) + ".hd";
        assertEquals("D10000001", DeviceModel.parseDeviceSerial(key));
        assertEquals(2, DeviceModel.parseCameraNo(key));
        // A serial with no camera part gives camera number -1.
        assertEquals(-1, DeviceModel.parseCameraNo("D10000001"));
        for (int i = 0; i < 3; i++) {
            // Status names match regardless of case: the upper-cased name for each index from 0 to
            // 2 maps back to that index.
            assertEquals(i, DeviceModel.getIndexByStatus(DeviceModel.getStatusByIndex(i).toUpperCase()));
        }
        // A null status falls back to index 1.
        assertEquals(1, DeviceModel.getIndexByStatus(null));
    }
}
