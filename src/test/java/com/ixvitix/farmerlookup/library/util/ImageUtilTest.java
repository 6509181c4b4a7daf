/*
 * Checks that ImageUtil loads an image URL into an ImageView and reports through CommonCallback.
 * It also checks that ImageUtil writes a bitmap to a file path, returning whether the write
 * succeeded.
 */
package com.ixvitix.farmerlookup.library.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.galrerel.foursituation.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest extends AppTestSupport {

    /** An image named by URL is fetched from the stand-in into the view; a bitmap is saved to a file. */
    @Test
    public void displayFromServerAndSaveBitmap() {
        ImageView view = new ImageView(BasicApplication.getContext());
        // Collects whichever callback fires first. Keeping the error as well lets the assertion
        // message show it instead of only failing the type check.
        List<Object> outcome = new ArrayList<>();
        ImageUtil.display(view, "http://static.example/cq/CQ0001/101_min.png", new ImageUtil.CommonCallback() {
            @Override
            public void onSuccess(Drawable result) {
                outcome.add(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                outcome.add(ex);
            }
        });
        waitFor("image", () -> !outcome.isEmpty());
        assertTrue(String.valueOf(outcome.get(0)), outcome.get(0) instanceof Drawable);
        assertNotNull(view.getDrawable());

        File file = new File(BasicApplication.getContext().getCacheDir(), "shot.jpg");
        // An 8 by 8 bitmap is enough for saveBitmap to return true and write a non-empty file. A
        // null bitmap gives false instead of an exception.
        assertTrue(ImageUtil.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), file.getPath()));
        assertTrue(file.length() > 0);
        assertFalse(ImageUtil.saveBitmap(null, file.getPath()));
    }
}
