/*
 * Typed holder for the views of the sq_layout_bottom_sheet layout. The inflate overloads go
 * through DataBindingUtil with that layout id. The bind overloads go through ViewDataBinding's
 * static bind. Every overload casts the result to this abstract type, and a concrete subclass
 * supplies setViewModel. The constructor keeps each view it is given in a public final field, so
 * callers reach the cards, image buttons, containers and RecyclerView directly. mViewModel is the
 * only data state held here.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.sheet.BottomSheetViewModel;

/**
 * Binding for the sq_layout_bottom_sheet layout; the data layout included in flPreview is held by the Impl.
 */
public abstract class SqLayoutBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvPersonalCenter;

    @NonNull
    public final CardView cvShortLine;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final ImageView ivCenterButton;

    @NonNull
    public final ImageView ivDownArrows;

    @NonNull
    public final LinearLayout llBottomSheet;

    @NonNull
    public final RelativeLayout rlBottomSheet;

    @NonNull
    public final RelativeLayout rlBottomSheetGroup;

    @NonNull
    public final RecyclerView rvRecyclerView;

    @NonNull
    public final FrameLayout vgBottomSheetData;

    /**
     * Read back by getViewModel. Nothing in this class writes it, so it stays null unless a
     * subclass assigns it.
     */
    @Bindable
    protected BottomSheetViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored as-is in
     * the field of the same name.
     */
    protected SqLayoutBottomSheetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cvPersonalCenter
            , CardView cvShortLine
            , FrameLayout flPreview
            , ImageView ivCenterButton
            , ImageView ivDownArrows
            , LinearLayout llBottomSheet
            , RelativeLayout rlBottomSheet
            , RelativeLayout rlBottomSheetGroup
            , RecyclerView rvRecyclerView
            , FrameLayout vgBottomSheetData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPersonalCenter = cvPersonalCenter;
        this.cvShortLine = cvShortLine;
        this.flPreview = flPreview;
        this.ivCenterButton = ivCenterButton;
        this.ivDownArrows = ivDownArrows;
        this.llBottomSheet = llBottomSheet;
        this.rlBottomSheet = rlBottomSheet;
        this.rlBottomSheetGroup = rlBottomSheetGroup;
        this.rvRecyclerView = rvRecyclerView;
        this.vgBottomSheetData = vgBottomSheetData;
    }

    public abstract void setViewModel(@Nullable BottomSheetViewModel viewModel);

    @Nullable
    public BottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so both overloads share one inflate
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it. The cast holds because the layout id is fixed to this binding's layout.
        return (SqLayoutBottomSheetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_layout_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static SqLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the root view gets no parent layout params and stays
        // detached until the caller adds it.
        return (SqLayoutBottomSheetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_layout_bottom_sheet, null, false, component);
    }

    public static SqLayoutBottomSheetBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqLayoutBottomSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an sq_layout_bottom_sheet layout for the cast to this type
        // to succeed.
        return (SqLayoutBottomSheetBinding)bind(component, view, R.layout.sq_layout_bottom_sheet);
    }
}
