package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 操作日志（Logs/GetListApp），目前没有调用方读取其字段
 */
@Keep
public class LogQueryBean implements Serializable {
}
