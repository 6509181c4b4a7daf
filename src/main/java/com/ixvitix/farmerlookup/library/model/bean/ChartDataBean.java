package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 程序运行数据（ProgramRunLogBean 的 rows），目前没有调用方读取其字段
 */
@Keep
public class ChartDataBean implements Serializable {
}
