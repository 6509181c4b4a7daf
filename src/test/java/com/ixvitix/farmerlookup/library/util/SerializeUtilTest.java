/*
 * Checks SerializeUtil's saving and reading of an AreaImage list, and its lookup of an image URL
 * by type. Nothing is saved before the test, so the first read gives null.
 */
package com.ixvitix.farmerlookup.library.util;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.google.gson.reflect.TypeToken;
import com.ixvitix.farmerlookup.library.model.bean.AreaImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SerializeUtilTest {

    @Test
    public void imagesRoundTripAndUrlLookup() {
        assertNull(SerializeUtil.readAreaImageList());
        // The list is built to exercise the lookup rules below. Index 0 is null, indexes 1 and 2
        // share type logo, and index 3 is map. The TypeToken gives JsonUtil the element type
        // AreaImage.
        List<AreaImage> images = JsonUtil.fromJson("[null,{\"Image_Type\":\"logo\",\"Image_Url\":\"a.png\"},"
                + "{\"Image_Type\":\"logo\",\"Image_Url\":\"b.png\"},{\"Image_Type\":\"map\",\"Image_Url\":\"m.png\"}]",
                new TypeToken<List<AreaImage>>() {
                });
        assertTrue(SerializeUtil.saveObject(images));
        List<AreaImage> read = SerializeUtil.readAreaImageList();
        // All four entries, the null one included, survive the round trip.
        assertEquals(4, read.size());
        // the first image of the type wins; null entries are skipped; no match, no list or no type give null
        assertEquals("a.png", SerializeUtil.findUrl(read, "logo"));
        assertEquals("m.png", SerializeUtil.findUrl(read, "map"));
        assertNull(SerializeUtil.findUrl(read, "bg"));
        assertNull(SerializeUtil.findUrl(null, "logo"));
        assertNull(SerializeUtil.findUrl(read, ""));
        // an unwritable path fails without throwing
        assertEquals(false, SerializeUtil.saveObject(images, new File(BasicApplication.getContext().getCacheDir(), "no/such/dir/x").getPath()));
    }
}
