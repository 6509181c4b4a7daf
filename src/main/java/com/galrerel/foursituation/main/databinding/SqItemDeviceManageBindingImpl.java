/*
 * Keeps an item row's icon and two text views in step with the bitmap, name and value observable
 * fields of a DeviceManageItemViewModel. Setting a model, invalidating, or a field change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the fields they cover, re-registers change listeners and writes the matching
 * views. The flag word is shared between callers that set the model or report field changes and
 * the pass that runs the bindings, so every access to it sits inside synchronized(this).
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqItemDeviceManageBindingImpl extends SqItemDeviceManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The bits are 0x1 bitmap field changed, 0x2 value field changed, 0x4 name field changed, 0x8
     * view model replaced and 0x10 everything invalidated. The start value of -1 marks every bit
     * dirty until the constructor's invalidateAll sets the word to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SqItemDeviceManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the root: index 0 is the root frame, 1 the icon, 2 and
        // 3 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SqItemDeviceManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable slot: 0 is bitmap, 1 is value and 2 is name.
        // These ids match updateRegistration and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view back to this binding after the per-view tags have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own is enough, because every read mask in executeBindings includes
                // it.
                mDirtyFlags = 0x10L;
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
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every read mask includes 0x8, so all three fields are re-read from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBitmap((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBitmap(android.databinding.ObservableField<android.graphics.Bitmap> ViewModelBitmap, int fieldId) {
        // Only a whole-object change (BR._all) marks the bitmap dirty. Any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(android.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the view updates below sets a fresh bit and starts another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageItemViewModel viewModel = mViewModel;
        java.lang.String viewModelValue_get = null;
        android.graphics.Bitmap viewModelBitmap_get = null;
        java.lang.String viewModelName_get = null;
        android.databinding.ObservableField<android.graphics.Bitmap> viewModelBitmap = null;
        android.databinding.ObservableField<java.lang.String> viewModelValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the bitmap is re-read only on invalidation, on a new
            // model or on its own change. For example, a name change sets only 0x4, which matches
            // 0x1c but neither 0x19 nor 0x1a, so only the name text is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.bitmap : null
                    viewModelBitmap = ((viewModel != null) ? viewModel.bitmap : null);

                    // Moves the slot-0 listener onto the current field, or drops it when the field
                    // is null, so later changes to this field reach onFieldChange.
                    updateRegistration(0, viewModelBitmap);


                    // With no model or no field the value stays null, and the view is still
                    // written with null, which clears it.
                    if (viewModelBitmap != null) {
                        // read viewModel.bitmap.get()
                        viewModelBitmap_get = viewModelBitmap.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.value : null
                    viewModelValue = ((viewModel != null) ? viewModel.value : null);

                    updateRegistration(1, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValue_get = viewModelValue.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.name : null
                    viewModelName = ((viewModel != null) ? viewModel.name : null);

                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelName_get = viewModelName.get();
                    }
            }
        }
        // Each view is written under the same mask that read its value, so a local that was never
        // read can never overwrite a view with null.
        if ((dirtyFlags & 0x19L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageBitmap(this.ivIcon, viewModelBitmap_get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The name goes to the first text view and the value goes to the second.
            this.mboundView2.setText(viewModelName_get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setText(viewModelValue_get);
        }
    }
}
