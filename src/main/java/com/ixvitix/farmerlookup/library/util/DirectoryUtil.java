/*
 * Resolves a private app directory by name through BasicApplication's context, so callers need no
 * Context of their own.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;

import com.galrerel.android.base.lib.base.BasicApplication;

/**
 * 目录工具
 */
public class DirectoryUtil {

    /**
     * 应用私有目录 app_<name>，不存在则创建
     */
    public static String getPrivateDir(String name) {
        return BasicApplication.getContext().getDir(name, Context.MODE_PRIVATE).getAbsolutePath();
    }
}
