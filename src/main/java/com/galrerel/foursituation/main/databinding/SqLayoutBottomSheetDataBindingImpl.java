/*
 * Keeps four text views in the bottom sheet data layout in step with four ObservableField<String>
 * values on a BottomSheetDataViewModel. Each field owns one dirty bit from 0x1 to 0x8, the view
 * model owns 0x10, and a full invalidation uses 0x20. setViewModel and onFieldChange set bits and
 * request a rebind. executeBindings reads and clears the bits under the lock, re-registers field
 * listeners and writes only the texts whose bits are set. The local ids 0 to 3 must match across
 * the updateRegistration calls and the switch in onFieldChange.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.sheet.data.BottomSheetDataViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public class SqLayoutBottomSheetDataBindingImpl extends SqLayoutBottomSheetDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every one of the 32 slots is a view of this layout.
        sIncludes = null;
        // Slots 0 to 4 are the tagged views that receive bindings; slots 5 to 31 are found by id
        // and only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_early_warning, 5);
        sViewsWithIds.put(R.id.iv_data_view_icon, 6);
        sViewsWithIds.put(R.id.tv_early_warning, 7);
        sViewsWithIds.put(R.id.vg_alarm, 8);
        sViewsWithIds.put(R.id.cv_card_view_cq, 9);
        sViewsWithIds.put(R.id.rl_layout_cq, 10);
        sViewsWithIds.put(R.id.iv_alarm_icon, 11);
        sViewsWithIds.put(R.id.tv_cq_unit, 12);
        sViewsWithIds.put(R.id.tv_cq_warn, 13);
        sViewsWithIds.put(R.id.v_line1, 14);
        sViewsWithIds.put(R.id.cv_card_view_sq, 15);
        sViewsWithIds.put(R.id.rl_layout_sq, 16);
        sViewsWithIds.put(R.id.iv_control_icon, 17);
        sViewsWithIds.put(R.id.tv_sq_unit, 18);
        sViewsWithIds.put(R.id.tv_sq_warn, 19);
        sViewsWithIds.put(R.id.vg_sensor, 20);
        sViewsWithIds.put(R.id.cv_card_view_mq, 21);
        sViewsWithIds.put(R.id.rl_layout_mq, 22);
        sViewsWithIds.put(R.id.iv_sensor_icon, 23);
        sViewsWithIds.put(R.id.tv_mq_unit, 24);
        sViewsWithIds.put(R.id.tv_mq_warn, 25);
        sViewsWithIds.put(R.id.v_line2, 26);
        sViewsWithIds.put(R.id.cv_card_view_zq, 27);
        sViewsWithIds.put(R.id.rl_layout_zq, 28);
        sViewsWithIds.put(R.id.iv_online_icon, 29);
        sViewsWithIds.put(R.id.tv_zq_unit, 30);
        sViewsWithIds.put(R.id.tv_zq_warn, 31);
    }

    public SqLayoutBottomSheetDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count and must exceed the highest index used below, which is 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SqLayoutBottomSheetDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields tracked, one per text field read from the view
        // model.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[21]
            , (android.support.v7.widget.CardView) bindings[15]
            , (android.support.v7.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Clears the tags on slots 0 to 4, the views located by tag during mapping.
        this.svScrollView.setTag(null);
        this.tvAlarmText.setTag(null);
        this.tvControlText.setTag(null);
        this.tvOnlineText.setTag(null);
        this.tvSensorText.setTag(null);
        setRootTag(root);
        // Starts with the 0x20 bit so the first pass reads every field and registers every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because each of the masks 0x31, 0x32, 0x34 and 0x38
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child binding here, so the dirty flags are the whole answer.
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
            setViewModel((BottomSheetDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomSheetDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four masks, so a new view model, or null, refreshes every text and
            // moves every listener to the new fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. For example, a change on the field
        // registered as 1 sets 0x2, and only tvSensorText is rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZaiQingNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMiaoQingNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShangQingNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChongQingNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZaiQingNumber(android.databinding.ObservableField<java.lang.String> viewModelZaiQingNumber, int fieldId) {
        // Only a whole-value change is acted on. Returning true makes the base class schedule a
        // rebind; false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMiaoQingNumber(android.databinding.ObservableField<java.lang.String> viewModelMiaoQingNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShangQingNumber(android.databinding.ObservableField<java.lang.String> viewModelShangQingNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChongQingNumber(android.databinding.ObservableField<java.lang.String> viewModelChongQingNumber, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChongQingNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelZaiQingNumber = null;
        java.lang.String viewModelZaiQingNumberGet = null;
        java.lang.String viewModelMiaoQingNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelChongQingNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelMiaoQingNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelShangQingNumber = null;
        com.galrerel.foursituation.module.main.sheet.data.BottomSheetDataViewModel viewModel = mViewModel;
        java.lang.String viewModelShangQingNumberGet = null;

        // 0x3f covers all six bits; the inner blocks then narrow the check to one field each.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the zaiQingNumber bit plus the view-model and invalidate bits. For example,
            // flags of 0x2 skip this block and leave tvOnlineText as it was.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::zaiQingNumber
                        viewModelZaiQingNumber = viewModel.zaiQingNumber;
                    }
                    // Called even when the field is null, so a listener on an old view model's
                    // field is dropped. Id 0 routes later changes to
                    // onChangeViewModelZaiQingNumber.
                    updateRegistration(0, viewModelZaiQingNumber);

                    // A null view model or field leaves the text null, which clears the label when
                    // it is written below.
                    if (viewModelZaiQingNumber != null) {
                        // read viewModel.zaiQingNumber.get()
                        viewModelZaiQingNumberGet = viewModelZaiQingNumber.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::miaoQingNumber
                        viewModelMiaoQingNumber = viewModel.miaoQingNumber;
                    }
                    // Id 1 routes later changes of this field to onChangeViewModelMiaoQingNumber.
                    updateRegistration(1, viewModelMiaoQingNumber);

                    if (viewModelMiaoQingNumber != null) {
                        // read viewModel.miaoQingNumber.get()
                        viewModelMiaoQingNumberGet = viewModelMiaoQingNumber.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::shangQingNumber
                        viewModelShangQingNumber = viewModel.shangQingNumber;
                    }
                    // Id 2 routes later changes of this field to onChangeViewModelShangQingNumber.
                    updateRegistration(2, viewModelShangQingNumber);

                    if (viewModelShangQingNumber != null) {
                        // read viewModel.shangQingNumber.get()
                        viewModelShangQingNumberGet = viewModelShangQingNumber.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::chongQingNumber
                        viewModelChongQingNumber = viewModel.chongQingNumber;
                    }
                    // Id 3 routes later changes of this field to onChangeViewModelChongQingNumber.
                    updateRegistration(3, viewModelChongQingNumber);

                    if (viewModelChongQingNumber != null) {
                        // read viewModel.chongQingNumber.get()
                        viewModelChongQingNumberGet = viewModelChongQingNumber.get();
                    }
            }
        }
        // The writes test the same masks as the reads, so a label is set only when its value was
        // read in this pass. chongQingNumber feeds tvAlarmText.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmText, viewModelChongQingNumberGet);
        }
        // shangQingNumber feeds tvControlText.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvControlText, viewModelShangQingNumberGet);
        }
        // zaiQingNumber feeds tvOnlineText.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlineText, viewModelZaiQingNumberGet);
        }
        // miaoQingNumber feeds tvSensorText.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensorText, viewModelMiaoQingNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.zaiQingNumber
        flag 1 (0x2L): viewModel.miaoQingNumber
        flag 2 (0x4L): viewModel.shangQingNumber
        flag 3 (0x8L): viewModel.chongQingNumber
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
