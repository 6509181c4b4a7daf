package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 地块信息（Area/GetUserFieldList），目前没有调用方读取其字段
 */
@Keep
public class FieldBean implements Serializable {
}
