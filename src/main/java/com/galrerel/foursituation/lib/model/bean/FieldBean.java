package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;

/**
 * 地块：名称（即设备的 IE_Field）和位置，与 farmerlookup 的地块信息同一格式
 */
@Keep
public class FieldBean extends com.ixvitix.farmerlookup.library.model.bean.FieldBean {
}
