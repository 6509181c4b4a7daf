/*
 * Closes any number of closeables in order and skips nulls.
 */
package com.galrerel.android.base.lib.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtils {

    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // An IOException is only printed, so the loop still closes the remaining
                    // closeables.
                    e.printStackTrace();
                }
            }
        }
    }
}
