/*
 * Binds capture rows so that one checkbox is checked at a time. On each bind, a row is checked
 * when its position equals the checked position stored in the parent view model. A click checks
 * the row, raises the item click event, stores the new position and refreshes the row that was
 * checked before.
 */
package com.galrerel.foursituation.module.system.shang.capture.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galrerel.foursituation.main.databinding.SqItemCaptureBinding;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 图片图像适配器
 */

public class RecyclerViewAdapter extends BindingRecyclerViewAdapter<CaptureItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVar, int layoutRes, final int position, final CaptureItemViewModel item) {
        super.onBindBinding(binding, bindingVar, layoutRes, position, item);

        if (binding instanceof SqItemCaptureBinding) {
            final SqItemCaptureBinding binding1 = (SqItemCaptureBinding) binding;
            // This is reapplied on every bind because recycled views keep the previous row's
            // checkbox state.
            binding1.cbCheck.setChecked(item.getCheckedPosition() == position);
            binding1.vgItemMarker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding1.cbCheck.setChecked(true);
                    item.onItemClick(position);

                    // The stored position is read before it is overwritten, so `currentPosition`
                    // is the old one. For example, if row 2 was checked and row 5 is clicked, 5 is
                    // stored and row 2 is rebound, which unchecks it.
                    int currentPosition = item.getCheckedPosition();
                    if (position != currentPosition) {
                        item.setCheckedPosition(position);
                        item.notifyItemChanged(currentPosition);
                    }
                }
            });
        }

    }
}
