package com.galrerel.foursituation.module.system.chong.pest.adapter;

import android.databinding.ViewDataBinding;

import com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 自定义的Adapter：为了实现自定义的view
 */
public class RecyclerViewAdapter extends BindingRecyclerViewAdapter<PestMonitorItemViewModel> {

    /**
     * 在这里可以对View自定义绑定数据
     *
     * @param binding   The binding item, which is the super class of all binding classes.
     * @param variable  The variable id specified in {@code onCreateBinding(LayoutInflater, ViewGroup, int)}.
     * @param layoutRes The layout resource of the item.
     * @param position  The position of the item within the adapter's data set.
     * @param item      The object to bind to the layout.
     */
    @Override
    public void onBindBinding(ViewDataBinding binding, int variable, int layoutRes, int position, PestMonitorItemViewModel item) {
        // Only the default binding is done here; this is the place to bind extra per-item view
        // data.
        super.onBindBinding(binding, variable, layoutRes, position, item);
    }
}
