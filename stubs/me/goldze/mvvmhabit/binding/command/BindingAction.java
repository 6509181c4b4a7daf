// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.binding.command;

/**
 * 无参的绑定回调
 */
public interface BindingAction {
    void call();
}
