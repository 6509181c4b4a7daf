/*
 * Lets the user mark pest points on a monitoring image. The view model publishes events that this
 * activity turns into work on the coordinate view; photo taps go back to the view model as new
 * points, and tapping a point removes it. Each point view carries a FlagBean with a random UUID
 * flag, its index among the coordinate view's points, its group key (position) and its place in
 * that group (subPosition). Two maps hold these beans, one by group and one by flag, and the
 * build, add and delete paths all use them. A full rebuild clears and refills both maps, an
 * addition appends to them, and a deletion renumbers the remaining beans so labels and indexes
 * stay in sequence.
 */
package com.galrerel.foursituation.module.system.chong.pest.marker;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.android.sdk.ui.coord.CoordinateView;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseActivity;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PositionBean;
import com.galrerel.foursituation.lib.view.CirclePointView;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqActivityChongqingMarkerBinding;
import com.galrerel.foursituation.module.system.chong.add.AddPestActivity;
import com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 虫情标注界面
 *
 */
public class ChongMarkerActivity extends BaseActivity<SqActivityChongqingMarkerBinding, ChongMarkerViewModel> implements CirclePointView.OnNestItemClickListener {
    /**
     * Assigned from the binding in initCoordinateView(); every use checks it for null, because the
     * observers and point builders depend on it.
     */
    private CoordinateView<CirclePointView> mCoordinateView;

    /**
     * Maps a group key (the adapter position) to that group's FlagBeans, in subPosition order;
     * update() renumbers them from their place in these lists.
     */
    private SparseArray<List<CirclePointView.FlagBean>> mViewFlagMap = new SparseArray<>();
    /**
     * 用于删除后更新坐标点的index
     */
    private Map<String, CirclePointView.FlagBean> mFlagMap = new HashMap<>();

    /**
     * On API 19 and later the window flags make the status and navigation bars translucent before
     * the base class continues creation. The status bar height event later fills vSystemStatusBar
     * with the primary dark colour so the content does not sit under the bar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ChongMarkerViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance((Application) BaseApplication.getContext())).get(ChongMarkerViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.sq_activity_chongqing_marker;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model reads its starting data from the launching intent before the shared
        // adapter is created.
        viewModel.initData(getIntent());

        RecyclerViewAdapter adapter = new RecyclerViewAdapter();
        // The same adapter instance goes to the layout binding and to the view model, so the view
        // model fills the list that the binding shows.
        binding.setAdapter(adapter);
        viewModel.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are registered here, in the base class's observable step, and init() finishes
        // by taking the coordinate view from the binding.
        init();
    }

    private void init() {
        viewModel.uiObservable.mItemClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // A null position is passed on as -1, not unboxed, which would throw.
                viewModel.onItemClick(null != position ? position : -1);
            }
        });
        viewModel.uiObservable.mStatusBarHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer statusBarHeight) {
                // A null height is ignored, so no status bar view is sized.
                if (null != statusBarHeight) {
                    Context context = BaseApplication.getContext();
                    int color = ContextCompat.getColor(context, R.color.sq_colorPrimaryDark);
                    setSystemStatusBar(statusBarHeight, color);
                }
            }
        });
        viewModel.uiObservable.mScrollToPositionEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // A null position scrolls to the top (0).
                binding.rvRecyclerView.smoothScrollToPosition(null != position ? position : 0);
            }
        });
        viewModel.uiObservable.mAddPestEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isStart) {
                // The Boolean value is not read; any emission opens the add-pest screen.
                startAddPestActivity();
            }
        });
        viewModel.uiObservable.mSaveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isStart) {
            }
        });
        viewModel.uiObservable.mImgEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String imgUrl) {
                // Rebuilds every point from the view model's current position map against the new
                // image; see initCoordinateView(String, SparseArray).
                initCoordinateView(imgUrl, viewModel.getPositionMap());
            }
        });
        viewModel.uiObservable.mChangeUrlEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String imgUrl) {
                // Only swaps the background image; the existing points are not rebuilt.
                changeImageUrl(imgUrl);
            }
        });
        viewModel.uiObservable.mAddPointEvent.observe(this, new Observer<PositionBean>() {
            @Override
            public void onChanged(@Nullable final PositionBean positionBean) {
                if (null != mCoordinateView) {
                    // getCirclePointView(PositionBean) also records the new FlagBean in both maps,
                    // using the coordinate view's current size as the new point's index, so it
                    // must run before addPoint grows that size.
                    mCoordinateView.addPoint(getPointF(positionBean), getCirclePointView(positionBean), false);

                    // Posted so it runs after the new child has been queued for layout. It resets
                    // the percent view's location and notifies the photo view's attacher, so the
                    // points are placed against the current image.
                    mCoordinateView.getPercentView().post(new Runnable() {
                        @Override
                        public void run() {
                            mCoordinateView.getPercentView().setLocationChanged(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                            mCoordinateView.getPhotoView().getAttacher().changed();
                        }
                    });
                }
            }
        });

        // Takes the coordinate view from the binding and routes photo taps to the view model as
        // percentage coordinates.
        initCoordinateView();
    }

    /**
     * 设置系统状态栏
     *
     * @param statusBarHeight 状态栏高度
     * @param statusBarColor  状态栏颜色 Color.TRANSPARENT
     */
    public void setSystemStatusBar(int statusBarHeight, @ColorInt int statusBarColor) {
        setSystemStatusBar(binding.vSystemStatusBar, statusBarHeight, statusBarColor);
    }


