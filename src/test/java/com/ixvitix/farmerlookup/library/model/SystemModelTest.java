/*
 * Checks SystemModel.getVersion. For the library's own app, the version comes back wrapped in a
 * ResultEntity with code 200 and name 1.0.0. The three-argument form with an unknown app name
 * still yields an entity, but with code 500.
 */
package com.ixvitix.farmerlookup.library.model;

import com.galrerel.android.base.data.result.ResultEntity;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.bean.VersionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SystemModelTest extends LibraryTestSupport {

    /** The bare version bean is wrapped with its string code as the entity's code. */
    @Test
    public void versionOfTheLibraryAppAndOfAnUnknownOne() {
        Result<ResultEntity<VersionBean>> version = await("version", r -> SystemModel.getInstance().getVersion("zh", r));
        assertEquals(200, version.value.getCode());
        assertEquals("1.0.0", version.value.getData().getVersionName());
        Result<ResultEntity<VersionBean>> unknown = await("unknown app", r -> SystemModel.getInstance().getVersion("other", "zh", r));
        assertEquals(500, unknown.value.getCode());
    }
}
