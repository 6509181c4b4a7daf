/*
 * Two-way binding for the "checked" state of a CheckBox or any CompoundButton. setChecked pushes
 * the model value into the button, and getChecked reads it back. bindListener installs a
 * checked-change listener that signals the binding on each toggle, or removes the listener when no
 * inverse binding is attached. It is the button's single OnCheckedChangeListener, so it replaces
 * any other listener set on the same button.
 */
package com.galrerel.foursituation.binding.viewadapter.widget;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;

@BindingMethods(value = {
        @BindingMethod(attribute = "checked", type = CheckBox.class,
                method = "getChecked"),
})
public class DataBindingCheckBox {

    @BindingAdapter(value ={"checked"})
    public static void setChecked(CompoundButton compoundButton, boolean checked) {
        if (compoundButton != null) {
            // Called even when the state already matches; CompoundButton.setChecked does nothing
            // in that case, so no change event follows.
            compoundButton.setChecked(checked);
        }
    }

    @InverseBindingAdapter(attribute = "checked", event = "checkAttrChanged")
    public static boolean getChecked(CompoundButton compoundButton) {
        return compoundButton.isChecked();
    }

    @BindingAdapter(value = "checkAttrChanged")
    public static void bindListener(CompoundButton compoundButton, final InverseBindingListener attrChange) {
        if (attrChange == null) {
            compoundButton.setOnCheckedChangeListener(null);
        } else {
            compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // onChange makes the binding read getChecked and write the new state to the
                    // model.
                    attrChange.onChange();
                }
            });
        }
    }
}
