/*
 * Declares the binding type for the capture screen layout. It holds final references to three
 * speed RadioButtons, a RecyclerView and a CardView, plus the bindable adapter and
 * CaptureViewModel variables, whose setters a concrete subclass implements. Every static inflate
 * and bind factory goes through DataBindingUtil or ViewDataBinding with the
 * sq_fragment_four_situation_capture layout, and the overloads without a component fall back to
 * the default DataBindingComponent.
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
import android.widget.RadioButton;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentFourSituationCaptureBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbSpeed0;
    @NonNull
    public final RadioButton rbSpeed1;
    @NonNull
    public final RadioButton rbSpeed2;
    @NonNull
    public final RecyclerView rvRecyclerView;
    @NonNull
    public final CardView vgPreview;
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected CaptureViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments come from its mapped bindings array.
     */
    protected SqFragmentFourSituationCaptureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                    RadioButton rbSpeed0, RadioButton rbSpeed1, RadioButton rbSpeed2,
                                                    RecyclerView rvRecyclerView, CardView vgPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbSpeed0 = rbSpeed0;
        this.rbSpeed1 = rbSpeed1;
        this.rbSpeed2 = rbSpeed2;
        this.rvRecyclerView = rvRecyclerView;
        this.vgPreview = vgPreview;
    }

    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A subclass must store the value and mark it dirty so the next rebind applies it.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

    @Nullable
    public CaptureViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CaptureViewModel viewModel);

    @NonNull
    public static SqFragmentFourSituationCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component so any custom binding adapters it supplies still
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentFourSituationCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates under the given parent, attaching to it only when attachToRoot is true.
        return DataBindingUtil.<SqFragmentFourSituationCaptureBinding>inflate(inflater, R.layout.sq_fragment_four_situation_capture, root, attachToRoot, component);
    }

    @NonNull
    public static SqFragmentFourSituationCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentFourSituationCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and attachToRoot false, so the returned view tree is not attached
        // anywhere.
        return DataBindingUtil.<SqFragmentFourSituationCaptureBinding>inflate(inflater, R.layout.sq_fragment_four_situation_capture, null, false, component);
    }

    public static SqFragmentFourSituationCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqFragmentFourSituationCaptureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the result of the base ViewDataBinding.bind to this type, tying the view to this
        // layout's id.
        return (SqFragmentFourSituationCaptureBinding)bind(component, view, R.layout.sq_fragment_four_situation_capture);
    }
}
