/*
 * Concrete binding for the main content layout, which contains an included bottom-sheet layout
 * held as a nested binding. The constructor maps 21 view slots, links the nested binding, then
 * invalidates both bindings. Setting the view model, or a change in either of its two observed
 * visibility fields, sets bits in mDirtyFlags. executeBindings consumes those bits, applies the
 * click commands and visibilities whose groups are dirty, and ends every pass by running the
 * nested binding. Invalidation, pending checks and the lifecycle owner are all forwarded to the
 * nested binding as well.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galrerel.foursituation.binding.viewadapter.viewgroup.RadioGroupViewAdapter;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SqContentMainBindingImpl extends SqContentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots in total. setIncludes states that the view in slot 5, the bottom-sheet group,
        // holds the included sq_layout_bottom_sheet layout, whose binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(5, 
            new String[] {"sq_layout_bottom_sheet"},
            new int[] {6},
            new int[] {com.galrerel.foursituation.main.R.layout.sq_layout_bottom_sheet});
        // Ids go to slots 7 to 20, while slots 0 to 4 are read in the constructor as views bound
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_map_layout, 7);
        sViewsWithIds.put(R.id.vg_title_group, 8);
        sViewsWithIds.put(R.id.vg_title, 9);
        sViewsWithIds.put(R.id.civ_circle_image_view1, 10);
        sViewsWithIds.put(R.id.civ_circle_image_view2, 11);
        sViewsWithIds.put(R.id.cv_card_view_welcome, 12);
        sViewsWithIds.put(R.id.ll_welcome, 13);
        sViewsWithIds.put(R.id.iv_welcome_icon, 14);
        sViewsWithIds.put(R.id.mtv_welcome, 15);
        sViewsWithIds.put(R.id.rl_right, 16);
        sViewsWithIds.put(R.id.cv_card_view_right, 17);
        sViewsWithIds.put(R.id.rb_btn1, 18);
        sViewsWithIds.put(R.id.rb_btn2, 19);
        sViewsWithIds.put(R.id.fl_content, 20);
    }
    /**
     * The nested binding for the included layout; each invalidate, pending check, lifecycle owner
     * and execute pass here is forwarded to it.
     */
    @Nullable
    private final com.galrerel.foursituation.main.databinding.SqLayoutBottomSheetBinding mboundView5;

    public SqContentMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SqContentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: moreSettingVisibility is field 0 and personalCenterVisibility
        // is field 1, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.galrerel.android.base.ui.agent.view.ACButton) bindings[3]
            , (com.android.library.YLCircleImageView) bindings[10]
            , (com.android.library.YLCircleImageView) bindings[11]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.CardView) bindings[17]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.galrerel.android.base.ui.view.MarqueeTextView) bindings[15]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.btnField.setTag(null);
        this.clCoordinatorLayout.setTag(null);
        this.cvMoreSetting.setTag(null);
        this.cvPersonalCenter.setTag(null);
        this.mboundView5 = (com.galrerel.foursituation.main.databinding.SqLayoutBottomSheetBinding) bindings[6];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.mboundView5);
        this.rgRadioGroupRight.setTag(null);
        this.vgBottomSheetGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask used in executeBindings (0x1b, 0x19, 0x18 and 0x1a), so
                // a full invalidation reruns every section.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so a full rebind also reaches the bottom sheet.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the adapter and viewModel ids are accepted; any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.main.content.ContentMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mAdapter.
        this.mAdapter = Adapter;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.main.content.ContentMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks (0x19, 0x18 and 0x1a), so a new view model rereads both
            // visibilities and every click command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this binding.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoreSettingVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPersonalCenterVisibility((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMoreSettingVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelMoreSettingVisibility, int fieldId) {
        // Only a whole-object change notification marks more-setting visibility dirty; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalCenterVisibility(android.databinding.ObservableField<java.lang.Integer> ViewModelPersonalCenterVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMoreSettingVisibilityGet = 0;
        com.galrerel.foursituation.module.main.content.ContentMainViewModel viewModel = mViewModel;
        BindingCommand viewModelDrawerOnClickCommand = null;
        int viewModelPersonalCenterVisibilityGet = 0;
        BindingCommand viewModelMoreOnClickCommand = null;
        BindingCommand viewModelFieldOnClickCommand = null;
        BindingCommand<java.lang.Integer> viewModelMapTypeOnClickCommand = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelMoreSettingVisibility = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelPersonalCenterVisibility = null;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10. For example, a personalCenterVisibility change sets 0x2:
        // 0x2 & 0x1a is non-zero, so that visibility is reread, while 0x2 & 0x19 and 0x2 & 0x18
        // are both zero, so the more-setting visibility and the click commands are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreSettingVisibility
                        viewModelMoreSettingVisibility = viewModel.moreSettingVisibility;
                    }
                    updateRegistration(0, viewModelMoreSettingVisibility);


                    if (viewModelMoreSettingVisibility != null) {
                        // read viewModel.moreSettingVisibility.get()
                        viewModelMoreSettingVisibilityGet = ViewDataBinding.safeUnbox(viewModelMoreSettingVisibility.get());
                    }
            }
            // 0x18 holds only the view-model and full-invalidation bits, so the commands are
            // reread only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawerOnClickCommand
                        viewModelDrawerOnClickCommand = viewModel.drawerOnClickCommand;
                        // read viewModel.moreOnClickCommand
                        viewModelMoreOnClickCommand = viewModel.moreOnClickCommand;
                        // read viewModel.fieldOnClickCommand
                        viewModelFieldOnClickCommand = viewModel.fieldOnClickCommand;
                        // read viewModel.mapTypeOnClickCommand
                        viewModelMapTypeOnClickCommand = viewModel.mapTypeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalCenterVisibility
                        viewModelPersonalCenterVisibility = viewModel.personalCenterVisibility;
                    }
                    updateRegistration(1, viewModelPersonalCenterVisibility);


                    if (viewModelPersonalCenterVisibility != null) {
                        // read viewModel.personalCenterVisibility.get()
                        viewModelPersonalCenterVisibilityGet = ViewDataBinding.safeUnbox(viewModelPersonalCenterVisibility.get());
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.btnField, viewModelFieldOnClickCommand, false);
            ViewAdapter.onClickCommand(this.cvMoreSetting, viewModelMoreOnClickCommand, false);
            ViewAdapter.onClickCommand(this.cvPersonalCenter, viewModelDrawerOnClickCommand, false);
            // Binds mapTypeOnClickCommand to the radio group's checked-change events through the
            // project's RadioGroupViewAdapter.
            RadioGroupViewAdapter.onCheckedChangedCommand(this.rgRadioGroupRight, viewModelMapTypeOnClickCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Also runs for bit 0x1 alone, so a change in moreSettingVisibility updates only this
            // card.
            com.galrerel.foursituation.binding.viewadapter.view.DataBindingView.setVisibility(this.cvMoreSetting, viewModelMoreSettingVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.galrerel.foursituation.binding.viewadapter.view.DataBindingView.setVisibility(this.cvPersonalCenter, viewModelPersonalCenterVisibilityGet);
        }
        // Runs on every pass, whatever this binding's own flags were, so the included layout
        // applies its own pending changes.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.moreSettingVisibility
        flag 1 (0x2L): viewModel.personalCenterVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
