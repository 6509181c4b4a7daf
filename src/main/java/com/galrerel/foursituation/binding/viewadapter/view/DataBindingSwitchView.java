/*
 * Adapts the SwitchView widget to two-way data binding on a "switchState" attribute. The setter
 * adapter pushes a Boolean into the view's opened state, and the inverse adapter reads that state
 * back. bindListener registers a checked-change listener so the binding framework re-reads the
 * value whenever the switch toggles. A separate command adapter forwards each toggle's new state
 * to a BindingCommand.
 */
package com.galrerel.foursituation.binding.viewadapter.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.galrerel.android.base.ui.widget.SwitchView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

@BindingMethods(value = {
        @BindingMethod(attribute = "switchState", type = DataBindingSwitchView.class,
                method = "getSwitchState"),
})
public class DataBindingSwitchView extends SwitchView {

    public DataBindingSwitchView(Context context) {
        super(context);
    }

    public DataBindingSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataBindingSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Instance getter named in @BindingMethods, so generated code can read "switchState" straight
    // from a DataBindingSwitchView; it reports isOpened().
    public boolean getSwitchState() {
        return isOpened();
    }

    public void setSwitchState(boolean isChecked) {
        setOpened(isChecked);
    }

    @InverseBindingAdapter(attribute = "switchState", event = "switchStateAttrChanged")
    public static Boolean getSwitchState(SwitchView view) {
        // A null view gives false, so the bound field always receives a definite value rather than
        // null.
        return view != null && view.isOpened();
    }

    @BindingAdapter(value = {"switchState"})
    public static void setSwitchState(SwitchView view, final Boolean isChecked) {
        if (view != null) {
            // A null Boolean from the model is treated as false, which avoids the
            // NullPointerException that unboxing null would throw.
            view.setOpened(isChecked != null && isChecked);
        }
    }

    @BindingAdapter(value = {"switchStateAttrChanged"})
    public static void bindListener(SwitchView view, final InverseBindingListener attrChange) {
        if (view != null) {
            // With no inverse listener, the checked-change callback is cleared so toggles no
            // longer notify the binding.
            if (attrChange != null) {
                view.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
                        if (attrChange != null) {
                            // onChange makes the binding framework call the inverse adapter
                            // getSwitchState and write the result back to the model.
                            attrChange.onChange();
                        }
                    }
                });
            } else {
                view.setOnCheckedChangeListener(null);
            }
        }
    }

    // Shares the single checked-change listener with bindListener; a null bindingCommand is
    // skipped on toggle.
    @BindingAdapter(value = {"onSwitchChangedCommand"}, requireAll = false)
    public static void onCheckedChangedCommand(SwitchView view, final BindingCommand<Boolean> bindingCommand) {
        if (view != null) {
            // The toggle state is passed as the command argument, so a switch turned on executes
            // the command with true.
            view.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
                    if (bindingCommand != null) {
                        bindingCommand.execute(isChecked);
                    }
                }
            });
        }
    }
}
