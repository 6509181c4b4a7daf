/*
 * Adds a layout-type tag to a list item view model, so a list whose items use different layouts
 * can tell which layout each item needs.
 */
package com.galrerel.foursituation.module.system.shang.data.base;

import android.support.annotation.NonNull;

import com.galrerel.foursituation.module.system.shang.data.enums.ShangQingDataTypeEnum;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * Item特殊处理
 * 列表中有不同布局类型，需要给Item加上一个字段区分不同的类型
 */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {

    /**
     * Items whose type is never set report NORMAL.
     */
    private ShangQingDataTypeEnum itemType = ShangQingDataTypeEnum.NORMAL;

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    public ShangQingDataTypeEnum getItemType() {
        return itemType;
    }

    public void setItemType(ShangQingDataTypeEnum itemType) {
        this.itemType = itemType;
    }
}
