/*
 * Stores objects in files with Java serialization and reads them back. One fixed file in the
 * private "serialize" directory holds a list of AreaImage entries: saveObject(Object) writes it,
 * readAreaImageList reads it, and findUrl picks an image URL from that list by type. Failed reads
 * return null and failed writes return false; neither throws.
 */
package com.ixvitix.farmerlookup.library.util;

import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.model.bean.AreaImage;
import com.galrerel.android.sdk.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Objects;

/**
 * 序列化存储工具类.
 */
public class SerializeUtil {

    /**
     * 读取文件并反序列化.
     *
     * @param path 文件路径
     * @return 序列化对象
     */
    public static Object readObject(String path) {
        ObjectInputStream ois = null;
        Object result = null;
        try {
            // 创建反序列化对象，读取文件
            ois = new ObjectInputStream(new FileInputStream(new File(path)));
            // Any failure lands in the catch below and leaves result null, such as a missing file,
            // stored data that no longer matches its class, or a null path.
            result = ois.readObject();
            LogUtil.d("Read serialize object:" + result);
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
            // 等同于：ois.close()
            if (ois != null) {
                try {
                    ois.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 通过序列化将一个实例存储到file文件中.
     *
     * @param obj  序列化对象
     * @param path 文件路径
     * @return Save result
     */
    public static boolean saveObject(Object obj, String path) {
        ObjectOutputStream oos = null;
        boolean result = true;
        try {
            // 创建序列化对象，将对象写入文件
            oos = new ObjectOutputStream(new FileOutputStream(new File(path)));
            oos.writeObject(obj);
            LogUtil.d("Write serialize object:" + obj);
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return and closes the stream, and the result
            // stays false.
            return false;
        } finally {
            // 等同于：oos.close()
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed close can mean buffered bytes never reached the file, so it also counts
                // as a failed save.
                result = false;
            }
        }
        return result;
    }

    public static boolean saveObject(Object obj) {
        return saveObject(obj, DirectoryUtil.getPrivateDir("serialize") + "/AreaImageList.xlh");
    }

    public static List<AreaImage> readAreaImageList() {
        // Unchecked cast: a stored object that is not a List throws ClassCastException here, and
        // the element type is only checked when elements are used. A missing file gives null.
        return (List<AreaImage>) readObject(DirectoryUtil.getPrivateDir("serialize") + "/AreaImageList.xlh");
    }

    public static String findUrl(List<AreaImage> areaImageList, String imageType) {
        if (ListUtil.isEmpty(areaImageList) || TextUtils.isEmpty(imageType)) {
            return null;
        }
        // Returns the first match, so for entries typed "a", "b", "a" and imageType "a", the first
        // entry's URL wins. Null entries are skipped.
        for (AreaImage img : areaImageList) {
            if (img == null) {
                continue;
            }
            if (Objects.equals(imageType, img.getImageType())) {
                return img.getImageUrl();
            }
        }
        return null;
    }
}
