/*
 * Keeps views of the sq_item_zaiqing_analyse layout in step with a ZaiQingAnalyseItemViewModel.
 * title sets tvTitle's text and titleColor its text colour, date goes to tvWarnDate, and content
 * and validTime go to two TextViews held in private fields. A dirty mask holds 0x1 title, 0x2
 * titleColor, 0x4 date, 0x8 content, 0x10 validTime, 0x20 the model reference and 0x40 a full
 * invalidate. Setters and listeners set bits and request a rebind. executeBindings takes the mask,
 * re-registers affected observables and refreshes only the matching views.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqItemZaiqingAnalyseBindingImpl extends SqItemZaiqingAnalyseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_date, tv_content and tv_valid_time are found by id rather than by binding tag, and
        // land in slots 5, 6 and 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_valid_time, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SqItemZaiqingAnalyseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root FrameLayout, 1 to 4 are the tagged TextViews, and 5 to 7 are the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SqItemZaiqingAnalyseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 title, 1 titleColor, 2 date, 3 content, 4 validTime. The
        // TextView arguments follow the superclass order tvContent, tvDate, tvTitle, tvValidTime,
        // tvWarnDate, so slot 6 becomes tvContent and slot 1 becomes tvTitle.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tagged views (slots 0 to 4) have their tags cleared; the id-only tvContent, tvDate
        // and tvValidTime are left alone.
        this.tvTitle.setTag(null);
        this.tvWarnDate.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in each per-view mask (0x61, 0x62, 0x64, 0x68, 0x70), so a full
                // invalidate refreshes all five updates.
                mDirtyFlags = 0x40L;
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
        // Any id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in all five masks, so replacing or clearing the model re-reads every
            // observable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; an unknown slot returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValidTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change reported as BR._all marks the title dirty; true asks the base
        // class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(android.databinding.ObservableField<java.lang.Integer> ViewModelTitleColor, int fieldId) {
        // titleColor holds an Integer; like the others, only a BR._all change marks it dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidTime(android.databinding.ObservableField<java.lang.String> ViewModelValidTime, int fieldId) {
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
        synchronized(this) {
            // Copy and clear happen together under the lock so a change arriving mid-pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTitleColor = null;
        java.lang.Integer viewModelTitleColorGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelValidTime = null;
        java.lang.String viewModelValidTimeGet = null;

        // 0x7f covers all seven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40|0x20|0x1. If only the colour changed, dirtyFlags is 0x2; 0x2 & 0x61 is
            // 0, so the title text is neither read nor set, while 0x2 & 0x62 = 0x2 updates just
            // the colour.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.titleColor;
                    }
                    // Re-pointing slot 1 even when null means a replaced model's colour field no
                    // longer triggers rebinds.
                    updateRegistration(1, viewModelTitleColor);


                    // A null model or field leaves the colour as a null Integer, which is handled
                    // at the unboxing below.
                    if (viewModelTitleColor != null) {
                        // read viewModel.titleColor.get()
                        viewModelTitleColorGet = viewModelTitleColor.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(2, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(3, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validTime
                        viewModelValidTime = viewModel.validTime;
                    }
                    updateRegistration(4, viewModelValidTime);


                    if (viewModelValidTime != null) {
                        // read viewModel.validTime.get()
                        viewModelValidTimeGet = viewModelValidTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvTitle receives two independent updates, text under 0x61 and colour under 0x62, so
            // a change to one does not reset the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // safeUnbox turns a null Integer into 0, so with no model or no colour the text colour
            // becomes 0, which Android treats as fully transparent.
            this.tvTitle.setTextColor(android.databinding.ViewDataBinding.safeUnbox(viewModelTitleColorGet));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // date is written to tvWarnDate, not tvDate; tvDate only gets a reference found by its
            // id.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarnDate, viewModelDateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // content goes to the private TextView in slot 3 under 0x68; the tvContent field is a
            // different view, from slot 6.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContentGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // validTime goes to the TextView in slot 4 under 0x70; tvValidTime, from slot 7, is
            // not written here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelValidTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.titleColor
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel.validTime
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
