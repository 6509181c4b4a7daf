/*
 * Binds each pest marker row and keeps one row checked at a time. A row's checkbox is on when its
 * bind position equals the checked position, which the item reads from the page view model. A
 * click checks the box, reports the position, stores it as the new checked position and redraws
 * only the row that was checked before.
 */
package com.galrerel.foursituation.module.system.chong.pest.marker.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galrerel.foursituation.main.databinding.SqItemChongqingMarkerBinding;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class RecyclerViewAdapter extends BindingRecyclerViewAdapter<ChongMarkerItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position,
                              final ChongMarkerItemViewModel item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        if (binding instanceof SqItemChongqingMarkerBinding) {
            final SqItemChongqingMarkerBinding binding1 = (SqItemChongqingMarkerBinding) binding;
            boolean isChecked = item.getCheckedPosition() == position;
            binding1.cbCheck.setChecked(isChecked);
            binding1.vgItemMarker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding1.cbCheck.setChecked(true);

                    item.onItemClick(position);
                    int checkedPos = item.getCheckedPosition();
                    if (position != checkedPos) {
                        item.setCheckedPosition(position);
                        // checkedPos was read before the update, so it names the old row; moving
                        // from 2 to 5 rebinds row 2, which now sees 5 and unchecks.
                        item.notifyItemChanged(checkedPos);
                    }
                }
            });

        }
    }
}
