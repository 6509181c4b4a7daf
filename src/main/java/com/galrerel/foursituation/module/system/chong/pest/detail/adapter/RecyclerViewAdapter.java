/*
 * RecyclerView adapter for the pest detail rows. It overrides the per-row binding hook, but for
 * now only hands each ChongDetailItemViewModel to the base class, which puts it into the row
 * layout's binding variable.
 */
package com.galrerel.foursituation.module.system.chong.pest.detail.adapter;

import android.databinding.ViewDataBinding;

import com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * RecyclerView的adapter，实现BindingRecyclerViewAdapter，在onBindBinding()中控制item的显示逻辑。
 *
 */
public class RecyclerViewAdapter extends BindingRecyclerViewAdapter<ChongDetailItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, ChongDetailItemViewModel item) {
        //这里还是调用父类的方法，这行代码是将item和xml进行绑定，必须得调用。否则xml里面直接通过item拿不到对应的属性。
        super.onBindBinding(binding, variableId, layoutRes, position, item);
    }
}
