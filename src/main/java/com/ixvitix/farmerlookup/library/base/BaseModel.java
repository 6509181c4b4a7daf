package com.ixvitix.farmerlookup.library.base;

/**
 * Model 基类：每个 Model 子类一个单例（由 base.lib 的 BaseModel 创建和保存）
 */
public class BaseModel extends com.galrerel.android.base.lib.base.mvp.BaseModel {
}
