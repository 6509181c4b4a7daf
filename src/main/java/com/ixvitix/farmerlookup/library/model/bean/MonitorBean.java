package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 视频监控信息（Video/LoadVideoData），目前没有调用方读取其字段
 */
@Keep
public class MonitorBean implements Serializable {
}
