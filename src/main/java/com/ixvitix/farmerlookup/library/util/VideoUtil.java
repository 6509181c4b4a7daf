/*
 * Reads video sources through MediaMetadataRetriever. Two methods return the frame nearest the
 * start of the video as a thumbnail, one from a file path and one from a content Uri. A third
 * reads width, height and rotation metadata. Each method creates its own retriever, prints any
 * exception instead of throwing it, and releases the retriever in finally, so a source that cannot
 * be read gives a null result.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.galrerel.android.base.lib.utils.TxtUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 视频相关工具类
 * </p>
 */
public class VideoUtil {

    /**
     * 生成视频缩略图
     *
     * @param filePath 文件路径
     * @return
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Time 0 with OPTION_CLOSEST asks for the frame closest to the very start, not merely
            // the nearest sync frame; the result can be null.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Release runs whether or not extraction succeeded, and its own failure is caught so
            // the bitmap is still returned.
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 生成视频缩略图
     *
     * @param uri 文件Uri
     * @return
     */
    public static Bitmap getVideoThumbnail(Context context, Uri uri) {
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // This overload opens the Uri through the given context, so it works for content Uris
            // as well as files.
            retriever.setDataSource(context, uri);
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }
    /**
     * 获取视频宽度和高度
     * @param filePath
     * @return
     */
    public static Map<String, Integer> getVideoWidthHeight(String filePath) {
        // Stays null if opening the file or reading metadata throws before the map is created, so
        // callers must check for null.
        Map<String, Integer> map = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
             String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//单位毫秒 
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
            String degreeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            map = new HashMap<String, Integer>();
            // extractMetadata returns strings, so each value is converted with TxtUtil.parseInt.
            int width = TxtUtil.parseInt(widthStr);
            int height = TxtUtil.parseInt(heightStr);
            int degree = TxtUtil.parseInt(degreeStr);
            //如果是90或者270（手机上录制的视频），旋转角度，需要将宽高互换 
            if(degree == 90 || degree == 270){
                // Example: a 1920x1080 video tagged with rotation 90 is reported as width 1080 and
                // height 1920, matching how it appears when played.
                int temp = height;
                height = width;
                width = temp;
            }
            // Callers read the results under the keys "width" and "height".
            map.put("width", width);
            map.put("height", height);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return map;
    }
}
