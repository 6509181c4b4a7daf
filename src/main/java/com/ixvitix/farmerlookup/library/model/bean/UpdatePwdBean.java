package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

import com.galrerel.android.base.data.result.ResultEntityMsg;

/**
 * 修改密码回执（user/AppUpdatePwd）：Code 与 Msg
 */
@Keep
public class UpdatePwdBean extends ResultEntityMsg {
}
