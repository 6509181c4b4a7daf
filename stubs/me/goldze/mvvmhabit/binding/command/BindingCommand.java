// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.binding.command;

/**
 * 绑定到 View 事件的命令：无参事件执行 BindingAction，带值事件执行 BindingConsumer
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * 无参事件（如点击）
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * 带值事件（如选中状态改变）
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