    /**
     * 启动添加虫害界面，返回结果后添加虫害信息
     */
    private void startAddPestActivity() {
        // The result is delivered through the base class's callback form of startActivity, not
        // through onActivityResult here.
        Intent intent = new Intent(mActivity, AddPestActivity.class);
        Callback<PestBean> callback = new Callback<PestBean>() {
            @Override
            public void onCall(PestBean pestBean) {
                if (null != pestBean) {
                    // A returned pest is handed to the view model; a null pest changes nothing.
                    viewModel.addPestInfo(pestBean);
                }
            }
        };
        startAddPestActivity(intent, callback);
    }


    private void startAddPestActivity(Intent intent, final Callback<PestBean> callback) {
        startActivity(intent, new Callback<Intent>() {
            @Override
            public void onCall(Intent data) {
                if (null != data) {
                    // The result intent must carry a PestBean under the key "data"; a missing
                    // intent, a missing extra or another type is silently ignored.
                    Object object = data.getSerializableExtra("data");
                    if (object instanceof PestBean) {
                        if (null != callback) {
                            callback.onCall((PestBean) object);
                        }
                    }
                }

            }
        });
    }


    private void initCoordinateView() {
        mCoordinateView = binding.cvCoordinate;
        mCoordinateView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                LogUtil.d("PhotoView onPhotoTap x:" + x + ":" + y);
                // Exceptions from the view model's add are caught and logged, so a bad tap cannot
                // crash the screen.
                try {
                    viewModel.add(x, y);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPointPosition(List<PointF> pointList, List<CirclePointView> viewList) {
        if (null != mCoordinateView) {
            mCoordinateView.initPoint(pointList, viewList, false);
        }
    }

    private void initCoordinateView(String imgUrl, final List<PointF> pointList, final List<CirclePointView> viewList) {
        // With a null or empty URL the default background is used, and the points and views are
        // passed straight to setup.
        if (TextUtils.isEmpty(imgUrl)) {
            // 无图片时使用默认背景
            if (null != mCoordinateView) {
                mCoordinateView.setup(pointList, viewList, R.mipmap.bg_monitor);
            }
        } else {
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            if (null != mCoordinateView) {
                // With a URL the image loads with CENTER_CROP, and points are placed only in
                // onSuccess, once the drawable exists. The posted runnable then resets the
                // location and notifies the attacher, as in the add-point path.
                mCoordinateView.setup(imgUrl, scaleType, new CoordinateView.ImgCommonCallback() {
                    @Override
                    public void onSuccess(Drawable drawable) {
                        initPointPosition(pointList, viewList);
                        mCoordinateView.getPercentView().post(new Runnable() {
                            @Override
                            public void run() {
                                mCoordinateView.getPercentView().setLocationChanged(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                                mCoordinateView.getPhotoView().getAttacher().changed();
                            }
                        });
                    }
                });
            }
        }
    }

    private void changeImageUrl(String imgUrl) {
        // An empty URL is ignored. The null callback means no points are placed again after the
        // new image loads.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            if (null != mCoordinateView) {
                mCoordinateView.setup(imgUrl, scaleType, null);
            }
        }
    }

    /**
     * Builds one group's views. index is the global index of the group's first view and position
     * is the group key. subPosition counts only non-null beans, so null entries leave no gap. For
     * example, a group keyed 3 after 4 earlier views, holding two beans, gives indexes 4 and 5,
     * subPositions 0 and 1, and labels "1" and "2".
     */
    private List<CirclePointView> getPointViewList(int index, int position, List<PositionBean> positionBeanList) {
        List<CirclePointView> pointList = new ArrayList<>();
        if (null != positionBeanList) {
            int subPosition = 0;
            // Every point view is a 20 dp square.
            int width = DensityUtil.dip2px(20);
            int height = width;

            for (PositionBean pb : positionBeanList) {
                if (null == pb) {
                    continue;
                }
                CirclePointView circlePointView = new CirclePointView(mActivity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
                circlePointView.setLayoutParams(lp);

                String flag = UUID.randomUUID().toString();
                circlePointView.setFlagBean(new CirclePointView.FlagBean(flag, index + subPosition, position, subPosition));
                subPosition++;
                // subPosition has already been incremented here, so the label is one-based while
                // the stored subPosition stays zero-based.
                circlePointView.setText(String.valueOf(subPosition));
                circlePointView.setColor(viewModel.getColor(pb.getColor()));
                circlePointView.setTextColor(Color.WHITE);
                circlePointView.setOnItemClickListener(this);
                pointList.add(circlePointView);
            }
        }

        return pointList;
    }

    /**
     * Builds a single view for one added point. It returns null when pb is null; otherwise the
     * label is subPosition + 1, matching the one-based labels of the group builder.
     */
    private CirclePointView getCirclePointView(int index, int position, int subPosition, PositionBean pb) {
        CirclePointView circlePointView = null;

        LogUtil.d("getCirclePointView" +
                " index:" + index +
                " position:" + position +
                " subPosition:" + subPosition +
                " pb:" + pb);
        if (null != pb) {
            int width = DensityUtil.dip2px(20);
            int height = width;
            circlePointView = new CirclePointView(mActivity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
            circlePointView.setLayoutParams(lp);

            String flag = UUID.randomUUID().toString();
            circlePointView.setFlagBean(new CirclePointView.FlagBean(flag, index, position, subPosition));
            circlePointView.setText(String.valueOf(subPosition + 1));
            circlePointView.setColor(viewModel.getColor(pb.getColor()));
            circlePointView.setTextColor(Color.WHITE);
            circlePointView.setOnItemClickListener(this);
        }

        return circlePointView;
    }

    private void initCoordinateView(String imgUrl, SparseArray<List<PositionBean>> positionMap) {
        // Both lists come from iterating the same SparseArray in the same slot order, so the point
        // at list index i belongs to the view at index i.
        List<PointF> pointList = getPointList(positionMap);
        List<CirclePointView> viewList = getPointViewList(positionMap, getViewFlagMap(), getFlagMap());

        initCoordinateView(imgUrl, pointList, viewList);
    }

    /**
     * The get and set pairs for both maps hand out the live map objects themselves; the methods
     * below change them in place and then store them back.
     */
    public SparseArray<List<CirclePointView.FlagBean>> getViewFlagMap() {
        return mViewFlagMap;
    }

    public void setViewFlagMap(SparseArray<List<CirclePointView.FlagBean>> viewFlagMap) {
        this.mViewFlagMap = viewFlagMap;
    }

    public Map<String, CirclePointView.FlagBean> getFlagMap() {
        return mFlagMap;
    }

    public void setFlagMap(Map<String, CirclePointView.FlagBean> flagMap) {
        this.mFlagMap = flagMap;
    }

    private PointF getPointF(PositionBean positionBean) {
        return ChongMarkerViewModel.getPointF(positionBean);
    }

    /**
     * Reads the slots 0 to size-1 with valueAt(i), so every group is included whatever its key.
     */
    public static List<PointF> getPointList(SparseArray<List<PositionBean>> positionMap) {
        List<PointF> list = new ArrayList<>();
        int size = positionMap.size();
        for (int i = 0; i < size; i++) {
            List<PositionBean> positionBeanList = positionMap.valueAt(i);
            if (null != positionBeanList) {
                List<PointF> pointList = ChongMarkerViewModel.getPointList(positionBeanList);
                list.addAll(pointList);
            }
        }

        return list;
    }

    /**
     * The new point's index is the current point count because addPoint appends it at the end. Its
     * group is the view model's checked position, and its subPosition comes from the view model
     * for that group.
     */
    private CirclePointView getCirclePointView(PositionBean pb) {
        int index = mCoordinateView.getSize();
        int position = viewModel.getCheckedPosition();
        int subPosition = viewModel.getSubPosition(position);
        CirclePointView circlePointView = getCirclePointView(index, position, subPosition, pb);

        if (null != circlePointView) {
            SparseArray<List<CirclePointView.FlagBean>> viewFlagMap = getViewFlagMap();
            List<CirclePointView.FlagBean> flagBeanList = viewFlagMap.get(position);
            // A group seen for the first time gets a new list, which put then stores under the
            // group key.
            if (null == flagBeanList) {
                flagBeanList = new ArrayList<>();
            }
            flagBeanList.add(circlePointView.getFlagBean());
            viewFlagMap.put(position, flagBeanList);
            setViewFlagMap(viewFlagMap);

            Map<String, CirclePointView.FlagBean> flagMap = getFlagMap();
            // Stored under the view's UUID flag so update() can find this bean again from the view
            // alone.
            flagMap.put(circlePointView.getFlag(), circlePointView.getFlagBean());
            setFlagMap(flagMap);
        }
        return circlePointView;

    }

    /**
     * @param positionMap 坐标
     * @param viewFlagMap { 0:flag0, flag1, flag2}
     * @param flagMap     { flag0:bean0, flag1:bean1, flag2:bean2}
     * @return 所有坐标点的视图
     */
    private List<CirclePointView> getPointViewList(SparseArray<List<PositionBean>> positionMap,
                                                   SparseArray<List<CirclePointView.FlagBean>> viewFlagMap,
                                                   Map<String, CirclePointView.FlagBean> flagMap) {
        // Both maps are cleared first, so a rebuild replaces every earlier bean instead of adding
        // to them.
        if (null != viewFlagMap) {
            viewFlagMap.clear();
        }
        if (null != flagMap) {
            flagMap.clear();
        }
        List<CirclePointView> reusults = new ArrayList<>();
        int size = positionMap.size();
        for (int i = 0; i < size; i++) {
            List<PositionBean> positionBeanList = positionMap.valueAt(i);
            if (null != positionBeanList) {
                // The running size of the results is the index of this group's first view, which
                // keeps indexes continuous across groups.
                int index = reusults.size();
                int position = positionMap.keyAt(i);
                List<CirclePointView> pointList = getPointViewList(index, position, positionBeanList);
                reusults.addAll(pointList);

                if (null != viewFlagMap) {
                    List<CirclePointView.FlagBean> flagBeanList = new ArrayList<>();
                    for (CirclePointView cpv : pointList) {
                        if (null == cpv) continue;
                        flagBeanList.add(cpv.getFlagBean());
                        if (null != flagMap) {
                            flagMap.put(cpv.getFlagBean().getFlag(), cpv.getFlagBean());
                        }
                    }
                    // A group whose views list is empty still gets an entry, holding an empty
                    // list.
                    viewFlagMap.put(position, flagBeanList);
                }
            }
        }

        return reusults;
    }

    @Override
    public void onItemClick(View item, int position, int subPosition) {
        // The view model drops the bean first. The view is then removed by its stored index, which
        // is still correct at this point, and update() renumbers everything that is left.
        if (item instanceof CirclePointView) {
            if (null != viewModel) {
                viewModel.remove(position, subPosition);
            }
            // position 组别, subPosition 分组内id
            CirclePointView.FlagBean flagBean = ((CirclePointView) item).getFlagBean();
            if (null != flagBean) {
                int index = flagBean.getIndex();

                if (null != mCoordinateView) {
                    mCoordinateView.removePoint(index);
                }
            }
            update(position, subPosition);
        }
    }

    /**
     * Renumbers after a deletion. For example, if group 0 holds beans A, B and C and B
     * (subPosition 1) is removed, the list becomes A, C; C gets subPosition 1 and its label
     * becomes "2".
     */
    private void update(int position, int subPosition) {
        SparseArray<List<CirclePointView.FlagBean>> viewFlagMap = getViewFlagMap();
        Map<String, CirclePointView.FlagBean> flagMap = getFlagMap();

        List<CirclePointView.FlagBean> list = viewFlagMap.get(position);
        if (null != list) {
            try {
                // remove(int) removes by list index; an index out of range throws, which is caught
                // and logged, and the renumbering below still runs.
                list.remove(subPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int size = viewFlagMap.size();
        int index = 0;
        // Each bean's position is reset to its group key and its subPosition to its place in the
        // list, starting at 0 for each group.
        for (int i = 0; i < size; i++) {
            int key = viewFlagMap.keyAt(i);
            list = viewFlagMap.valueAt(i);
            if (null != list) {
                int subPositon = 0;
                for (CirclePointView.FlagBean fb : list) {
                    fb.setPosition(key);
                    fb.setSubPosition(subPositon);

                    flagMap.put(fb.getFlag(), fb);
                    list.set(subPositon, fb);
                    subPositon++;
                }

                viewFlagMap.put(key, list);
            }
        }

        if (null != mCoordinateView) {
            // Walks the coordinate view's children in order and gives each view with a known flag
            // the next index, from 0 upward, so bean indexes match the view order for the next
            // removePoint. Labels are refreshed from the new subPositions.
            int childCount = mCoordinateView.getPercentView().getChildCount();
            for (int i = 0; i < childCount; i++) {
                CirclePointView circlePointView = mCoordinateView.getPointAt(i);
                if (null != circlePointView) {
                    CirclePointView.FlagBean fb = flagMap.get(circlePointView.getFlag());
                    if (null != fb) {
                        fb.setIndex(index);
                        circlePointView.setText(String.valueOf(fb.getSubPosition() + 1));
                        circlePointView.setFlagBean(fb);
                        index++;
                    }
                }
            }

        }

        setViewFlagMap(viewFlagMap);
        setFlagMap(flagMap);
    }

    @Override
    public void finish() {
        // The view model updates its session data first, and only then is RESULT_OK set and the
        // activity closed, so the caller sees the result after that update.
        viewModel.updateSessionChongQingBean();

        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
