/*
 * Turns bitmaps or raw bytes into single-line Base64 text; the bitmap path compresses to JPEG and
 * then reuses the byte path.
 */
package com.ixvitix.farmerlookup.library.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Base64 编码工具
 */
public class Base64Util {

    /**
     * 图片按 JPEG 压缩后编码，null 返回 null
     */
    public static String bitmap2StrByBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is the top JPEG setting; JPEG keeps no transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bytes2StrByBase64(bos.toByteArray());
    }

    public static String bytes2StrByBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // NO_WRAP omits the line breaks Base64.DEFAULT would insert, giving one unbroken string.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
