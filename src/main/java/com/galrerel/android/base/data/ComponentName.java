/*
 * Defines the string keys other code uses to look up components and actions. A component key is
 * COMPONENT_NAME_PREFIX, SEPARATOR and a component's main name. An action key is a main name,
 * SEPARATOR and an action name. Every value is a constant expression, so changing SEPARATOR or a
 * main name changes every key built from it.
 */
package com.galrerel.android.base.data;

/**
 * Builds string keys as prefix, SEPARATOR, name, e.g. "component_name" + ":" + "galrerel_ntt".
 */
public class ComponentName {

    /**
     * 组件名称索引
     */
    public static final String SEPARATOR = ":";

    /**
     * COMPONENT_NAME_PREFIX starts every COMPONENT_* key; for example, COMPONENT_SQ evaluates to
     * "component_name:galrerel_sq".
     */
    public static final String COMPONENT_NAME_PREFIX = "component_name";
    public static final String COMPONENT_MAIN_NTT = "galrerel_ntt";
    /**
     * These are compile-time constant Strings, so Java inlines them into calling classes, and
     * those classes must be recompiled after a value changes.
     */
    public static final String COMPONENT_NTT = COMPONENT_NAME_PREFIX + SEPARATOR + COMPONENT_MAIN_NTT;
    public static final String COMPONENT_MAIN_XGT = "galrerel_xgt";
    public static final String COMPONENT_XGT = COMPONENT_NAME_PREFIX + SEPARATOR + COMPONENT_MAIN_XGT;
    public static final String COMPONENT_MAIN_SQ = "galrerel_sq";
    public static final String COMPONENT_SQ = COMPONENT_NAME_PREFIX + SEPARATOR + COMPONENT_MAIN_SQ;
    public static final String COMPONENT_MAIN_VR = "galrerel_vr";
    public static final String COMPONENT_VR = COMPONENT_NAME_PREFIX + SEPARATOR + COMPONENT_MAIN_VR;
    public static final String COMPONENT_MAIN_YYH = "galrerel_yyh";
    public static final String COMPONENT_YYH = COMPONENT_NAME_PREFIX + SEPARATOR + COMPONENT_MAIN_YYH;
    public static final String COMPONENT_MAIN_WEBAPP = "galrerel_webapp";
    public static final String COMPONENT_WEBAPP = COMPONENT_NAME_PREFIX + SEPARATOR + COMPONENT_MAIN_WEBAPP;

    /**
     * 行为索引
     */
    public static final String START_MAIN_ACTIVITY = "start_main_activity";
    /**
     * Action key format is component name, ":", then action, e.g.
     * "galrerel_ntt:start_main_activity".
     */
    public static final String ACTION_NAME_NTT_START_MAIN_ACTIVITY = COMPONENT_MAIN_NTT + SEPARATOR + START_MAIN_ACTIVITY;
    /**
     * Action keys start with the bare main name and not with COMPONENT_NAME_PREFIX, so an action
     * key such as ACTION_NAME_SQ_START_MAIN_ACTIVITY is "galrerel_sq:start_main_activity", not
     * "component_name:...".
     */
    public static final String ACTION_NAME_SQ_START_MAIN_ACTIVITY = COMPONENT_MAIN_SQ + SEPARATOR + START_MAIN_ACTIVITY;
    public static final String ACTION_NAME_VR_START_MAIN_ACTIVITY = COMPONENT_MAIN_VR + SEPARATOR + START_MAIN_ACTIVITY;
    public static final String ACTION_NAME_YYH_START_MAIN_ACTIVITY = COMPONENT_MAIN_YYH + SEPARATOR + START_MAIN_ACTIVITY;
    public static final String ACTION_NAME_WEBAPP_START_MAIN_ACTIVITY = COMPONENT_MAIN_WEBAPP + SEPARATOR + START_MAIN_ACTIVITY;
    public static final String ACTION_NAME_XGT_START_MAIN_ACTIVITY = COMPONENT_MAIN_XGT + SEPARATOR + START_MAIN_ACTIVITY;

    /**
     * ACTION_NAME_YYH_START_ACTIVITY is "galrerel_yyh:start_activity", so it differs from the
     * start_main_activity key for the same component only in the part after the separator.
     */
    public static final String START_ACTIVITY = "start_activity";
    public static final String ACTION_NAME_NTT_START_ACTIVITY = COMPONENT_MAIN_NTT + SEPARATOR + START_ACTIVITY;
    public static final String ACTION_NAME_SQ_START_ACTIVITY = COMPONENT_MAIN_SQ + SEPARATOR + START_ACTIVITY;
    public static final String ACTION_NAME_VR_START_ACTIVITY = COMPONENT_MAIN_VR + SEPARATOR + START_ACTIVITY;
    public static final String ACTION_NAME_YYH_START_ACTIVITY = COMPONENT_MAIN_YYH + SEPARATOR + START_ACTIVITY;
    public static final String ACTION_NAME_WEBAPP_START_ACTIVITY = COMPONENT_MAIN_WEBAPP + SEPARATOR + START_ACTIVITY;
    public static final String ACTION_NAME_XGT_START_ACTIVITY = COMPONENT_MAIN_XGT + SEPARATOR + START_ACTIVITY;

    /**
     * This key has no component name and no separator, so it is the one action key here that is
     * not tied to a component.
     */
    public static final String ACTION_NAME_FINISH_ALL_ACTIVITY = "finish_all_activity";

}
