/*
 * Checks VideoUtil's thumbnail and size reading through Robolectric's
 * ShadowMediaMetadataRetriever, which answers from frames, metadata and exceptions registered per
 * path. A 1920 by 1080 clip marked with rotation 90 must be reported as 1080 wide and 1920 high. A
 * path registered to throw must give null from both methods.
 */
package com.ixvitix.farmerlookup.library.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The device's media reader is Robolectric's; the clips' facts are registered as a phone would read them. */
@RunWith(RobolectricTestRunner.class)
public class VideoUtilTest {

    @Test
    public void thumbnailAndSizeOfTurnedClip() {
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // The thumbnail comes back as this 16 by 9 frame with its size intact, so
        // getVideoThumbnail returns it without scaling.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/clip.mp4", 0, frame);
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // Setting this path as the data source throws IllegalArgumentException, which both
        // VideoUtil methods catch and turn into null.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/broken.mp4"),
                new IllegalArgumentException("unreadable"));

        Bitmap thumbnail = VideoUtil.getVideoThumbnail("/sdcard/clip.mp4");
        assertEquals(16, thumbnail.getWidth());
        assertEquals(9, thumbnail.getHeight());
        // recorded turned by 90 degrees: width and height swap
        Map<String, Integer> size = VideoUtil.getVideoWidthHeight("/sdcard/clip.mp4");
        assertEquals(Integer.valueOf(1080), size.get("width"));
        assertEquals(Integer.valueOf(1920), size.get("height"));
        assertNull(VideoUtil.getVideoThumbnail("/sdcard/broken.mp4"));
        assertNull(VideoUtil.getVideoWidthHeight("/sdcard/broken.mp4"));
    }
}
