/*
 * Turns RadioGroup selection changes into a BindingCommand call that carries the position of the
 * checked child rather than its view id.
 */
package com.galrerel.foursituation.binding.viewadapter.viewgroup;

import android.databinding.BindingAdapter;
import android.support.annotation.IdRes;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RadioGroupViewAdapter {

    @BindingAdapter(value = {"onCheckedChangedIndexCommand"}, requireAll = false)
    public static void onCheckedChangedCommand(final RadioGroup radioGroup, final BindingCommand<Integer> command) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Resolves the id to its button so indexOfChild can give its position; with
                // buttons A, B and C as direct children, checking C executes the command with 2,
                // while a button nested deeper is not a direct child and yields -1.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (command != null) {
                    command.execute(radioGroup.indexOfChild(radioButton));
                }
            }
        });
    }
}
