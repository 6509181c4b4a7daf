/*
 * Static helpers that read and write fields and call instance or static methods by name through
 * reflection, opening private members with setAccessible, plus a walk up the superclass chain.
 * Field and method lookups use only the runtime class's own declared members, so an inherited
 * member is not found and raises NoSuchFieldException or NoSuchMethodException. The short
 * callMethod and callStaticMethod forms pass null type and argument arrays, which reflection
 * treats as no parameters.
 */
package com.galrerel.android.base.lib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 功能描述：反射工具类
 *
 */

public class ReflectionUtil {

    /**
     * 功能描述：获取指定对象中成员变量的值
     *
     * @param obj       对象
     * @param fieldName 成员变量名称
     * @return
     */
    public static Object getValue(Object obj, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // obj must be non-null here, unlike the typed overload, which returns null for a null obj.
        Field f = obj.getClass().getDeclaredField(fieldName);
        // Lets private and protected fields be read as well as public ones.
        f.setAccessible(true);
        Object o = f.get(obj);
        return o;
    }

    /**
     * 功能描述:获取指定对象中成员变量的值
     *
     * @param obj       对象
     * @param fieldName 成员变量名称
     * @param clazz     变量类型
     * @param <T>
     * @return
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    public static <T> T getValue(Object obj, String fieldName, Class<T> clazz) throws NoSuchFieldException, IllegalAccessException {
        // A null obj yields null rather than an exception.
        if (null != obj) {
            Class<?> objClass = (Class<?>) obj.getClass();
            if (null != objClass) {
                Field f = objClass.getDeclaredField(fieldName);
                if (null != f) {
                    f.setAccessible(true);
                    // The cast is unchecked, so a field of another type fails only where the
                    // caller uses the result, with a ClassCastException.
                    T result = (T) f.get(obj);
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 功能描述：设置指定对象的成员变量值
     *
     * @param obj       对象
     * @param valueName 成员变量名称
     * @param value     要设置的值
     */
    public static void setValue(Object obj, String valueName, Object value) throws NoSuchFieldException,
            SecurityException, IllegalArgumentException, IllegalAccessException {
        if (null != obj) {
            Class<?> c = (Class<?>) obj.getClass();
            if (null != c) {
                Field f = c.getDeclaredField(valueName);
                if (null != f) {
                    f.setAccessible(true);
                    f.set(obj, value);
                }
            }
        }
    }

    /**
     * 功能描述：执行某对象方法
     *
     * @param obj           对象
     * @param methodName    方法名
     * @return
     */
    public static Object callMethod(Object obj, String methodName) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Null arrays select the declared method with no parameters and invoke it with no
        // arguments.
        return callMethod(obj, methodName, null, null);
    }

    public static Object callMethod(Object obj, String methodName,
                                    Class[] paramClazz, Object[] parameterType) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (null != obj) {
            Class<?> c = obj.getClass();
            if (null != c) {
                // paramClazz must match the declared parameter types exactly for the lookup to
                // succeed.
                Method m = c.getDeclaredMethod(methodName, paramClazz);
                if (null != m) {
                    m.setAccessible(true);
                    // An exception thrown inside the target method arrives wrapped in
                    // InvocationTargetException.
                    return m.invoke(obj, parameterType);
                }
            }
        }
        return null;
    }

    /**
     * 功能描述：执行某类的静态方法
     *
     * @param clazz          类
     * @param methodName     方法名称
     * @return
     */
    public static Object callStaticMethod(Class<?> clazz, String methodName) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return callStaticMethod(clazz, methodName, null, null);
    }

    public static Object callStaticMethod(Class<?> clazz, String methodName,
                                          Class[] paramClazz, Object[] parameterType) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (null != clazz) {
            Method m = clazz.getDeclaredMethod(methodName, paramClazz);
            if (null != m) {
                m.setAccessible(true);
                // A null receiver is accepted because the method is static.
                return m.invoke(null, parameterType);
            }
        }
        return null;
    }


    /**
     * 功能描述： 获取指定类型的父类
     *
     * @param clazz  指定的类型
     * @param parent 父类型
     * @return
     */
    public static Class<?> getSuperclass(Class<?> clazz, Class<?> parent) {
        // Returns clazz itself when it already is parent.
        if (clazz.equals(parent)) {
            return clazz;
        }
        Class<?> superClass = getSuperclass(clazz);
        if (superClass.equals(parent)) {
            return superClass;
        }
        // Recursion resumes two levels above clazz: with C extends B extends A and parent A, C and
        // B are checked, then the call restarts at A and returns it.
        return getSuperclass(getSuperclass(superClass), parent);
    }

    /**
     * 功能描述：获取指定类型的父类
     *
     * @param clazz
     * @return
     */
    public static Class<?> getSuperclass(Class<?> clazz) {
        if (clazz != null) {
            // Gives null for a null class, and also for Object, interfaces and primitives.
            return clazz.getSuperclass();
        }
        return null;
    }

}
