/*
 * Binds a ShangQingAnalyseItemViewModel to one analysis list item: title text and title colour,
 * warning date, content and valid time. Five observable fields are registered under local ids 0 to
 * 4, and each owns one dirty bit from 0x1 to 0x10. Bit 0x20 marks a new model and 0x40 a full
 * invalidation. Observable changes and setViewModel set bits under the object's lock and request a
 * rebind. executeBindings then takes and clears the bits and rewrites only the views whose bits
 * were set.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqItemShangqingAnalyseBindingImpl extends SqItemShangqingAnalyseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids tv_date, tv_content and tv_valid_time fill slots 5, 6 and 7. The
        // constructor passes them to the base as tvDate, tvContent and tvValidTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_valid_time, 7);
    }
    /**
     * The bound content and valid-time text are written to these private views, from slots 3 and
     * 4. The base fields tvContent and tvValidTime hold the id-only views.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentTextView;
    @NonNull
    private final android.widget.TextView validTimeTextView;

    public SqItemShangqingAnalyseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, indices 0 to 7, matching the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SqItemShangqingAnalyseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable fields are tracked, with ids 0 to 4. The slots passed map to tvContent 6,
        // tvDate 5, tvTitle 1, tvValidTime 7 and tvWarnDate 2.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentTextView = (android.widget.TextView) bindings[3];
        this.contentTextView.setTag(null);
        this.validTimeTextView = (android.widget.TextView) bindings[4];
        this.validTimeTextView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWarnDate.setTag(null);
        // Stores this binding on the root view. Invalidation comes last, so that every view field
        // is set before the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings, so this one bit forces every field to
                // be read and every view to be written.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings clears the flags.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask, so a new model, or null, re-reads all five fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a titleColor change, id 3, sets bit 0x8. Ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidTime((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleColor((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all, the id reported when an ObservableField's value
     * is set. Other ids return false.
     */
    private boolean onChangeViewModelValidTime(ObservableField<java.lang.String> ViewModelValidTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(ObservableField<java.lang.Integer> ViewModelTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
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
        // Copying and clearing under the lock means a change during the pass sets a new bit and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelValidTimeGet = null;
        com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelContentGet = null;
        int viewModelTitleColorGet = 0;
        ObservableField<java.lang.String> viewModelValidTime = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelDate = null;
        ObservableField<java.lang.Integer> viewModelTitleColor = null;
        ObservableField<java.lang.String> viewModelContent = null;

        // 0x7f covers all seven bits, so a pass with nothing dirty reads no model fields.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means the validTime bit, a new model or a full invalidation. With dirty 0x8,
            // only the titleColor test, 0x68, passes. The title's colour changes, but its text is
            // left as it was, because 0x8 & 0x62 is 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validTime
                        viewModelValidTime = viewModel.validTime;
                    }
                    updateRegistration(0, viewModelValidTime);


                    // read viewModel.validTime.get()
                    viewModelValidTimeGet = viewModelValidTime != null ? viewModelValidTime.get() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(2, viewModelDate);


                    // read viewModel.date.get()
                    viewModelDateGet = viewModelDate != null ? viewModelDate.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.titleColor;
                    }
                    // Moves the id 3 listener to the current observable, or removes it when there
                    // is no model. safeUnbox turns a null colour into 0, which is fully
                    // transparent as an ARGB colour.
                    updateRegistration(3, viewModelTitleColor);


                    // read ViewDataBinding.safeUnbox(viewModel.titleColor.get())
                    viewModelTitleColorGet = ViewDataBinding.safeUnbox(viewModelTitleColor != null ? viewModelTitleColor.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(4, viewModelContent);


                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent != null ? viewModelContent.get() : null;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentTextView.setText(viewModelContentGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.validTimeTextView.setText(viewModelValidTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.tvTitle.setText(viewModelTitleGet);
        }
        // Title text and title colour have separate bits, so either can update without the other.
        if ((dirtyFlags & 0x68L) != 0) {

            this.tvTitle.setTextColor(viewModelTitleColorGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The date field is shown in tvWarnDate, slot 2, not in tvDate.
            this.tvWarnDate.setText(viewModelDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
