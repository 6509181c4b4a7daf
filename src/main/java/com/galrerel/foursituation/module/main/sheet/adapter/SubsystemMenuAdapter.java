/*
 * Binds each SubsystemMenuBean in a list to one row inflated from sq_item_subsystem_menu, filling
 * the row's image from the bean's icon resource and its text from the bean's name.
 */
package com.galrerel.foursituation.module.main.sheet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.bean.SubsystemMenuBean;

import java.util.List;

public class SubsystemMenuAdapter extends BaseQuickAdapter<SubsystemMenuBean, BaseViewHolder> {


    public SubsystemMenuAdapter(@Nullable List<SubsystemMenuBean> data) {
        // The superclass inflates this layout id for every row, and convert fills its iv_image and
        // tv_name views.
        super(R.layout.sq_item_subsystem_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubsystemMenuBean item) {
        // A null holder or a null item skips binding for that row instead of throwing.
        if (helper == null) {
            return;
        }

        if(item == null) {
            return;
        }

        helper.setImageResource(R.id.iv_image, item.getIcon())
              .setText(R.id.tv_name, item.getName());

    }
}
