/*
 * Tests the captured-images tab (index 2). Three images load, the arrows step through them and
 * wrap at both ends, a click on the list jumps to an image, and the action command starts a
 * slideshow that a second press stops.
 */
package com.galrerel.foursituation.module.system.shang.capture;

import android.widget.RadioButton;

import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingTestSupport;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The images the 墒情 camera captured in the last seven days, stepped through and played as a slideshow. */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobTest extends ShangQingTestSupport {

    /**
     * Formatting with 1, 2 or 3 gives the expected URL of each image.
     */
    private static final String IMG = "http://static.example/capture/D10000001/%d_min.png";

    @Test
    public void browsesAndPlaysCapturedImages() {
        ShangQingActivity activity = openShangQing();
        CaptureFragment page = showTab(activity, 2, CaptureFragment.class);
        CaptureViewModel vm = vm(page, CaptureViewModel.class);
        waitFor("images", () -> vm.items.size() == 3);
        // The first image is shown as soon as the list loads.
        assertEquals(String.format(IMG, 1), vm.imgUrl.get());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("墒情摄像头"));

        vm.rightOnClickCommand.execute();
        assertEquals(String.format(IMG, 2), vm.imgUrl.get());
        vm.leftOnClickCommand.execute();
        vm.leftOnClickCommand.execute();
        // Left from image 2 gives 1, and left again wraps to the last image, 3.
        assertEquals(String.format(IMG, 3), vm.imgUrl.get());
        // The index is zero-based, so 1 selects image 2.
        vm.onItemClick(1);
        assertEquals(String.format(IMG, 2), vm.imgUrl.get());

        // the slideshow starts after the shown image and goes round
        vm.actionOnClickCommand.execute();
        // Started on image 2, the slideshow shows 3 and then wraps to 1.
        waitFor("slide 3", () -> String.format(IMG, 3).equals(vm.imgUrl.get()));
        waitFor("slide 1", () -> String.format(IMG, 1).equals(vm.imgUrl.get()));
        vm.actionOnClickCommand.execute();
        settle(1200);
        String stopped = vm.imgUrl.get();
        settle(1200);
        // The image stays the same across a second 1200 ms wait, which shows the second press
        // stopped the slideshow.
        assertEquals(stopped, vm.imgUrl.get());

        // 快速 is the shortest time per image
        findView(page.getView(), RadioButton.class, "快速").performClick();
        // getCurrentSpeed reads 300 after 快速 is clicked.
        assertEquals(300, vm.getCurrentSpeed());
    }
}
