/*
 * Holds the display state of one device row in a list owned by a parent TianYanViewModel. Each
 * item knows its index and device, takes its name from the device, and starts checked when its
 * index equals the parent's current index. A tap posts that index to the parent's item-click
 * event. Reading or setting the checked position and refreshing the adapter are passed to the
 * parent.
 */
package com.galrerel.foursituation.module.system.shang.camera.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.model.bean.DeviceBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class TianYanItemViewModel extends ItemViewModel<TianYanViewModel> {
    /**
     * Reads index when clicked, not when built, so it sees the value the three-argument
     * constructor assigned.
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onItemClick(index);
        }
    });
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> checkState = new ObservableField<>();
    private int index;
    private DeviceBean data;

    /**
     * Leaves index 0, data null and checkState unset, which isChecked reads as false.
     */
    public TianYanItemViewModel(@NonNull TianYanViewModel viewModel) {
        super(viewModel);
    }

    public TianYanItemViewModel(@NonNull TianYanViewModel viewModel, int index, DeviceBean data) {
        super(viewModel);
        this.index = index;
        this.data = data;
        name.set(null == data ? null : data.getDeviceName());
        checkState.set(index == viewModel.getCurrentIndex());
    }

    public int getCheckedPosition() {
        return viewModel.getCheckedPosition();
    }

    public void setCheckedPosition(int position) {
        viewModel.setCheckedPosition(position);
    }

    public void onItemClick(int index) {
        viewModel.uiObservable.mItemClickEvent.setValue(index);
    }

    public void notifyItemChanged(int position) {
        BindingRecyclerViewAdapter adapter = viewModel.getAdapter();
        // Does nothing while the parent has no adapter.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public DeviceBean getData() {
        return data;
    }

    public void setData(DeviceBean data) {
        this.data = data;
    }

    public void setChecked(boolean isChecked) {
        if (checkState != null) {
            checkState.set(isChecked);
        }
    }

    public boolean isChecked() {
        return checkState != null && checkState.get() != null && checkState.get();
    }
}
