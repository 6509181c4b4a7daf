/*
 * Holds one eagerly created instance, reachable only through getInstance.
 */
package com.galrerel.webapp.common;

public class CommonSingleton {
    private static final CommonSingleton ourInstance = new CommonSingleton();

    public static CommonSingleton getInstance() {
        return ourInstance;
    }

    private CommonSingleton() {
    }
}
