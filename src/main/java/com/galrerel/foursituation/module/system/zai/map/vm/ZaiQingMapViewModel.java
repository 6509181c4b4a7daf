/*
 * View model for the map fragment, created with the application and an optional LoginRepository.
 * The fragment calls initData with its arguments during lazy data loading and pageEnter each time
 * the page is entered.
 */
package com.galrerel.foursituation.module.system.zai.map.vm;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.model.data.LoginRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ZaiQingMapViewModel extends BaseViewModel<LoginRepository> {

    public ZaiQingMapViewModel(@NonNull Application application) {
        super(application);
    }

    public ZaiQingMapViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
    }

    /**
     * 初始化数据
     *
     * @param arguments 传入参数
     */
    public void initData(Bundle arguments) {

    }

    /**
     * 页面进入时调用
     */
    public void pageEnter() {

    }

}
