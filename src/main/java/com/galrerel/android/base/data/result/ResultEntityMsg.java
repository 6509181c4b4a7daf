package com.galrerel.android.base.data.result;

import android.support.annotation.Keep;

/**
 * @Keep
 *      混淆 ResultEntityMsg
 *      * ResultEntityMsg extends ResultEntity<Object>
 *      * 将ResultEntityMsg.class、ResultEntity.class使用反射的包全部放入keep
 *      * 如:
 *      * LoginResult extends ResultEntity<UserBean>
 *      * 将LoginResult.class、ResultEntity.class使用反射的包、UserBean.class使用反射的包
 *      * 全部放入keep
 *      *
 */
@Keep
public class ResultEntityMsg extends ResultEntity<Object> {
}
