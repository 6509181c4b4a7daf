/*
 * Item view model for one captured image. It holds the image URL, the loading placeholder and a
 * checked flag. It hands the shared checked position, click events and adapter refreshes to its
 * parent `CaptureViewModel`, so every item reads and writes the same selection.
 */
package com.galrerel.foursituation.module.system.shang.capture.vm;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.lib.model.bean.CameraImgBean;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.capture.adapter.RecyclerViewAdapter;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CaptureItemViewModel extends ItemViewModel<CaptureViewModel> {
    /**
     * 图像URL
     */
    public ObservableField<String> imgUrl = new ObservableField<>();
    /**
     * 加载占位图
     */
    public ObservableField<Integer> loading = new ObservableField<>(R.mipmap.lib_ui_img_loading_gray);

    /**
     * 选中状态
     */
    public ObservableField<Boolean> checkState = new ObservableField<>();

    /**
     * 键
     */
    private int index;

    /**
     * 实体层数据
     */
    private CameraImgBean data;

    /**
     * item点击事件
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(new BindingAction() {
        // The bound command clicks with the index given at construction, while the adapter's click
        // listener passes the row position instead.
        @Override
        public void call() {
            onItemClick(index);
        }
    });

    public CaptureItemViewModel(@NonNull CaptureViewModel viewModel) {
        super(viewModel);
    }

    public CaptureItemViewModel(@NonNull CaptureViewModel viewModel, int index, CameraImgBean bean) {
        super(viewModel);
        this.index = index;
        this.data = bean;

        // An item starts checked only when its index matches the parent's current image index at
        // construction time.
        this.checkState.set((index == viewModel.getCurrentImgIndex()));
        if (null != bean) {
            // Without a bean, `imgUrl` stays unset and only the loading placeholder applies.
            imgUrl.set(bean.getMaxImg());
        }
    }

    /**
     * The checked position lives in the parent view model, so all items and the adapter share one
     * value.
     */
    public int getCheckedPosition() {
        return viewModel.getCheckedPosition();
    }

    public void setCheckedPosition(int position) {
        viewModel.setCheckedPosition(position);
    }

    /**
     * item点击事件
     * @param position 键
     */
    public void onItemClick(int position) {
        // Pushes the position into the parent's click stream; `CaptureFragment` observes it and
        // calls `CaptureViewModel.onItemClick`.
        viewModel.uiObservable.mItemClickEvent.setValue(position);
    }

    public void notifyItemChanged(int position) {
        // Does nothing while the parent has no adapter.
        RecyclerViewAdapter adapter = viewModel.getAdapter();
        if (null != adapter) {
            adapter.notifyItemChanged(position);
        }
    }

    public CameraImgBean getData() {
        return data;
    }

    public void setData(CameraImgBean data) {
        this.data = data;
    }

    public void setChecked(boolean checked) {
        if (null != checkState) {
            checkState.set(checked);
        }
    }

    public boolean isChecked() {
        // A null field or null value counts as unchecked, which avoids unboxing a null `Boolean`.
        return (null != checkState && null != checkState.get() && checkState.get());
    }
}
