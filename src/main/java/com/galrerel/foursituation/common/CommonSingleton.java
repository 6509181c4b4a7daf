/*
 * Eagerly created single instance, reachable only through getInstance because the constructor is
 * private.
 */
package com.galrerel.foursituation.common;

/**
 * 单例模板
 */
public class CommonSingleton {
    private static final CommonSingleton ourInstance = new CommonSingleton();
    public static CommonSingleton getInstance(){
        return ourInstance;
    }
    private CommonSingleton(){

    }
}
