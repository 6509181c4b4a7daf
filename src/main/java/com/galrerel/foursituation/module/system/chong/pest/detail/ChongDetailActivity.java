/*
 * Shows and edits one pest-wall record. The view model reads the launching intent, and this
 * activity reacts to the view model's events. It sizes a status-bar spacer, edits the counter,
 * phone and audit-expert fields through a one-line text dialog, and opens the marker screen for a
 * chosen pest entry. It also draws numbered position markers over the record's photo. On save, the
 * OperateBean is put back into the launching intent under "data" with RESULT_OK, which is the
 * result the list fragment reads. The marker points come from a SparseArray of PositionBean lists,
 * converted into PointF coordinates and matching CirclePointView markers whose numbering runs on
 * across the array's slots.
 */
package com.galrerel.foursituation.module.system.chong.pest.detail;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvitix.farmerlookup.library.base.BaseApplication;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.sdk.dialog.SimpleDialog;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.android.sdk.ui.coord.CoordinateView;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.lib.model.bean.OperateBean;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PositionBean;
import com.galrerel.foursituation.lib.view.CirclePointView;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityChongqingDetailBinding;
import com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel;
import com.galrerel.foursituation.module.system.chong.pest.marker.ChongMarkerActivity;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 功能说明：虫墙详情Activity
 * 1.可以显示虫墙详情数据
 * 2.可以操作虫墙可操作的功能
 */
public class ChongDetailActivity extends BaseActivity<SqActivityChongqingDetailBinding, ChongDetailViewModel> {
    /**
     * This view draws markers over a photo. It is taken from the binding at the end of init() and
     * is dereferenced when point data arrives.
     */
    private CoordinateView<CirclePointView> mCoordinateView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Below KitKat the flag is not set. From KitKat on, the content lies under a translucent
        // status bar, and the status-bar-height event fills the gap with a coloured spacer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ChongDetailViewModel initViewModel() {
        // The cast requires that the other library's BaseApplication context is the Application
        // instance; otherwise it throws ClassCastException.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance((Application) BaseApplication.getContext()))
                .get(ChongDetailViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_chongqing_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model reads the extras that PestMonitorFragment put into the intent.
        viewModel.initData(getIntent());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        init();
    }

