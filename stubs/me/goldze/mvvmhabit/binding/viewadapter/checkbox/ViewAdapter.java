// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.binding.viewadapter.checkbox;

import android.databinding.BindingAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * CheckBox 的绑定适配器
 */
public class ViewAdapter {

    /**
     * 选中状态改变时执行命令，参数为是否选中
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void setCheckedChanged(final CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (bindingCommand != null) {
                    bindingCommand.execute(isChecked);
                }
            }
        });
    }
}
