/*
 * Declares the abstract binding for the sq_content_main layout. It exposes twenty of the layout's
 * views as public final fields, along with two bindable variables: a recycler adapter and a
 * ContentMainViewModel. Subclasses implement the setters for those variables. The static inflate
 * and bind factories route through DataBindingUtil, using the default component unless one is
 * passed. DataBindingUtil resolves the concrete binding for this layout, and the factories cast it
 * to this type.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.android.library.YLCircleImageView;
import com.galrerel.android.base.ui.agent.view.ACButton;
import com.galrerel.android.base.ui.view.MarqueeTextView;
import com.galrerel.foursituation.module.main.content.ContentMainViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqContentMainBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ACButton btnField;
    @NonNull
    public final YLCircleImageView civCircleImageView1;
    @NonNull
    public final YLCircleImageView civCircleImageView2;
    @NonNull
    public final CoordinatorLayout clCoordinatorLayout;
    @NonNull
    public final CardView cvCardViewRight;
    @NonNull
    public final CardView cvCardViewWelcome;
    @NonNull
    public final CardView cvMoreSetting;
    @NonNull
    public final CardView cvPersonalCenter;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivWelcomeIcon;
    @NonNull
    public final LinearLayout llWelcome;
    @NonNull
    public final MarqueeTextView mtvWelcome;
    @NonNull
    public final RadioButton rbBtn1;
    @NonNull
    public final RadioButton rbBtn2;
    @NonNull
    public final RadioGroup rgRadioGroupRight;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final RelativeLayout vgBottomSheetGroup;
    @NonNull
    public final FrameLayout vgMapLayout;
    @NonNull
    public final RelativeLayout vgTitle;
    @NonNull
    public final LinearLayout vgTitleGroup;
    /**
     * Backing field for getAdapter. Whether setting it changes anything on screen depends on the
     * subclass's setAdapter.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected ContentMainViewModel mViewModel;

    /**
     * Subclasses pass in the views they pulled from the layout. _localFieldCount is how many
     * observable fields the subclass tracks through onFieldChange.
     */
    protected SqContentMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ACButton btnField, YLCircleImageView civCircleImageView1, YLCircleImageView civCircleImageView2,
            CoordinatorLayout clCoordinatorLayout, CardView cvCardViewRight, CardView cvCardViewWelcome,
            CardView cvMoreSetting, CardView cvPersonalCenter, FrameLayout flContent, ImageView ivWelcomeIcon,
            LinearLayout llWelcome, MarqueeTextView mtvWelcome, RadioButton rbBtn1, RadioButton rbBtn2,
            RadioGroup rgRadioGroupRight, RelativeLayout rlRight, RelativeLayout vgBottomSheetGroup,
            FrameLayout vgMapLayout, RelativeLayout vgTitle, LinearLayout vgTitleGroup) {
        // Must run before the view fields are assigned, because Java requires the superclass
        // constructor call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnField = btnField;
        this.civCircleImageView1 = civCircleImageView1;
        this.civCircleImageView2 = civCircleImageView2;
        this.clCoordinatorLayout = clCoordinatorLayout;
        this.cvCardViewRight = cvCardViewRight;
        this.cvCardViewWelcome = cvCardViewWelcome;
        this.cvMoreSetting = cvMoreSetting;
        this.cvPersonalCenter = cvPersonalCenter;
        this.flContent = flContent;
        this.ivWelcomeIcon = ivWelcomeIcon;
        this.llWelcome = llWelcome;
        this.mtvWelcome = mtvWelcome;
        this.rbBtn1 = rbBtn1;
        this.rbBtn2 = rbBtn2;
        this.rgRadioGroupRight = rgRadioGroupRight;
        this.rlRight = rlRight;
        this.vgBottomSheetGroup = vgBottomSheetGroup;
        this.vgMapLayout = vgMapLayout;
        this.vgTitle = vgTitle;
        this.vgTitleGroup = vgTitleGroup;
    }

    /**
     * Abstract so the concrete binding decides which dirty bits, if any, a new value sets.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);

    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable ContentMainViewModel ViewModel);

    @Nullable
    public ContentMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SqContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for the
        // sq_content_main layout id.
        return (SqContentMainBinding)DataBindingUtil.<SqContentMainBinding>inflate(inflater, com.galrerel.foursituation.main.R.layout.sq_content_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SqContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static SqContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SqContentMainBinding)DataBindingUtil.<SqContentMainBinding>inflate(inflater, com.galrerel.foursituation.main.R.layout.sq_content_main, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static SqContentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SqContentMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the inherited static bind, passing this layout's id so the right binding
        // class is chosen.
        return (SqContentMainBinding)bind(bindingComponent, view, com.galrerel.foursituation.main.R.layout.sq_content_main);
    }
}
