/*
 * Keeps the login views in step with a LoginViewModel in both directions. Changes are tracked in
 * the mDirtyFlags bit set. setViewModel, the handlers for the five observable fields and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits
 * under the same lock and updates only the views whose bit groups are dirty. Four
 * InverseBindingListener fields carry edits from the privacy checkbox and the three text inputs
 * back into the model's ObservableFields; they are attached only on a full rebind.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.view.ACRippleTextView;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.foursituation.binding.viewadapter.viewgroup.UnilineInputViewAdapter;
import com.galrerel.foursituation.binding.viewadapter.widget.DataBindingCheckBox;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SqActivityLoginBindingImpl extends SqActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array;
     * the remaining slots 0 to 10 are filled by mapBindings without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_scroll, 11);
        sViewsWithIds.put(R.id.ll_user_info, 12);
        sViewsWithIds.put(R.id.vg_privacy_policy, 13);
        sViewsWithIds.put(R.id.scroll_height, 14);
    }

    /**
     * The root RelativeLayout and the version text view are bound here, but the base class has no
     * field for them, so they are held privately.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbPrivacyPolicycheckAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox reports a change: it reads the current checked state from the
        // view and writes it into viewModel.privacyPolicy.
        @Override
        public void onChange() {
            // Inverse of viewModel.privacyPolicy.get()
            //         is viewModel.privacyPolicy.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = DataBindingCheckBox.getChecked(cbPrivacyPolicy);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.privacyPolicy != null
            boolean viewModelPrivacyPolicyJavaLangObjectNull = false;
            // viewModel.privacyPolicy
            ObservableField<Boolean> viewModelPrivacyPolicy = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrivacyPolicy = viewModel.privacyPolicy;

                // If the model has no privacyPolicy field the edit is simply dropped; nothing is
                // thrown and the model keeps its old state.
                viewModelPrivacyPolicyJavaLangObjectNull = (viewModelPrivacyPolicy) != (null);
                if (viewModelPrivacyPolicyJavaLangObjectNull) {




                    viewModelPrivacyPolicy.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the company id input: getTextValue supplies the text, which is copied into
     * viewModel.companyId only when both the model and the field are non-null.
     */
    private InverseBindingListener uiCompanyIdtextValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyId.get()
            //         is viewModel.companyId.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = UnilineInputViewAdapter.getTextValue(uiCompanyId);
            // localize variables for thread safety
            // viewModel.companyId != null
            boolean viewModelCompanyIdJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyId
            ObservableField<String> viewModelCompanyId = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompanyId = viewModel.companyId;

                viewModelCompanyIdJavaLangObjectNull = (viewModelCompanyId) != (null);
                if (viewModelCompanyIdJavaLangObjectNull) {




                    viewModelCompanyId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the company id handler for the password input; a null model or field makes the edit
     * a no-op.
     */
    private InverseBindingListener uiPasswordtextValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = UnilineInputViewAdapter.getTextValue(uiPassword);
            // localize variables for thread safety
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the handlers above for the username input; none of these listeners fires until
     * executeBindings has attached them during a full rebind.
     */
    private InverseBindingListener uiUsernametextValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = UnilineInputViewAdapter.getTextValue(uiUsername);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.username
            ObservableField<String> viewModelUsername = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    viewModelUsername.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x40 before
     * the first pass, and executeBindings resets it to zero after each pass.
     */
    private long mDirtyFlags = -1L;

    public SqActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns an array of 15 slots, one per bound or
        // id-tracked view, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SqActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots, matching the ids 0 to 4 used by
        // updateRegistration and onFieldChange. Each array index must match the layout's slot
        // numbering, or the casts fail.
        super(bindingComponent, root, 5
                , (ACRippleTextView) bindings[10]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[5]
                , (LinearLayout) bindings[12]
                , (View) bindings[14]
                , (ScrollView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (UnilineInput) bindings[2]
                , (UnilineInput) bindings[4]
                , (UnilineInput) bindings[3]
                , (LinearLayout) bindings[13]
                );
        // Views in slots 0 to 10 are not in sViewsWithIds, and their tags are cleared once the
        // references are held; slots 11 to 14 were found by id and keep their tags.
        this.btnLogin.setTag(null);
        this.cbPrivacyPolicy.setTag(null);
        this.cbRememb.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvForgot.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvServicePolicy.setTag(null);
        this.uiCompanyId.setTag(null);
        this.uiPassword.setTag(null);
        this.uiUsername.setTag(null);
        // Stores this binding on the root view, so it can be found from that view later.
        setRootTag(root);
        // Schedules the first pass with only the 0x40 bit. Every mask in executeBindings includes
        // that bit, so all views and the inverse listeners get bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every block in
                // executeBindings, including the listener block, so other pending bits would add
                // nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; zero means executeBindings has consumed
            // every change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false, and an object that is
        // not a LoginViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // model. Bit 0x20 marks the model itself as changed, and every read block in
        // executeBindings includes it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's @Bindable viewModel property, separately from the
        // rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true asks
        // ViewDataBinding to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPrivacyPolicy((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCompanyId((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(ObservableField<String> ViewModelVersion, int fieldId) {
        // ObservableField.set reports its change with BR._all, so only that id marks bit 0x1 for
        // the version text; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicy(ObservableField<Boolean> ViewModelPrivacyPolicy, int fieldId) {
        // Same rule for bit 0x2, which drives only the privacy checkbox state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        // Bit 0x4 feeds only the username input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        // Bit 0x8 feeds only the password input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyId(ObservableField<String> ViewModelCompanyId, int fieldId) {
        // Bit 0x10 feeds only the company id input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or a field is null, so the inputs and
        // version text receive null and the checkbox receives false.
        boolean viewModelPrivacyPolicyGet = false;
        String viewModelVersionGet = null;
        BindingCommand loginOnClickCommand = null;
        ObservableField<Boolean> viewModelPrivacyPolicy = null;
        LoginViewModel viewModel = mViewModel;
        BindingCommand<Boolean> remembOnCheckedCommand = null;
        BindingCommand servicePolicyOnClickCommand = null;
        ObservableField<String> viewModelCompanyId = null;
        BindingCommand<Boolean> privacyPolicyOnCheckedCommand = null;
        Boolean viewModelPrivacyPolicyGetAndroidDatabindingObservableFieldJavaLangBoolean = null;
        String viewModelUsernameGet = null;
        BindingCommand privacyPolicyOnClickCommand = null;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelUsername = null;
        ObservableField<String> viewModelVersion = null;
        String viewModelCompanyIdGet = null;
        ObservableField<String> viewModelPassword = null;
        BindingCommand forgotOnClickCommand = null;

        // 0x7f covers bits 0 to 6. When any bit is set, the model values for the dirty groups are
        // read first, before any view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked case: a username edit sets only 0x4, so of these read blocks only 0x64
            // matches and only uiUsername is rewritten. setViewModel's 0x20 and invalidateAll's
            // 0x40 match every read block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.version;
                    }
                    // Called even when the field is null, so the listener on the previously
                    // watched ObservableField is dropped and slot 0 follows the current one.
                    updateRegistration(0, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionGet = viewModelVersion.get();
                    }
            }
            // safeUnbox below turns a null Boolean into false, so a missing value leaves the box
            // unchecked.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicy
                        viewModelPrivacyPolicy = viewModel.privacyPolicy;
                    }
                    updateRegistration(1, viewModelPrivacyPolicy);


                    if (viewModelPrivacyPolicy != null) {
                        // read viewModel.privacyPolicy.get()
                        viewModelPrivacyPolicyGetAndroidDatabindingObservableFieldJavaLangBoolean = viewModelPrivacyPolicy.get();
                    }


                    // read viewModel.privacyPolicy.get()
                    viewModelPrivacyPolicyGet = ViewDataBinding.safeUnbox(viewModelPrivacyPolicyGetAndroidDatabindingObservableFieldJavaLangBoolean);
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // model changes (0x20) or on a full rebind (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginOnClickCommand
                        loginOnClickCommand = viewModel.loginOnClickCommand;
                        // read viewModel.privacyPolicyOnCheckedCommand
                        privacyPolicyOnCheckedCommand = viewModel.privacyPolicyOnCheckedCommand;
                        // read viewModel.remembOnCheckedCommand
                        remembOnCheckedCommand = viewModel.remembOnCheckedCommand;
                        // read viewModel.privacyPolicyOnClickCommand
                        privacyPolicyOnClickCommand = viewModel.privacyPolicyOnClickCommand;
                        // read viewModel.forgotOnClickCommand
                        forgotOnClickCommand = viewModel.forgotOnClickCommand;
                        // read viewModel.servicePolicyOnClickCommand
                        servicePolicyOnClickCommand = viewModel.servicePolicyOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(2, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyId
                        viewModelCompanyId = viewModel.companyId;
                    }
                    updateRegistration(4, viewModelCompanyId);


                    if (viewModelCompanyId != null) {
                        // read viewModel.companyId.get()
                        viewModelCompanyIdGet = viewModelCompanyId.get();
                    }
            }
        }
        // Click and checked-change commands are attached here; with a null model, each adapter
        // receives null.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewAdapter.onClickCommand(this.btnLogin, loginOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.cbPrivacyPolicy, privacyPolicyOnCheckedCommand);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.cbRememb, remembOnCheckedCommand);
            ViewAdapter.onClickCommand(this.tvForgot, forgotOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvPrivacyPolicy, privacyPolicyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvServicePolicy, servicePolicyOnClickCommand, false);
        }
        // Pushes the model's privacy state into the checkbox; the inverse listener carries the
        // user's changes back the other way.
        if ((dirtyFlags & 0x62L) != 0) {

            DataBindingCheckBox.setChecked(this.cbPrivacyPolicy, viewModelPrivacyPolicyGet);
        }
        // Only invalidateAll sets 0x40, so the four inverse listeners are attached on a full
        // rebind and not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {

            DataBindingCheckBox.bindListener(this.cbPrivacyPolicy, (InverseBindingListener)cbPrivacyPolicycheckAttrChanged);
            UnilineInputViewAdapter.bindListener(this.uiCompanyId, (InverseBindingListener)uiCompanyIdtextValueAttrChanged);
            UnilineInputViewAdapter.bindListener(this.uiPassword, (InverseBindingListener)uiPasswordtextValueAttrChanged);
            UnilineInputViewAdapter.bindListener(this.uiUsername, (InverseBindingListener)uiUsernametextValueAttrChanged);
        }
        // The version text is one-way: no inverse listener exists for mboundView1.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionGet);
        }
        // Each input is rewritten only when its own bit, the model bit or the full-rebind bit is
        // set; password and username follow with masks 0x68 and 0x64.
        if ((dirtyFlags & 0x70L) != 0) {

            UnilineInputViewAdapter.setTextValue(this.uiCompanyId, viewModelCompanyIdGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            UnilineInputViewAdapter.setTextValue(this.uiPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            UnilineInputViewAdapter.setTextValue(this.uiUsername, viewModelUsernameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.privacyPolicy
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.companyId
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
