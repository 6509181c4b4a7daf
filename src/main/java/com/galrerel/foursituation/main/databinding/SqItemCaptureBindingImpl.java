/*
 * Binds one capture list item to a CaptureItemViewModel: the check box follows checkState, the
 * image view shows imgUrl together with the loading value, and the marker layout forwards clicks
 * to itemOnClickCommand. Bits 0 to 2 of mDirtyFlags mark observable changes, bit 3 a new view
 * model and bit 4 a full refresh from invalidateAll. executeBindings takes and clears the mask
 * under the lock and updates only the views whose mask it hits.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.main.BR;

public class SqItemCaptureBindingImpl extends SqItemCaptureBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views have an id without a binding expression, so mapBindings fills only the four tagged
     * slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The image view bound to imgUrl and loading; it has no id, so it is reachable only through
     * this field.
     */
    @NonNull
    private final ImageView mboundView2;

    public SqItemCaptureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observables (loading, checkState and imgUrl), matching
     * local field ids 0 to 2; slot 3 holds the check box and slot 1 the marker layout.
     */
    private SqItemCaptureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.cbCheck.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.vgItemMarker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 4, which every refresh mask includes, so the next pass updates
     * all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 3 is in every mask (0x1d, 0x1a and 0x18), so a new view model re-reads every field and
     * moves the listeners to its observables.
     */
    @Override
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Ids 0 to 2 are the slots given to updateRegistration in executeBindings; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only for a whole-object notification (BR._all); other
     * field ids return false and leave the mask unchanged.
     */
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckState(android.databinding.ObservableField<java.lang.Boolean> ViewModelCheckState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(android.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during the pass
        // schedules another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemOnClickCommand = null;
        java.lang.Integer viewModelLoadingGet = null;
        int viewModelLoadingGetInt = 0;
        java.lang.String viewModelImgUrlGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelLoading = null;
        boolean viewModelCheckStateGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelCheckState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is bits 0, 2, 3 and 4: loading and imgUrl are read together because setImageUri
            // takes both. For example, an imgUrl change sets 0x4, and 0x4 & 0x1d is non-zero, so
            // the image is reloaded with the current loading value.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.imgUrl;
                    }
                    updateRegistration(0, viewModelLoading);
                    updateRegistration(2, viewModelImgUrl);


                    // A null loading value unboxes to 0 when passed to setImageUri.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
                // read safeUnbox(viewModel.loading.get())
                viewModelLoadingGetInt = android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
            // 0x1a is bits 1, 3 and 4; a null checkState or view model leaves the value false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkState
                        viewModelCheckState = viewModel.checkState;
                    }
                    updateRegistration(1, viewModelCheckState);


                    if (viewModelCheckState != null) {
                        // read safeUnbox(viewModel.checkState.get())
                        viewModelCheckStateGet = android.databinding.ViewDataBinding.safeUnbox(viewModelCheckState.get());
                    }
            }
            // 0x18 is bits 3 and 4 only, because the click command is a plain field with no
            // listener and changes only with the view model.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // The check box is driven through DataBindingCheckBox.setChecked with the unboxed
            // state.
            com.galrerel.foursituation.binding.viewadapter.widget.DataBindingCheckBox.setChecked(this.cbCheck, viewModelCheckStateGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Gets both the URL and the loading value, so this call runs whenever either one or
            // the view model changes.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.mboundView2, viewModelImgUrlGet, viewModelLoadingGetInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Clicks on the marker layout go to the view model's command; with no view model, a
            // null command is passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vgItemMarker, viewModelItemOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.checkState
        flag 2 (0x4L): viewModel.imgUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
