/*
 * Connects an AddPestViewModel to the add-pest layout. Views are looked up once in the
 * constructor. After that, every change is recorded as a bit in mDirtyFlags and applied later in
 * executeBindings. setViewModel and invalidateAll set bits and request a rebind. onFieldChange
 * sets one bit when one of six observed fields reports a change. executeBindings takes and clears
 * the bits under the object's lock, re-reads only the values whose masks match, and re-registers
 * listeners on the observable fields. It then pushes text, colour, visibility and click commands
 * into the views.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.add.AddPestViewModel;

public class SqActivityAddPestBindingImpl extends SqActivityAddPestBinding {

  /**
   * Null because the layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the status-bar view is mapped by resource id, and it goes to slot 12 of the 13-slot
    // bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.v_system_status_bar, 12);
  }
  /**
   * These views take bound values or click commands but have no public field. Each is read from
   * the bindings array slot its name ends with, e.g. mboundView10 from slot 10.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageButton mboundView1;
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.Button mboundView11;
  @NonNull
  private final android.widget.RelativeLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.RelativeLayout mboundView6;
  @NonNull
  private final android.widget.RelativeLayout mboundView9;

  public SqActivityAddPestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and returns 13 slots, indexes 0 to 12, which the private
    // constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SqActivityAddPestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local observable slots are reserved, one for each ObservableField id 0 to 5 used by
    // onFieldChange and updateRegistration. The four public views come from slots 8, 7, 12 and 4.
    super(bindingComponent, root, 6
        , (com.ixvitix.farmerlookup.library.view.CircleView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[12]
        , (android.widget.RelativeLayout) bindings[4]
        );
    // Each mapped view's tag is set to null once the view is held in a field.
    this.cvColor.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.Button) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.tvColorHint.setTag(null);
    this.vgCustomName.setTag(null);
    // Marks the root view as belonging to this binding.
    setRootTag(root);
    // Runs last so the first executeBindings sees flag 0x80. That flag is part of every mask, so
    // every block runs, even with no view model set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x80 alone is enough: every mask in executeBindings
        // includes it. For example, 0x80 & 0xc2 is non-zero, so the type text is refreshed.
        mDirtyFlags = 0x80L;
    }
    // Schedules executeBindings instead of running it now; the bits set above tell it what to
    // refresh.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, such as 0x80 from invalidateAll or 0x40 from setViewModel.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewModel is accepted. Any other id, such as BR.adapter, leaves the binding
    // untouched and returns false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AddPestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddPestViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 makes the next pass re-read every value, since every mask in executeBindings
      // includes it.
      mDirtyFlags |= 0x40L;
    }
    // Notifies listeners of this binding's own @Bindable viewModel property, then requests a
    // rebind to refresh the views.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, so slot n sets bit
    // 1<<n, e.g. slot 4 (colorField) sets 0x10. Unknown ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelColorHint((ObservableField<Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelTypeField((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelCustomNameField((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
        case 4 :
            return onChangeViewModelColorField((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeViewModelColorInputHint((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelColorHint(ObservableField<Integer> ViewModelColorHint, int fieldId) {
    // Only a notification carrying BR._all sets the bit; that is the id ObservableField sends when
    // its value changes. Returning true makes the framework request a rebind, while false ignores
    // the event.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * This handler and the four after it follow the same rule, each with its own bit.
   */
  private boolean onChangeViewModelTypeField(ObservableField<String> ViewModelTypeField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCustomNameField(ObservableField<String> ViewModelCustomNameField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelColorField(ObservableField<String> ViewModelColorField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelColorInputHint(ObservableField<Integer> ViewModelColorInputHint, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step. A change that arrives while views are being
    // written then sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses the same view model even if setViewModel runs
    // meanwhile.
    AddPestViewModel viewModel = mViewModel;
    // These defaults stay in place when the view model or a field is null: null for strings and
    // commands, 0 for the unboxed integers.
    android.databinding.ObservableField<java.lang.Integer> viewModelColorHint = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCustomNameOnClickCommand = null;
    android.databinding.ObservableField<java.lang.String> viewModelTypeField = null;
    android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
    android.databinding.ObservableField<java.lang.String> viewModelColorField = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelColorOnClickCommand = null;
    java.lang.String viewModelCustomNameFieldGet = null;
    int viewModelColorHintSafeUnboxViewModelColorHintGet = 0;
    java.lang.String viewModelNameFieldGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelCustomNameField = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTypeOnClickCommand = null;
    int viewModelColorInputHintSafeUnboxViewModelColorInputHintGet = 0;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNameOnClickCommand = null;
    java.lang.String viewModelTypeFieldGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
    android.databinding.ObservableField<java.lang.Integer> viewModelColorInputHint = null;
    java.lang.String viewModelColorFieldGet1 = null;

    // 0xff covers all eight bits. Each block below re-reads one value only when its own bit is
    // set, or 0x40 (new view model), or 0x80 (invalidateAll).
    if ((dirtyFlags & 0xffL) != 0) {


        // The six commands are plain fields, not observables, so they are re-read only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typeOnClickCommand
                    viewModelTypeOnClickCommand = viewModel.typeOnClickCommand;
                    // read viewModel.customNameOnClickCommand
                    viewModelCustomNameOnClickCommand = viewModel.customNameOnClickCommand;
                    // read viewModel.colorOnClickCommand
                    viewModelColorOnClickCommand = viewModel.colorOnClickCommand;
                    // read viewModel.nameOnClickCommand
                    viewModelNameOnClickCommand = viewModel.nameOnClickCommand;
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.saveOnClickCommand
                    viewModelSaveOnClickCommand = viewModel.saveOnClickCommand;
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.colorHint
                    viewModelColorHint = viewModel.colorHint;
                }
                // Registers local slot 0 on the current colorHint so its later changes reach
                // onFieldChange; this also runs when the view model is null.
                updateRegistration(0, viewModelColorHint);


                // safeUnbox turns a null Integer into 0, so a field holding null gives the
                // visibility adapter 0.
                if (viewModelColorHint != null) {
                    // read viewModel.colorHint.get()
                    viewModelColorHintSafeUnboxViewModelColorHintGet = ViewDataBinding.safeUnbox(viewModelColorHint.get());
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.typeField
                    viewModelTypeField = viewModel.typeField;
                }
                // Same registration for slot 1; slots 2 to 5 below follow the same pattern for
                // their fields.
                updateRegistration(1, viewModelTypeField);


                if (viewModelTypeField != null) {
                    // read viewModel.typeField.get()
                    viewModelTypeFieldGet = viewModelTypeField.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.customNameField
                    viewModelCustomNameField = viewModel.customNameField;
                }
                updateRegistration(2, viewModelCustomNameField);


                if (viewModelCustomNameField != null) {
                    // read viewModel.customNameField.get()
                    viewModelCustomNameFieldGet = viewModelCustomNameField.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nameField
                    viewModelNameField = viewModel.nameField;
                }
                updateRegistration(3, viewModelNameField);


                if (viewModelNameField != null) {
                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.colorField
                    viewModelColorField = viewModel.colorField;
                }
                updateRegistration(4, viewModelColorField);


                if (viewModelColorField != null) {
                    // read viewModel.colorField.get()
                    viewModelColorFieldGet1 = viewModelColorField.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.colorInputHint
                    viewModelColorInputHint = viewModel.colorInputHint;
                }
                updateRegistration(5, viewModelColorInputHint);


                if (viewModelColorInputHint != null) {
                    // read viewModel.colorInputHint.get()
                    viewModelColorInputHintSafeUnboxViewModelColorInputHintGet = ViewDataBinding.safeUnbox(viewModelColorInputHint.get());
                }
        }
    }
    // Views are written only after all reads. If only colorField changed, dirtyFlags is 0x10. Then
    // 0x10 & 0xd0 is non-zero, so the circle colour is set, while 0x10 & 0xc1 is zero, so its
    // visibility is left alone.
    if ((dirtyFlags & 0xd0L) != 0) {

        // The circle's colour is set from colorField's string, passed as is, null included.
        com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setCircleViewColor(this.cvColor, viewModelColorFieldGet1);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // cvColor's visibility follows colorHint's int value, while tvColorHint's visibility below
        // follows colorInputHint.
        com.galrerel.foursituation.binding.viewadapter.view.DataBindingView.setVisibility(this.cvColor, viewModelColorHintSafeUnboxViewModelColorHintGet);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // The ImageButton gets backOnClickCommand and the Button gets saveOnClickCommand. The
        // three private RelativeLayouts and vgCustomName get the name, color, type and customName
        // commands.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelSaveOnClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelNameOnClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelColorOnClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelTypeOnClickCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vgCustomName, viewModelCustomNameOnClickCommand, false);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        // The three text views show typeField, nameField and customNameField, each refreshed only
        // when its own bit, 0x40 or 0x80 is set.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTypeFieldGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameFieldGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCustomNameFieldGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        com.galrerel.foursituation.binding.viewadapter.view.DataBindingView.setVisibility(this.tvColorHint, viewModelColorInputHintSafeUnboxViewModelColorInputHintGet);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80 before
   * any binding pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.colorHint
      flag 1 (0x2L): viewModel.typeField
      flag 2 (0x4L): viewModel.customNameField
      flag 3 (0x8L): viewModel.nameField
      flag 4 (0x10L): viewModel.colorField
      flag 5 (0x20L): viewModel.colorInputHint
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}
