/*
 * Keeps a splash item row in step with a SplashItemViewModel. The title text follows the
 * observable entity field. The click command, the long-click command and the image drawable are
 * plain fields, read only when the model is set or everything is invalidated. Changes set bits in
 * mDirtyFlags under synchronized(this) and request a rebind. executeBindings takes and clears
 * those bits, re-reads what they cover, keeps a listener on the entity field and writes the views.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.foursituation.main.BR;

public class SqItemImgText0BindingImpl extends SqItemImgText0Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The bits are 0x1 entity field changed, 0x2 view model replaced and 0x4 everything
     * invalidated. The start value of -1 leaves every bit set until the constructor's
     * invalidateAll sets the word to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public SqItemImgText0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 3 views: index 0 is the root LinearLayout, 1 the image and 2 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SqItemImgText0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and slot 0 is the entity field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.splash.SplashItemViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrerel.foursituation.module.splash.SplashItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both the 0x6 and 0x7 masks, so a new model refreshes the handlers,
            // the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((android.databinding.ObservableField<TupleTwo<java.lang.Integer,java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(android.databinding.ObservableField<TupleTwo<java.lang.Integer,java.lang.String>> ViewModelEntity, int fieldId) {
        // Only a whole-object change marks the entity dirty, and other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.android.base.data.tuple.TupleTwo<java.lang.Integer,java.lang.String> viewModelEntityValue = null;
        com.galrerel.foursituation.module.splash.SplashItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<TupleTwo<java.lang.Integer,java.lang.String>> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemLongClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelValueValue = null;
        android.graphics.drawable.Drawable viewModelDrawableImg = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 is 0x4 | 0x2. The commands and the drawable are not observable, so an entity
            // change alone leaves them untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.itemLongClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.drawableImg
                    viewModelDrawableImg = viewModel.drawableImg;
                }
            }


                // read viewModel != null ? viewModel.entity : null
                viewModelEntity = ((viewModel != null) ? viewModel.entity : null);

            // Keeps slot 0 listening to the current entity field, or stops listening when it is
            // null, so later updates to it come back through onFieldChange.
            updateRegistration(0, viewModelEntity);


            if (viewModelEntity != null) {
                // read viewModel.entity.get()
                viewModelEntityValue = viewModelEntity.get();
            }


            // The title is the tuple's getValue result. It stays null when the model, the field or
            // the tuple is null, and the title is then cleared.
            if (viewModelEntityValue != null) {
                // read viewModel.entity.get().getValue()
                viewModelValueValue = viewModelEntityValue.getValue();
            }
        }
        // For example, an entity change alone sets 0x1, and 0x1 & 0x6 is 0, so the handlers and
        // image are skipped and their null locals are never applied. Since 0x1 & 0x7 is nonzero,
        // only the title is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemLongClick);
            // Both command handlers attach to the root layout, so a press anywhere on the row
            // triggers them.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelDrawableImg);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelValueValue);
        }
    }
}
