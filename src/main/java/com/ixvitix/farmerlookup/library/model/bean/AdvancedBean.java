package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 高级控制信息（HighControl/GetHighControlList），目前没有调用方读取其字段
 */
@Keep
public class AdvancedBean implements Serializable {
}
