// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

/**
 * 列表条目的 ViewModel，持有所在页面的 ViewModel
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
