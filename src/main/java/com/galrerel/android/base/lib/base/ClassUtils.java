/*
 * Finds the concrete classes in a package and its subpackages that can be assigned to a given
 * type, and creates one instance of each through its no-arg constructor. getClassNames collects
 * the names into a sorted set from the app's dex file when the context's loader is a
 * BaseDexClassLoader, and then from each resource URL for the package path. Directory URLs are
 * walked by addClassNames and jar URLs by their entries. getObjectsWithInterface then loads and
 * filters each name and adds the instances it manages to create.
 */
package com.galrerel.android.base.lib.base;

import android.content.Context;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 在指定包下查找实现了某接口的类，并创建其实例
 * (设备上扫描 apk 的 dex，否则从类路径的目录和 jar 中扫描 .class 文件)
 */
public class ClassUtils {

    public static <T> List<T> getObjectsWithInterface(Context context, Class<T> clazz, String packageName) {
        List<T> objectList = new ArrayList<>();
        ClassLoader classLoader = context.getClassLoader();
        for (String className : getClassNames(context, packageName)) {
            Class<?> cls;
            try {
                // Passing false loads the class without running its static initializers, so
                // classes that fail the filter below are never initialized.
                cls = Class.forName(className, false, classLoader);
            } catch (ClassNotFoundException | LinkageError e) {
                // 依赖缺失的类跳过
                continue;
            }
            // isAssignableFrom also matches clazz itself, and interfaces and abstract classes
            // cannot be instantiated, so they are excluded here.
            if (clazz.isAssignableFrom(cls) && !cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
                try {
                    objectList.add(clazz.cast(cls.newInstance()));
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return objectList;
    }

    // 包下所有类名(按名称排序)
    private static Set<String> getClassNames(Context context, String packageName) {
        ClassLoader classLoader = context.getClassLoader();
        // The TreeSet removes names found by both the dex scan and the resource scan, and keeps
        // them in name order, which sets the order of the returned objects.
        Set<String> classNames = new TreeSet<>();
        String packagePath = packageName.replace('.', '/');
        try {
            if (classLoader instanceof BaseDexClassLoader) {
                // 设备上应用的类在 apk 的 dex 中，没有 .class 文件
                DexFile dexFile = new DexFile(context.getPackageCodePath());
                Enumeration<String> dexEntries = dexFile.entries();
                while (dexEntries.hasMoreElements()) {
                    String name = dexEntries.nextElement();
                    // The trailing dot limits matches to the package and its subpackages: "com.a"
                    // matches "com.a.b.C" but not "com.ab.C".
                    if (name.startsWith(packageName + ".")) {
                        classNames.add(name);
                    }
                }
                dexFile.close();
            }
            Enumeration<URL> urls = classLoader.getResources(packagePath);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // Decoding turns escapes in the URL path, such as %20, back into the
                    // characters of the real file path.
                    File dir = new File(URLDecoder.decode(url.getFile(), "UTF-8"));
                    addClassNames(dir, packageName, classNames);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jarFile.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(packagePath + "/") && name.endsWith(".class")) {
                            // Cutting the six characters of ".class" and swapping slashes turns
                            // "com/a/B.class" into "com.a.B".
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An IOException ends the scan, and the names collected up to that point are still
            // returned.
            e.printStackTrace();
        }
        return classNames;
    }

    private static void addClassNames(File dir, String packageName, Set<String> classNames) {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // Each subdirectory adds one segment to the package name, so the class names it
                // yields carry the full dotted path.
                addClassNames(file, packageName + "." + name, classNames);
            } else if (name.endsWith(".class")) {
                classNames.add(packageName + "." + name.substring(0, name.length() - 6));
            }
        }
    }
}
