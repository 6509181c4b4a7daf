/*
 * Converts a Retrofit response body into a file on disk. It first works out a target path, then
 * passes the body and that path to FileUtils.writeResponseBodyToDisk and returns the file it gives
 * back.
 */
package com.cm.retrofit2.converter.file;

import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cm.retrofit2.converter.file.body.ProgressResponseBody;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class FileConverter implements Converter<ResponseBody, File> {
    /**
     * The converter holds no instance fields, so this one instance can be shared by every call.
     */
    static final FileConverter INSTANCE = new FileConverter();

    /**
     * 根据流写入文件
     */
    @Override
    public File convert(ResponseBody value) throws IOException {
        return FileUtils.writeResponseBodyToDisk(value, getSaveFilePath(value));
    }

    @Nullable
    private String getSaveFilePath(ResponseBody value) {
        String filePath = null;
        String realFileName = null;
        try {
            // Reads the body's private delegate field by reflection, since the save path and file
            // name live on the wrapped ProgressResponseBody. If the field is missing or cannot be
            // read, the trace is printed and the defaults below are used.
            Field delegate = value.getClass().getDeclaredField("delegate");
            delegate.setAccessible(true);
            ResponseBody responseBody = (ResponseBody) delegate.get(value);
            if (responseBody instanceof ProgressResponseBody) {
                ProgressResponseBody DownResponseBody = (ProgressResponseBody) responseBody;
                filePath = DownResponseBody.getSavePath();
                realFileName = DownResponseBody.getFileName();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // When no name is known, the current time in milliseconds plus ".tmp" is used as the name.
        if (TextUtils.isEmpty(realFileName)) {
            realFileName = System.currentTimeMillis() + ".tmp";
        }

        // An existing directory gets the file name appended; any other non-empty path is taken as
        // the full file path.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).isDirectory()) {
            filePath += File.separator + realFileName;
        }

        // With no path at all, the file goes in the external storage root.
        return TextUtils.isEmpty(filePath) ? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + realFileName : filePath;
    }

    public static final String SAVE_PATH = "savePath2016050433191";
}
