/*
 * Checks that UploadFile.upFile sends each file of a list to the backend under the given folder.
 * The callback receives one list holding a result per input file, in input order. A file that does
 * not exist leaves null in its slot and nothing on the backend, so three inputs give three slots
 * but two stored uploads.
 */
package com.ixvitix.farmerlookup.library.upload;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.ixvitix.farmerlookup.library.LibraryTestSupport;
import com.ixvitix.farmerlookup.library.model.bean.ImgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UploadFileTest extends LibraryTestSupport {

    /**
     * A batch goes as one SOAP request per file, each file whole (offset 1 of 1); every result lands in its
     * file's slot, and a file that cannot be read leaves its slot empty.
     */
    @Test
    public void batchArrivesWholeWithResultsInTheirSlots() throws Exception {
        File dir = BasicApplication.getContext().getCacheDir();
        // 20000 random bytes from the fixed seed 7, so the same content is written on each run and
        // compared byte for byte after the upload.
        byte[] report = new byte[20000];
        new Random(7).nextBytes(report);
        File first = new File(dir, "report.bin");
        Files.write(first.toPath(), report);
        File second = new File(dir, "notes.txt");
        Files.write(second.toPath(), "水泵不出水".getBytes("UTF-8"));

        ArrayList<ArrayList<ImgInfoBean>> finished = new ArrayList<>();
        // The missing file sits in the middle, which shows that the third file's result is not
        // shifted into the empty slot.
        new UploadFile().upFile(Arrays.asList(first, new File(dir, "missing.bin"), second), "repair/demo", finished::add);
        waitFor("uploads", () -> !finished.isEmpty());

        ArrayList<ImgInfoBean> slots = finished.get(0);
        assertEquals(3, slots.size());
        assertEquals("true", slots.get(0).getStatus());
        assertNull(slots.get(1));
        assertEquals("true", slots.get(2).getStatus());
        // Uploads are stored under folder plus file name, so repair/demo and report.bin give the
        // key repair/demo/report.bin.
        assertArrayEquals(report, backend.getState().uploads.get("repair/demo/report.bin"));
        assertEquals("水泵不出水", new String(backend.getState().uploads.get("repair/demo/notes.txt"), "UTF-8"));
        assertEquals(2, backend.getState().uploads.size());
    }
}
