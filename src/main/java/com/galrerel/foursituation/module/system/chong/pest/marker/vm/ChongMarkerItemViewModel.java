/*
 * Holds one pest row's display values, copied from a PestBean once at construction. Selection,
 * click reporting and row redraw are not stored here but forwarded to the page view model, so all
 * rows share one checked position and one adapter.
 */
package com.galrerel.foursituation.module.system.chong.pest.marker.vm;

import android.graphics.Color;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChongMarkerItemViewModel extends ItemViewModel<ChongMarkerViewModel> {
    private int index;//索引
    private PestBean data;//数据
    public String name;//名称
    public int color;//颜色
    public String type;//方式
    public int number;//数量
    public String numberStr;//数量

    //ItemView的点击事件
    public BindingCommand itemOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public ChongMarkerItemViewModel(@NonNull ChongMarkerViewModel viewModel) {
        super(viewModel);
        // With no bean the fields keep Java defaults: null name, type and count text, and zero
        // color and count.
        init(null);
    }

    public ChongMarkerItemViewModel(@NonNull ChongMarkerViewModel viewModel, int index, PestBean data) {
        super(viewModel);
        this.index = index;
        this.data = data;
        init(data);
    }

    private void init(PestBean data) {
        if (data != null) {
            this.name = data.getName();
            // The string returned by ChongQingViewModel.getColor must be a form Color.parseColor
            // accepts, such as #RRGGBB, or construction throws IllegalArgumentException.
            this.color = Color.parseColor(ChongQingViewModel.getColor(data.getColor()));
            this.type = data.getType();
            this.number = data.getNumber();
            this.numberStr = String.valueOf(this.number);
        }
    }

    public int getCheckedPosition() {
        return viewModel.getCheckedPosition();
    }

    public void setCheckedPosition(int checkedPosition) {
        viewModel.setCheckedPosition(checkedPosition);
    }

    public void onItemClick(int position){
        viewModel.uiObservable.mItemClickEvent.setValue(position);
    }

    public void notifyItemChanged(int position) {
        RecyclerViewAdapter adapter = viewModel.getAdapter();
        // The adapter is null until the page's setAdapter runs, and the redraw is skipped before
        // then.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }


}
