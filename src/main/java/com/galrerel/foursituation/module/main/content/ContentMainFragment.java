/*
 * Hosts the main screen: a map obtained asynchronously from a map component, a bottom sheet with
 * its own child fragment, and a popup for choosing a field. initData requests the map fragment;
 * fragmentCallback then attaches it, configures its AMap either at once or after the map reports
 * it is ready, and asks the view model for the pest device list. After that, LiveData events from
 * the view model drive everything else: bottom sheet state, the title bar margin, the field popup,
 * the map type and the markers. The fields mapFragment, bottomSheet and mFieldPopup are shared
 * across these paths. mapFragment stays null until the callback receives a GaodeMapFragment.
 */
package com.galrerel.foursituation.module.main.content;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.ixvitix.farmerlookup.library.adapter.BaseMenuAdapter;
import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.base.data.bean.LngLat;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.interfaces.OnItemClickListener;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.component.map.cluster.ClusterRender;
import com.galrerel.android.component.map.frgm.GaodeMapFragment;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.model.bean.FieldBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqContentMainBinding;
import com.galrerel.foursituation.module.main.sheet.BottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;

public class ContentMainFragment extends BaseFragment<SqContentMainBinding, ContentMainViewModel> {
    /**
     * Set in initData from the bottom sheet view. Every method that touches it checks for null
     * first, so calls made before initData are ignored.
     */
    private BottomSheetBehavior<View> bottomSheet;

    /**
     * Passed to viewModel.setMapType, viewModel.animateCamera and marker creation, so those calls
     * receive null if their events fire before fragmentCallback has assigned it.
     */
    private GaodeMapFragment mapFragment;
    /**
     * Holds the most recently created field popup. clickField dismisses the previous one before
     * building a new one, so only one is shown at a time.
     */
    private PopupWindow mFieldPopup;
    private MyLocationStyle mLocationStyle;
    /**
     * Runs on the main thread because initMapFragment uses callAsyncCallbackOnMainThread. Whatever
     * fragment the component returns is attached, but map setup only happens when it is a
     * GaodeMapFragment.
     */
    private IComponentCallback fragmentCallback = new IComponentCallback() {
        @Override
        public void onResult(CC cc, CCResult result) {
            LogUtil.i("fragmentCallback, isSuccess:" + result.isSuccess());
            if (result.isSuccess()) {
                // This local shadows the field of the same name, so the field is assigned
                // explicitly through ContentMainFragment.this.
                Fragment mapFragment = (Fragment) result.getDataItemWithNoKey();
                LogUtil.i("fragmentCallback, result:" + mapFragment);
                if (mapFragment != null)
                    showFragment(mapFragment);
                try {
                    if (mapFragment instanceof GaodeMapFragment) {
                        ContentMainFragment.this.mapFragment = (GaodeMapFragment) mapFragment;
                        // getMap returns null until the map inside the fragment has been created.
                        // In that case the same setup is deferred to the fragment's init-completed
                        // callback instead of being skipped.
                        if (ContentMainFragment.this.mapFragment.getMap() != null) {
                            AMap aMap = ContentMainFragment.this.mapFragment.getMap();
                            initMap(aMap);
                            LatLng position = new LatLng(39.839225, 106.930865);
                            // CameraPosition takes the target, zoom 1, tilt 0 and bearing 0, so
                            // this call animates to a fixed, fully zoomed-out view.
                            changeCamera(aMap, CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 1, 0, 0)));
                        } else {
                            ContentMainFragment.this.mapFragment.setOnInitCompletedCallback(new Callback<Boolean>() {
                                @Override
                                public void onCall(Boolean aBoolean) {
                                    AMap aMap = ContentMainFragment.this.mapFragment.getMap();
                                    initMap(aMap);
                                    LatLng position = new LatLng(39.839225, 106.930865);
                                    changeCamera(aMap, CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 1, 0, 0)));
                                }
                            });
                        }
                    }
                    // Requested whether or not the map was ready yet. Any exception from setup or
                    // from this call is printed rather than propagated.
                    viewModel.getPestDeviceList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Convenience overload that supplies an empty Bundle, so getArguments is never null for
     * instances created this way.
     */
    public static ContentMainFragment newInstance() {
        return newInstance(new Bundle());
    }

