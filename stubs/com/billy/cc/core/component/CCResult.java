// Stand-in for the CC component bus library (com.billy.cc.core.component), not served by any registry:
// written from this project's calls.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of a component call: success flag, error message and keyed data.
 */
public class CCResult {
    private static final String KEY_NO_KEY = "<KEY_DEFAULT>";

    private final boolean success;
    private final String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    private CCResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public static CCResult success() {
        return new CCResult(true, null);
    }

    public static CCResult success(String key, Object value) {
        CCResult result = success();
        result.data.put(key, value);
        return result;
    }

    public static CCResult successWithNoKey(Object value) {
        return success(KEY_NO_KEY, value);
    }

    public static CCResult errorUnsupportedActionName() {
        return error("不支持的操作");
    }

    static CCResult error(String message) {
        return new CCResult(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getDataItem(String key) {
        return data.get(key);
    }

    public Object getDataItemWithNoKey() {
        return data.get(KEY_NO_KEY);
    }

    @Override
    public String toString() {
        return "CCResult{success=" + success + ", errorMessage=" + errorMessage + ", data=" + data + "}";
    }
}
