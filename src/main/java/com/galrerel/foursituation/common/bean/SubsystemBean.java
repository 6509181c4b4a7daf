package com.galrerel.foursituation.common.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 子系统（虫情、墒情、苗情、灾情）信息
 */
@Keep
public class SubsystemBean implements Serializable {
}
