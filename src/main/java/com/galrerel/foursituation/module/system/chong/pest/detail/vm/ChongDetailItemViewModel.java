/*
 * Row view model for one pest entry in the detail list. It copies the name, parsed color and count
 * from a PestBean into public fields that the row layout binds to. A tap on the row sends the
 * row's index to the parent ChongDetailViewModel through itemClickEvent.
 */
package com.galrerel.foursituation.module.system.chong.pest.detail.vm;

import android.graphics.Color;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChongDetailItemViewModel extends ItemViewModel<ChongDetailViewModel> {

    /**
     * The row's position among the non-null pests, as assigned by the parent; the click command
     * sends it so the parent can find the row again.
     */
    private int index;
    private PestBean data;
    public String name;
    public int color;
    public String number;

    public ChongDetailItemViewModel(@NonNull ChongDetailViewModel viewModel) {
        super(viewModel);
        // With no bean, name and number stay null and color stays 0.
        init(null);
    }

    public ChongDetailItemViewModel(@NonNull ChongDetailViewModel viewModel, int index, PestBean data) {
        super(viewModel);
        this.index = index;
        this.data = data;
        init(data);
    }


    //用户点击按钮
    public BindingCommand itemOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击，查看虫情标注详情
            viewModel.itemClickEvent.setValue(index);
        }
    });

    private void init(PestBean data) {
        if (data != null) {
            this.name = data.getName();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // whatever getColor maps the bean's value to must be a valid color.
            this.color = Color.parseColor(ChongQingViewModel.getColor(data.getColor()));
            this.number = String.valueOf(data.getNumber());
        }
    }

    public PestBean getData() {
        return data;
    }

    /**
     * Only replaces the bean; name, color and number are not recomputed.
     */
    public void setData(PestBean data) {
        this.data = data;
    }
}
