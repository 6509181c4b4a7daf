/*
 * Checks that RepairModel sends a repair record with its image list to the backend, which stores
 * the record and lists it back. It also checks that a refused submission comes back as a Result
 * that keeps the server's status code and message. Each model call is wrapped in await with a
 * label, and the test reads the outcome from the Result's value, code and error fields.
 */
package com.ixvitix.farmerlookup.library.model;

import com.google.gson.JsonObject;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.bean.DeviceRepairBean;
import com.ixvitix.farmerlookup.library.model.bean.RepairBean;
import com.ixvitix.farmerlookup.library.model.bean.RepairImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RepairModelTest extends LibraryTestSupport {

    @Test
    public void addRepairWithImageThenList() {
        RepairBean repair = new RepairBean();
        repair.setContactName("张三");
        repair.setDescribe("水泵不出水");
        RepairImageBean image = new RepairImageBean();
        image.setType(1);
        image.setMediaUrl("http://files-host.example/repair/pump.jpg");
        Result<RepairBean> added = await("add repair", r -> RepairModel.getInstance()
                .addDeviceRepairInfo("demo", repair, Collections.singletonList(image), r));
        // The backend's repairs array already holds one record at index 0. So the new record gets
        // id 2 and is stored at index 1, and the list below has two entries.
        assertEquals(2, added.value.getId());
        assertEquals(0, added.value.getStatus());

        // Reads the raw JSON the backend kept, to check the request's field names. The enterprise
        // code is sent as EnterpriseCode, and each image URL as MaxVideoRoute inside
        // FeedbackMediaList.
        JsonObject stored = backend.getState().repairs.get(1).getAsJsonObject();
        assertEquals("demo", str(stored, "EnterpriseCode"));
        assertEquals("http://files-host.example/repair/pump.jpg",
                str(stored.getAsJsonArray("FeedbackMediaList").get(0).getAsJsonObject(), "MaxVideoRoute"));

        Result<List<DeviceRepairBean>> list = await("repair list", r -> RepairModel.getInstance().getDeviceRepairList(1, 10, "demo", r));
        // Sorting by DeviceRepairBean's own ordering puts the new repair at index 0, whatever
        // order the server returned.
        Collections.sort(list.value);
        assertEquals("水泵不出水", list.value.get(0).getRepair().getDescribe());
        assertEquals(2, list.value.size());
    }

    /** A server refusal keeps the server's code, with its message in the throwable. */
    @Test
    public void refusedRepairKeepsServerCode() {
        // A null repair and a null image list make the backend refuse with code 500.
        Result<RepairBean> refused = await("empty repair", r -> RepairModel.getInstance().addDeviceRepairInfo("demo", null, null, r));
        assertNull(refused.value);
        assertEquals(Integer.valueOf(500), refused.code);
        assertEquals("报修信息为空", refused.error.getMessage());
    }
}
