/*
 * Item model for a list owned by SplashViewModel. It wraps an (Integer, String) tuple in an
 * observable field for data binding and loads a launcher-icon drawable for display. It also
 * exposes click and long-click commands and asks the parent view model for its current list
 * position.
 */
package com.galrerel.foursituation.module.splash;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SplashItemViewModel extends ItemViewModel<SplashViewModel> {

    public ObservableField<TupleTwo<Integer, String>> entity = new ObservableField<>();
    public Drawable drawableImg;
    //条目的点击事件
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public SplashItemViewModel(@NonNull SplashViewModel viewModel, TupleTwo<Integer, String> entity) {
        super(viewModel);
        this.entity.set(entity);
        // The application context comes from the parent view model, so each item loads its own
        // drawable instance at construction.
        drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }

    /**
     * 当前Item在列表中的位置
     */
    public int getPosition() {
        // The parent looks this item up by reference, so the result reflects the list at call time
        // and can change after inserts or removals.
        return viewModel.getItemPosition(this);
    }
}
