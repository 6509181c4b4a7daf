/*
 * Concrete binding for the drawer layout that records what changed as bits in a long mask and
 * copies view-model values into views when executeBindings runs. setViewModel and the three
 * ObservableField callbacks only set bits and ask for a rebind; executeBindings then takes and
 * clears the mask under the object lock, reads version, username, cache and four click commands
 * from the model, re-registers listeners on the three fields, and applies only the view updates
 * whose bits are set. invalidateAll sets bit 0x10, which lies in every tested mask, so the first
 * pass updates all views.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqDrawerMainBindingImpl extends SqDrawerMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_nav_view, 6);
        sViewsWithIds.put(R.id.cv_head_portrait, 7);
        sViewsWithIds.put(R.id.civ_circle_image_view4, 8);
        sViewsWithIds.put(R.id.rl_item_group, 9);
        sViewsWithIds.put(R.id.vg_item1, 10);
        sViewsWithIds.put(R.id.ll_item1_group, 11);
        sViewsWithIds.put(R.id.v_line1, 12);
        sViewsWithIds.put(R.id.vg_item2, 13);
        sViewsWithIds.put(R.id.vg_item3, 14);
        sViewsWithIds.put(R.id.ll_item3_group, 15);
    }

    public SqDrawerMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array with the views, indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SqDrawerMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: version, username and cache, at local ids 0, 1 and 2, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.android.library.YLCircleImageView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[7]
            , (com.galrerel.android.base.ui.widget.GeneralMenuItem) bindings[2]
            , (com.galrerel.android.base.ui.widget.GeneralMenuItem) bindings[3]
            , (com.galrerel.android.base.ui.widget.GeneralMenuItem) bindings[4]
            , (com.galrerel.android.base.ui.widget.GeneralMenuItem) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.support.v7.widget.CardView) bindings[14]
            );
        // The six views taking slots 0 to 5 carried tags only for mapping; clearing them frees the
        // tag for other use.
        this.gmi1.setTag(null);
        this.gmi2.setTag(null);
        this.gmi3.setTag(null);
        this.gmi4.setTag(null);
        this.navView.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Forces a full first binding before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in 0x1f, 0x19, 0x18, 0x1a and 0x1c, so every branch of
                // executeBindings runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than BR.viewModel returns false so the caller learns this layout has no
            // such variable.
            if (BR.viewModel == variableId) {
                setViewModel((com.galrerel.foursituation.module.main.drawer.DrawerMainViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.main.drawer.DrawerMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all four update masks, so a new model, including null, refreshes every
            // bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCache((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(android.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 selects the 0x19 branch, which rereads version and updates gmi2.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects the 0x1a branch, which rereads username and updates
                    // tvUserName.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCache(android.databinding.ObservableField<java.lang.String> ViewModelCache, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the 0x1c branch, which rereads cache and updates gmi1.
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
            // Taking and clearing the mask under the lock means bits set by a change during this
            // pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCheckVersionOnClickCommand = null;
        com.galrerel.foursituation.module.main.drawer.DrawerMainViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearCacheOnClickCommand = null;
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelCacheGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCache = null;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: if only version changed, dirtyFlags is 0x1; 0x1 & 0x19 is nonzero while
            // 0x1 & 0x18, 0x1 & 0x1a and 0x1 & 0x1c are zero, so only version is read and only
            // gmi2 is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.version;
                    }
                    // Moves the slot-0 listener to the current field; with a null model the field
                    // is null and the slot is unregistered.
                    updateRegistration(0, viewModelVersion);


                    // A null field leaves the text value null.
                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionGet = viewModelVersion.get();
                    }
            }
            // The commands are plain fields, not observables, so they are reread only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkVersionOnClickCommand
                        viewModelCheckVersionOnClickCommand = viewModel.checkVersionOnClickCommand;
                        // read viewModel.logoutOnClickCommand
                        viewModelLogoutOnClickCommand = viewModel.logoutOnClickCommand;
                        // read viewModel.settingOnClickCommand
                        viewModelSettingOnClickCommand = viewModel.settingOnClickCommand;
                        // read viewModel.clearCacheOnClickCommand
                        viewModelClearCacheOnClickCommand = viewModel.clearCacheOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // Same re-registration as for version, on slot 1.
                    updateRegistration(1, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cache
                        viewModelCache = viewModel.cache;
                    }
                    // Same re-registration as for version, on slot 2.
                    updateRegistration(2, viewModelCache);


                    if (viewModelCache != null) {
                        // read viewModel.cache.get()
                        viewModelCacheGet = viewModelCache.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // gmi1 shows the cache text and, below, runs the clear-cache command.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.GeneralMenuItemViewAdapter.setTextValue(this.gmi1, viewModelCacheGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model each command is null and is passed to the adapter as null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gmi1, viewModelClearCacheOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gmi2, viewModelCheckVersionOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gmi3, viewModelSettingOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gmi4, viewModelLogoutOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // gmi2 shows the version text alongside its check-version command.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.GeneralMenuItemViewAdapter.setTextValue(this.gmi2, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the standard TextView adapter to set the username.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUsernameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.username
        flag 2 (0x4L): viewModel.cache
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
