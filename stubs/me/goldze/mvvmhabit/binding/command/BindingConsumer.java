// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.binding.command;

/**
 * 带一个参数的绑定回调
 */
public interface BindingConsumer<T> {
    void call(T t);
}
