/*
 * Binds a CaptureSettingViewModel to the capture-setting screen's views. Setting the view model
 * raises flag 0x10, and changes in its four observable fields (camera name, enabled, week, time)
 * reach onFieldChange and raise flags 0x1 to 0x8. requestRebind later runs executeBindings, which
 * snapshots and clears the flags under the lock and re-reads only the groups whose bits are set.
 * It then re-registers the observables and pushes click commands, the switch state and three
 * subtitle texts into the views. Flag 0x20 stands for a full refresh from invalidateAll.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqActivityCaptureSettingBindingImpl extends SqActivityCaptureSettingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 28 hold views that have ids but no binding expressions. Slots 0 to 13 are
        // the expression views found through their tags, so the highest index is 28 and the array
        // size passed to mapBindings is 29.
        sViewsWithIds.put(R.id.v_system_status_bar, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.iv_icon, 16);
        sViewsWithIds.put(R.id.vg_preview, 17);
        sViewsWithIds.put(R.id.vg_camera_preview, 18);
        sViewsWithIds.put(R.id.iv_camera_preview, 19);
        sViewsWithIds.put(R.id.iv_camera_icon, 20);
        sViewsWithIds.put(R.id.tv_camera_title, 21);
        sViewsWithIds.put(R.id.iv_camera_right_arrows, 22);
        sViewsWithIds.put(R.id.iv_week_icon, 23);
        sViewsWithIds.put(R.id.tv_week_title, 24);
        sViewsWithIds.put(R.id.iv_week_right_arrows, 25);
        sViewsWithIds.put(R.id.iv_time_icon, 26);
        sViewsWithIds.put(R.id.tv_time_title, 27);
        sViewsWithIds.put(R.id.iv_time_right_arrows, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.galrerel.android.base.ui.widget.SwitchView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.Button mboundView13;

    public SqActivityCaptureSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 29-slot array indexed as in
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SqActivityCaptureSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration (ids 0 to 3). The
        // views passed here go, in order, to the superclass constructor's parameters.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (com.galrerel.foursituation.lib.view.LoadingView) bindings[5]
            , (android.view.SurfaceView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.support.v7.widget.CardView) bindings[17]
            );
        // Bound views without ids are kept in private mboundView fields. Each setTag(null) clears
        // the tag that mapBindings used to find that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Views that also have ids were already assigned by the super constructor, so only their
        // tags are cleared here.
        this.svCamera.setTag(null);
        this.btnCameraCenterPlay.setTag(null);
        this.lvLoadingView.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCameraSubtitle.setTag(null);
        this.mboundView8 = (com.galrerel.android.base.ui.widget.SwitchView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvWeekSubtitle.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvTimeSubtitle.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        // setRootTag records this binding on the root view so DataBindingUtil.getBinding(root) can
        // find it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with 0x20. Every
                // mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30) contains
                // 0x20, so one pass rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised. Any other id returns false and the value is ignored,
        // and a viewModel of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, raises 0x10 so the next pass re-reads all of its fields and commands,
     * notifies observers of this binding and schedules a rebind. With null, every read on that
     * pass falls back to null, and null is what reaches the views and adapters.
     */
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 camera name,
        // 1 enabled, 2 week, 3 time. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCameraName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWeek((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCameraName(android.databinding.ObservableField<java.lang.String> ViewModelCurrentCameraName, int fieldId) {
        // Only BR._all is handled, which is the id an ObservableField reports on set(). Other ids
        // leave the flags untouched and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeek(android.databinding.ObservableField<java.lang.String> ViewModelWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during the pass raises a
        // fresh flag and triggers a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel call during the pass cannot mix two view
        // models.
        com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentCameraName = null;
        java.lang.String viewModelCurrentCameraNameGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWeek = null;
        java.lang.String viewModelWeekGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTitleOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShowPauseOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelOnCheckedChangedCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPauseLoadingOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCameraListOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSwitchOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelSwitchOnCheckedCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWeekOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTimeOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand = null;

        // 0x3f covers all six flags, and each nested check reads only what its bits affect. For
        // example, enabled.set(...) raises 0x2 alone. Of the blocks here, only the 0x32 one runs,
        // and below only the switch state is pushed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCameraName
                        viewModelCurrentCameraName = viewModel.currentCameraName;
                    }
                    // Moves the slot 0 listener onto the current ObservableField, dropping the old
                    // one if the view model or field object changed. With null it only
                    // unregisters.
                    updateRegistration(0, viewModelCurrentCameraName);


                    // A null view model or field leaves the text null, and the setText call below
                    // receives it as is.
                    if (viewModelCurrentCameraName != null) {
                        // read viewModel.currentCameraName.get()
                        viewModelCurrentCameraNameGet = viewModelCurrentCameraName.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(1, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.week
                        viewModelWeek = viewModel.week;
                    }
                    updateRegistration(2, viewModelWeek);


                    if (viewModelWeek != null) {
                        // read viewModel.week.get()
                        viewModelWeekGet = viewModelWeek.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(3, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // Commands are plain fields rather than observables, so they are re-read only when the
            // view model itself changes (0x10) or on a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.titleOnClickCommand
                        viewModelTitleOnClickCommand = viewModel.titleOnClickCommand;
                        // read viewModel.showPauseOnClickCommand
                        viewModelShowPauseOnClickCommand = viewModel.showPauseOnClickCommand;
                        // read viewModel.onCheckedChangedCommand
                        viewModelOnCheckedChangedCommand = viewModel.onCheckedChangedCommand;
                        // read viewModel.pauseLoadingOnClickCommand
                        viewModelPauseLoadingOnClickCommand = viewModel.pauseLoadingOnClickCommand;
                        // read viewModel.cameraListOnClickCommand
                        viewModelCameraListOnClickCommand = viewModel.cameraListOnClickCommand;
                        // read viewModel.switchOnClickCommand
                        viewModelSwitchOnClickCommand = viewModel.switchOnClickCommand;
                        // read viewModel.switchOnCheckedCommand
                        viewModelSwitchOnCheckedCommand = viewModel.switchOnCheckedCommand;
                        // read viewModel.weekOnClickCommand
                        viewModelWeekOnClickCommand = viewModel.weekOnClickCommand;
                        // read viewModel.timeOnClickCommand
                        viewModelTimeOnClickCommand = viewModel.timeOnClickCommand;
                        // read viewModel.submitOnClickCommand
                        viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                    }
            }
        }
        // Runs under the same 0x30 condition as the command reads above, so each handler gets a
        // freshly read command rather than the initial null. The SwitchView mboundView8 gets both
        // a click command and a checked-change command, and the CheckBox btnCameraCenterPlay is
        // bound through the checkbox adapter.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelTitleOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.svCamera, viewModelShowPauseOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.btnCameraCenterPlay, viewModelOnCheckedChangedCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lvLoadingView, viewModelPauseLoadingOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCameraListOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelSwitchOnClickCommand, false);
            com.galrerel.foursituation.binding.viewadapter.view.DataBindingSwitchView.onCheckedChangedCommand(this.mboundView8, viewModelSwitchOnCheckedCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelWeekOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelTimeOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelSubmitOnClickCommand, false);
        }
        // Each setter's mask matches its read block above, so the value passed has just been read
        // and is never the unread initial null.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCameraSubtitle, viewModelCurrentCameraNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // enabled arrives as a boxed Boolean and is null when the view model or field is null.
            // setSwitchState receives it unchanged.
            com.galrerel.foursituation.binding.viewadapter.view.DataBindingSwitchView.setSwitchState(this.mboundView8, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekSubtitle, viewModelWeekGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeSubtitle, viewModelTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentCameraName
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.week
        flag 3 (0x8L): viewModel.time
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
