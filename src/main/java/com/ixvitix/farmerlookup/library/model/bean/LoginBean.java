package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.galrerel.android.base.data.result.ResultEntity;

/**
 * 登录回执（User/UserLogin）：Code、Msg 与用户信息
 */
@Keep
public class LoginBean extends ResultEntity<UserInfo> {
}