    public static ContentMainFragment newInstance(Bundle extras) {
        ContentMainFragment fragment = new ContentMainFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_content_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ContentMainViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance((Application) BaseApplication.getContext());
        // Scoped to this fragment, so the same ContentMainViewModel instance survives
        // configuration changes while the fragment lives.
        return ViewModelProviders.of(this, factory).get(ContentMainViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        // Order: the view model receives the arguments first, then the map is requested, and then
        // the bottom sheet is wired up. The map result arrives later through fragmentCallback.
        super.initData();
        //数据传递处理
        viewModel.initData(getArguments());

        //初始化地图界面
        initMapFragment();

        // from() only works when the view is a child of a CoordinatorLayout and has a
        // BottomSheetBehavior in its layout params.
        bottomSheet = BottomSheetBehavior.from(binding.vgBottomSheetGroup);
        bottomSheet.setBottomSheetCallback(new BehaviorCallback());
        try {
            // Places BottomSheetFragment in fl_content. A failing commit, such as one made after
            // state has been saved, is printed and the sheet is left empty.
            getChildFragmentManager().beginTransaction().
                    replace(R.id.fl_content, BottomSheetFragment.newInstance()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The value of the event is ignored; any emission collapses the sheet.
        viewModel.uiObservable.mSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                closeBottomSheet();
            }
        });
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // A null height is ignored. Otherwise the title group's top margin becomes the
                // status bar height, which requires vgTitleGroup to sit directly in a
                // CoordinatorLayout.
                if (statusBarHeight != null) {
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.vgTitleGroup.getLayoutParams();
                    params.topMargin = statusBarHeight;
                    binding.vgTitleGroup.setLayoutParams(params);
                }
            }
        });
        viewModel.uiObservable.mNextStateEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                nextBottomSheetState();
            }
        });
        viewModel.uiObservable.mFieldEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Opens the same popup as a direct click on btnField, anchored to that button.
                clickField(binding.btnField);
            }
        });
        viewModel.uiObservable.mMapTypeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                // A null map type falls back to 0.
                viewModel.setMapType(mapFragment, type != null ? type : 0);
            }
        });
        viewModel.uiObservable.mPointMarkerEvent.observe(this, new Observer<List<LngLat>>() {
            @Override
            public void onChanged(@Nullable List<LngLat> lngLats) {
                // Shows the view model's current field on the button before the markers are
                // redrawn. The empty view list passes no custom marker views.
                onUpdateFieldText(0, viewModel.getCurrentFieldText());
                initMapMarker(lngLats, new ArrayList<View>());
            }
        });
    }

    /**
     * 初始化地图界面
     */
    private void initMapFragment() {
        // Asks the map component for its fragment; the result is delivered to fragmentCallback.
        CC.obtainBuilder("component_name:galrerel_map")
                .setActionName("galrerel_map:get_map_fragment")
                .build()
                .callAsyncCallbackOnMainThread(fragmentCallback);
    }

    /**
     * 添加地图标记点
     *
     * @param lngLats 经纬度集合
     */
    private void initMapMarker(List<LngLat> lngLats, List<View> views) {
        // Uses whatever mapFragment holds at the time of the call, which may still be null.
        initMapMarker(mapFragment, lngLats, views);
    }

    /**
     * 添加地图标记点
     *
     * @param fragment  地图界面
     * @param lngLats   经纬度集合
     * @param customViews 标记点集合
     */
    private void initMapMarker(Fragment fragment, List<LngLat> lngLats, List<View> customViews) {
        // Picks a marker look by cluster size. For example, count 3 gives the blue marker drawable
        // labelled "3", while count 1 gives the location drawable with no text.
        ClusterRender render = new ClusterRender() {
            @Override
            public View getRenderView(Context context, int count) {
                return getTextView(context, getDrawAble(count), count);
            }

            @Override
            public Drawable getDrawAble(int count) {
                if (count > 1)
                    return getResources().getDrawable(R.mipmap.ic_sq_base_marker_blue);
                else
                    return getResources().getDrawable(R.mipmap.ic_sq_base_location_blue);
            }

            private TextView getTextView(Context context, Drawable background, int count) {
                TextView textView = new TextView(context);
                if (count > 1)
                    textView.setText(String.valueOf(count));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(0xffffffff);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                // Falls back to the marker image if getDrawAble returned null.
                if (background != null)
                    textView.setBackgroundDrawable(background);
                else
                    textView.setBackgroundResource(R.mipmap.ic_sq_base_marker_blue);
                return textView;
            }
        };
        // Clicking a marker at a given position makes that position's field the current one and
        // shows its name on the button.
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onUpdateFieldText(position, viewModel.getFieldInfo(position));
            }
        };
        // Fire-and-forget call: no callback is registered, so failures inside the map component do
        // not reach this fragment.
        CC.obtainBuilder("component_name:galrerel_map")
                .setActionName("galrerel_map:init_map_marker")
                .addParam("fragment", fragment)
                .addParam("locations", lngLats)
                .addParam("views", customViews)
                .addParam("render", render)
                .addParam("click", onItemClickListener)
                .build()
                .callAsync();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap(AMap aMap) {
        // Guards the deferred path, where getMap could still return null when the init callback
        // fires.
        if (aMap == null) {
            return;
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); //放大缩小按钮
        uiSettings.setMyLocationButtonEnabled(false);   //定位按钮

        uiSettings.setRotateGesturesEnabled(false);//禁止旋转手势

        // Switches to satellite imagery, and showMapText(false) hides the map's text labels.
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);//设置为卫星图 2
        aMap.showMapText(false);
    }

    /**
     * 变更AMap对象的状态
     *
     * @param aMap   AMap
     * @param update 对AMap的操作
     */
    private void changeCamera(AMap aMap, CameraUpdate update) {
        // Does nothing when the map is null, so callers do not need their own null check.
        if (aMap != null) {
            aMap.animateCamera(update);
        }
    }

    /**
     * 显示Fragment
     *
     * @param fragment Fragment
     */
    private void showFragment(Fragment fragment) {
        try {
            // replace removes any fragment already in vg_map_layout, so a repeated result swaps
            // the map rather than stacking it.
            getChildFragmentManager().beginTransaction().
                    replace(R.id.vg_map_layout, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void closeBottomSheet() {
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    void nextBottomSheetState() {
        // Only toggles between expanded and collapsed. Dragging, settling, hidden or the 0
        // returned when the sheet is missing all fall to default, so the event is dropped.
        switch (getBottomSheetState()) {
            case BottomSheetBehavior.STATE_EXPANDED:
                setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            default:
                break;
        }
    }

    private int getBottomSheetState() {
        // 0 matches none of the BottomSheetBehavior STATE_ constants, so without a behavior the
        // sheet never reads as collapsed.
        return bottomSheet != null ? bottomSheet.getState() : 0;
    }

    void setBottomSheetState(int state) {
        if (bottomSheet != null)
            bottomSheet.setState(state);
    }

    public boolean isBottomSheetStateCollapsed() {
        return getBottomSheetState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public void setBottomSheetStateCollapsed() {
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    void hideTitleGroup() {
        // Hideable is switched on before the hidden state is requested, because
        // BottomSheetBehavior will not accept STATE_HIDDEN while the sheet is not hideable.
        hideAnimatorSet(binding.vgTitleGroup);
        setBottomSheetHideable(true);
        setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
    }

    void showTitleGroup() {
        // Collapses the sheet first and only then disables hiding, so the sheet leaves the hidden
        // state before that state becomes disallowed.
        showAnimatorSet(binding.vgTitleGroup);
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        setBottomSheetHideable(false);
    }

    void hideAnimatorSet(View view) {
        // The height is read at call time, so a view that has not been laid out yet (height 0)
        // only fades and does not slide.
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(0f);
        AnimatorSet hideSet = new AnimatorSet();
        // Over 300 ms the view fades out and moves up by its own height. showAnimatorSet plays the
        // exact reverse.
        hideSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(view, "translationY", 0.0f, -view.getHeight())
        );
        hideSet.setDuration(300);
        hideSet.start();
    }

    void showAnimatorSet(View view) {
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(0f);
        AnimatorSet showSet = new AnimatorSet();
        showSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0.0f)
        );
        showSet.setDuration(300);
        showSet.start();
    }

    private void setBottomSheetHideable(boolean hideable) {
        if (bottomSheet != null)
            bottomSheet.setHideable(hideable);
    }

    public void setPersonalCenter(boolean visible) {
        // GONE rather than INVISIBLE, so the card also gives up its layout space.
        binding.cvPersonalCenter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 序号点击事件
     */
    public class OnBaseTitleClickListener implements View.OnClickListener, OnItemClickListener {
        /**
         * 点击事件
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_field) {
                clickField(view);
            }
        }

        /**
         * 点位
         *
         * @param view     view
         * @param position position
         */
        @Override
        public void onItemClick(View view, int position) {
            LogUtil.d("第" + position + "个被点击");
            // The popup is closed first, then the button text and current field are updated, and
            // finally the map camera moves to the chosen position's field.
            dismissFieldWindow();//关闭点位选择弹窗
            onUpdateFieldText(position, viewModel.getFieldInfo(position));
            //刷新地图视图区刷新
            viewModel.animateCamera(mapFragment, position);
        }
    }

    /**
     * 点位选择
     */
    private void clickField(View view) {
        dismissFieldWindow();//关闭点位选择弹窗
        // dip2px(1) is taken as a unit so that the 6 dp bottom padding scales with screen density.
        int px = DensityUtil.dip2px(1);
        MaxRecyclerView contentView = new MaxRecyclerView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentView.setBackgroundResource(R.drawable.shape_corners6_bottom_black88);
        contentView.setPadding(0, 0, 0, px * 6);

        // Caps the list at 304 dp; longer lists scroll inside the popup.
        contentView.setMaxHeight(DensityUtil.dip2px(304));

        //自定义Adapter类
        BaseMenuAdapter adapter = new BaseMenuAdapter(getClass().getName(), ContentMainViewModel.getFieldTextList());
        adapter.setOnItemClickListener(new OnBaseTitleClickListener());
        contentView.setAdapter(adapter);

        // The popup matches the button's measured width. The button's height is used only to place
        // the popup below it.
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        // Focusable (the fourth argument) so the popup takes touches; the transparent background
        // lets touches outside it dismiss it.
        mFieldPopup = new PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mFieldPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            int x = location[0];
            // Places the popup 2 dp under the button's bottom edge. For example, a button at
            // screen y 100 px, 40 px tall, on a 2x density screen gives y = 100 + 40 + 4 = 144.
            int y = location[1] + popupHeight + DensityUtil.dip2px(2);
            mFieldPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭点位选择弹窗
     */
    protected void dismissFieldWindow() {
        dismissPopupWindow(mFieldPopup);
    }

    /**
     * 关闭弹窗
     *
     * @param popupWindow PopupWindow
     */
    protected void dismissPopupWindow(PopupWindow popupWindow) {
        // Safe to call before any popup exists or after it has been closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 更新点位信息
     *
     * @param position 点位下标
     * @param info     点位信息
     */
    private void onUpdateFieldText(int position, FieldBean info) {
        //更新text
        String text = info != null ? info.getName() : null;
        binding.btnField.setText(text);
        //更新数据
        viewModel.setCurrentFieldText(info);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 自定义可设置最大高度的RecyclerView
     */
    public class MaxRecyclerView extends RecyclerView {
        private int mHeight;

        public MaxRecyclerView(@NonNull Context context) {
            super(context);
            initAttr(context, null, 0);
        }

        public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initAttr(context, attrs, 0);
        }

        public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initAttr(context, attrs, defStyleAttr);
        }

        private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // With a positive limit the height spec becomes AT_MOST that limit, so short lists
            // keep their natural height. For example, 304 dp at density 3 caps the list at 912 px.
            // With 0, the parent's spec is passed through unchanged.
            super.onMeasure(widthSpec, mHeight > 0
                    ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.AT_MOST)
                    : heightSpec);
        }

        public int getMaxHeight() {
            return mHeight;
        }

        public void setMaxHeight(int maxHeight) {
            this.mHeight = maxHeight;
            // A new layout pass is requested so that the new limit can take effect.
            requestLayout();
        }
    }

    class BehaviorCallback extends BottomSheetBehavior.BottomSheetCallback {
        /**
         * Starts as collapsed, matching the sheet's initial state, so an opening collapsed
         * callback is not counted as a change.
         */
        private int lastState = BottomSheetBehavior.STATE_COLLAPSED;
        private long lastTime;

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Repeated callbacks reporting the same state are ignored. Only a real transition can
            // trigger a refresh.
            if (lastState != newState) {
                lastState = newState;
                //BottomSheet展开时刷新设备数，间隔至少10秒
                if ((System.currentTimeMillis() - lastTime) > 10000
                        && newState == BottomSheetBehavior.STATE_EXPANDED) {
                    lastTime = System.currentTimeMillis();
                    Messenger.getDefault().sendNoMsg("token_bottom_sheet_data_view_model_update_equipment_number");
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // slideOffset runs from -1 to 1, with negative values between collapsed and hidden. It
            // is scaled to whole percent and truncated, so 0.456 becomes 45, fully expanded
            // becomes 100 and collapsed becomes 0.
            viewModel.sendBottomSheetState((int) (slideOffset * 100));
        }
    }
}