    private void init() {
        //拿到状态高度
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusHeight) {
                if (statusHeight != null) {
                    setSystemStatusBar(statusHeight, ContextCompat.getColor(mActivity, R.color.sq_colorPrimaryDark));
                }
            }
        });

        //保存成功
        viewModel.uiObservable.mSaveEvent.observe(this, new Observer<OperateBean>() {
            @Override
            public void onChanged(@Nullable OperateBean operateBean) {
                // Reusing the launching intent sends the original extras back together with the
                // saved OperateBean under "data", which the fragment casts back to OperateBean.
                Intent intent = getIntent();
                intent.putExtra("data", operateBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        //开启标记虫情Activity
        viewModel.uiObservable.mStartMarkerEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer integer) {
                // A null position falls back to the first pest entry.
                startChongMarkerActivity(integer != null ? integer : 0);
            }
        });

        //数据点被点击
        viewModel.itemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                int posi = position != null ? position : 0;
                viewModel.itemClick(posi);
            }
        });

        //计数人的修改
        viewModel.uiObservable.mAhCounterEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The dialog writes straight into the view model's ObservableField, so any views
                // bound to ahCounter update without further calls; phone and auditExpert work the
                // same way.
                ObservableField<String> field = viewModel.ahCounter;
                showInputDialog("计数人", InputType.TYPE_CLASS_TEXT, field);
            }
        });

        //电话的修改
        viewModel.uiObservable.mPhoneEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                ObservableField<String> field = viewModel.phone;
                // TYPE_CLASS_NUMBER brings up a numeric keyboard for the phone field; the other
                // two fields use plain text.
                showInputDialog("电话", InputType.TYPE_CLASS_NUMBER, field);
            }
        });


        //审核专家的修改
        viewModel.uiObservable.mAuditEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                ObservableField<String> field = viewModel.auditExpert;
                showInputDialog("审核专家", InputType.TYPE_CLASS_TEXT, field);
            }
        });

        //添加虫情数据，添加点
        viewModel.uiObservable.mUpdatePointEvent.observe(this, new Observer<SparseArray<List<PositionBean>>>() {
            @Override
            public void onChanged(@Nullable SparseArray<List<PositionBean>> positionBeans) {
                // Each update rebuilds both the point coordinates and the marker views from the
                // whole array.
                initCoordinateView(positionBeans);
            }
        });

        // This runs after the observers are registered, but it must run before any
        // mUpdatePointEvent is handled, because that handler uses mCoordinateView.
        initCoordinateView();
    }

    public void setSystemStatusBar(int statusBarHeight, @ColorInt int color) {
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, color);
    }

    /**
     * 启动标记Activity
     *
     * @param position 虫情数据列表中的索引
     */
    private void startChongMarkerActivity(int position) {
        // The marker screen receives the whole image record plus the single PestBean at this
        // position.
        ChongQingImageBean bean = viewModel.getChongQingImageBean();
        PestBean pestBean = viewModel.getPestBean(position);

        startChongMarkerActivity(mActivity, position, bean, pestBean, new Callback<Integer>() {
            @Override
            public void onCall(Integer integer) {
                // Only RESULT_OK refreshes the pest info. The Intent-based overload below always
                // reports RESULT_OK when its result callback runs.
                if (integer != null && integer == Activity.RESULT_OK) {
                    viewModel.updatePestInfo();
                }
            }
        });
    }

    private void startChongMarkerActivity(Activity activity, int position, ChongQingImageBean bean, PestBean pestBean,
                                          Callback<Integer> callback) {
        Bundle bundle = new Bundle();
        // The position is stored through putSerializable as a boxed Integer, next to the two beans
        // under their class-name keys.
        bundle.putSerializable("position", position);
        bundle.putSerializable("ChongQingImageBean", bean);
        bundle.putSerializable("PestBean", pestBean);
        startChongMarkerActivity(activity, bundle, callback);
    }

    /**
     * 跳转虫墙标记Activity，并等待Activity返回的数据
     */
    private void startChongMarkerActivity(Activity activity, Bundle bundle, final Callback<Integer> callback) {
        Intent intent = new Intent(activity, ChongMarkerActivity.class);
        intent.putExtras(bundle);

        startChongMarkerActivity(intent, callback);
    }

    /**
     * 跳转虫墙标记Activity，并等待Activity返回的数据
     */
    private void startChongMarkerActivity(Intent intent, final Callback<Integer> callback) {
        startActivity(intent, new Callback<Intent>() {
            @Override
            public void onCall(Intent intent) {
                // The returned intent itself is not read here. The caller only learns that the
                // marker screen returned a result.
                if (callback != null) {
                    callback.onCall(Activity.RESULT_OK);
                }
            }
        });
    }

    private void showInputDialog(String title, int inputType, final ObservableField<String> field) {
        // The field's current value pre-fills the dialog, and a confirmed value replaces it.
        String text = field.get();
        showInputDialog(mActivity, inputType, title, "请输入", text, new Callback<String>() {
            @Override
            public void onCall(String s) {
                field.set(s);
            }
        });
    }

    private void showInputDialog(final Context context, int inputType, String title, String inputHint, String inputText,
                                 final Callback<String> callback) {
        final UnilineInput unilineInput = new UnilineInput(context);
        unilineInput.setInputType(inputType);
        // The input gets 15 dp of padding on each side, and setMaxLength caps the entry at 15
        // characters.
        unilineInput.setPadding(DensityUtil.dip2px(15), 0, DensityUtil.dip2px(15), 0);
        unilineInput.setInputHint(inputHint);
        unilineInput.setMaxLength(15);

        // An empty or null current value leaves the hint showing. Otherwise the text is filled in
        // and the cursor goes to its end.
        if (!TextUtils.isEmpty(inputText)) {
            unilineInput.setInputText(inputText);
            unilineInput.setSelection(inputText.length());
        }
        showDialog(context, title, unilineInput, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The text is read only when the positive button is clicked, so closing the
                    // dialog any other way leaves the field unchanged.
                    String s = unilineInput.getInputText().toString();
                    callback.onCall(s);
                }
            }
        });
    }

    private void showDialog(Context context, String title, View view, View.OnClickListener listener) {
        // The dialog is full width and wraps its height. The view is embedded as its body, and
        // only the R.string.enter button runs the listener.
        new SimpleDialog(context).setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitleName(title).setView(view).setNegativeButton().setPositiveButton(R.string.enter, listener)
                .setCanceledOnTouchOutside().setAnimatorSet().show();
    }

    /**
     * 初始化坐标图
     */
    private void initCoordinateView() {
        mCoordinateView = binding.cvCoordinate;
    }

    private void initCoordinateView(SparseArray<List<PositionBean>> positionArr) {
        // The coordinates come from the marker screen's helper, and getPointViewList walks the
        // same array slot by slot to build matching markers.
        final List<PointF> pointList = ChongMarkerActivity.getPointList(positionArr);
        final List<CirclePointView> viewList = getPointViewList(positionArr);
        // Points are placed once the record's photo has loaded, as on the marker screen.
        String imgUrl = viewModel.imgUrl.get();
        // The photo is scaled with CENTER_CROP, and the markers are placed only inside onSuccess.
        mCoordinateView.setup(imgUrl, ImageView.ScaleType.CENTER_CROP, new CoordinateView.ImgCommonCallback() {
            @Override
            public void onSuccess(Drawable drawable) {
                //初始化坐标中的定位小点
                initPointPosition(pointList, viewList);

                // The call is posted so that the reset runs on a later pass of the UI thread,
                // after initPoint has added the markers.
                mCoordinateView.getPercentView().post(new Runnable() {
                    @Override
                    public void run() {
                        mCoordinateView.getPercentView().setLocationChanged(0, 0, 0, 0, 0, 0);
                        //修改图片的缩放率和位置，使mCoordinateView的宽高和图片的宽高保持一致
                        mCoordinateView.getPhotoView().getAttacher().changed();
                    }
                });
            }
        });
    }

    /**
     * 初始化坐标中的定位小点
     *
     * @param pointList 一个包含数据中所有坐标点的列表
     * @param viewList  一个包含虫情仪左下角图标集合的列表
     */
    private void initPointPosition(List<PointF> pointList, List<CirclePointView> viewList) {
        if (mCoordinateView != null) {
            //初始化从服务端上获取的虫情仪的定位信息
            mCoordinateView.initPoint(pointList, viewList, false);
        }
    }

    //获取虫情仪列表中虫墙图标的点列表
    public static List<PointF> getPointList(SparseArray<List<PositionBean>> array) {
        // Each slot's list is flattened in slot order, and null lists add nothing; with slots
        // holding 2 and 3 positions, the result has 5 points.
        List<PointF> pointFList = new ArrayList<>();
        // array.valueAt(i) walks the slots, so a record left without a key still skips no other.
        for (int i = 0; i < array.size(); i++) {
            List<PositionBean> positionList = array.valueAt(i);
            if (positionList != null) {
                pointFList.addAll(ChongMarkerViewModel.getPointList(positionList));
            }
        }
        return pointFList;
    }

    /**
     * 拿到所有虫情数据中小虫子的数量
     */
    private List<CirclePointView> getPointViewList(SparseArray<List<PositionBean>> array) {
        // The running size is passed as the start index, so numbering continues across slots; with
        // 2 markers in the first slot, the next slot's markers start at global index 2.
        List<CirclePointView> pointViewList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            List<PositionBean> positionList = array.valueAt(i);
            if (positionList != null) {
                // The slot's key, not its index, is passed as the record position, so sparse keys
                // such as 0 and 5 stay intact.
                pointViewList.addAll(getPointViewList(pointViewList.size(), array.keyAt(i), positionList));
            }
        }
        return pointViewList;
    }

    /**
     * 拿到每个虫情数据中小虫子的数量
     *
     * @param position     第几个虫情信息()
     * @param positionBean 一条完整的虫情数据
     */
    private List<CirclePointView> getPointViewList(int startIndex, int position, List<PositionBean> positionBean) {
        // Null beans are skipped without advancing the local index, so the visible numbers stay
        // consecutive.
        List<CirclePointView> pointViewList = new ArrayList<>();
        if (positionBean != null) {
            int width = DensityUtil.dip2px(20);
            int index = 0;
            for (PositionBean pb : positionBean) {
                if (pb == null) continue;

                final CirclePointView pointView = new CirclePointView(mActivity);
                pointView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
                String flag = UUID.randomUUID().toString();
                // Java evaluates arguments left to right, so the global index uses the old value
                // and index++ then stores the old value as the sub-position. With startIndex 2,
                // the first bean gets FlagBean(flag, 2, key, 0).
                pointView.setFlagBean(new CirclePointView.FlagBean(flag, index + startIndex, position, index++));
                // The index has already been incremented, so the label is 1-based: the first
                // marker of each slot shows "1", the second "2".
                pointView.setText(String.valueOf(index));
                // The bean's colour value is converted by the view model into the marker's fill
                // colour.
                pointView.setColor(viewModel.getColor(pb.getColor()));
                pointView.setTextColor(Color.WHITE);
                pointViewList.add(pointView);
            }
        }
        return pointViewList;
    }

    private CirclePointView getCirclePointView(int index, int position, int subPosition, PositionBean pb) {
        LogUtil.d("getCirclePointView index:" + index + " position:" + position + " subPosition:" + subPosition + " pb:" + pb);
        if (pb != null) {
            int width = DensityUtil.dip2px(20);
            CirclePointView pointView = new CirclePointView(mActivity);
            pointView.setLayoutParams(new ViewGroup.LayoutParams(width, width));
            String flag = UUID.randomUUID().toString();
            pointView.setFlagBean(new CirclePointView.FlagBean(flag, index, position, subPosition));
            pointView.setText(String.valueOf(subPosition + 1));
            pointView.setColor(viewModel.getColor(pb.getColor()));
            pointView.setTextColor(Color.WHITE);
            return pointView;
        }
        return null;
    }
}
