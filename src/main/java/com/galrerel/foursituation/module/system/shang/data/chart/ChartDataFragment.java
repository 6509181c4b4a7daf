/*
 * Shows one or more time series as a horizontally zoomable line chart, and forwards the chosen
 * date range and sensor name to ChartDataViewModel. The observers registered in init turn
 * view-model events into date and device text, chart rebuilds and full-screen moves. setLinesData
 * builds lines and axes from the data, then resetViewport fits the view to the new points. For
 * full screen, the chart group is detached and posted on LiveEventBus to the host, which later
 * posts it back on the min token for this fragment to re-attach. onViewportChanged shows points
 * only near maximum zoom, and onValueSelected toasts the tapped point's time, value and series
 * name.
 */
package com.galrerel.foursituation.module.system.shang.data.chart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.sdk.dialog.util.CalendarDialogUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.ChartDataBean;
import com.galrerel.foursituation.lib.model.bean.ChartItemBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentShangqingChartDataBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 描述：商情、抓拍折线图数据页面
 */
public class ChartDataFragment
        extends BaseFragment<SqFragmentShangqingChartDataBinding, ChartDataViewModel>
        implements ViewportChangeListener, LineChartOnValueSelectListener {

    // 图表控件
    private LineChartView mLineChartView;

    // 处理数据
    private LineChartData mLineData;

    // x轴
    private List<Long> mAxisXTimestamp = new ArrayList<>();

    // 传感器的数量
    private int numberOfLines = 1;

    // 数组数量
    private int maxNumberOfLines = 4;

    // 点的数量
    private int numberOfPoints = 12;

    // 随机数组
    private float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];

    // 是否有坐标轴
    private boolean isHasAxes = true;

    // 是否有坐标轴名称
    private boolean isHasAxesNames = false;

    // 是否有直线
    private boolean isHasLines = true;

    // 是否有点
    private boolean isHasPoints = false;

    // 是否填充
    private boolean isFilled = false;

    // 是否有标签
    private boolean isHasPointsLabels = false;

    // 是否直线变曲线
    private boolean isCubic = true;

    // 点选中标签
    private boolean isPointsHasSelected = false;

    // 点是否有不同的颜色
    private boolean isPointsHaveDifferentColor = false;

    // 点的形状
    private ValueShape pointsShape = ValueShape.CIRCLE;

    /**
     * 创建该页面实例，并传递过来的参数
     */
    public static ChartDataFragment newInstance() {
        // Supplies an empty Bundle, so for this entry point getArguments in initLazyData returns a
        // Bundle rather than null.
        return newInstance(new Bundle());
    }

    /**
     * The arguments are passed unchanged to viewModel.initData once lazy data loading starts.
     */
    public static ChartDataFragment newInstance(Bundle bundle) {
        ChartDataFragment fragment = new ChartDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater,
                               @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_shangqing_chart_data;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ChartDataViewModel initViewModel() {
        AppViewModelFactory facotry = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        // The view model is scoped to this fragment, so the same ChartDataViewModel instance
        // survives configuration changes of this fragment.
        return ViewModelProviders.of(this, facotry).get(ChartDataViewModel.class);
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        // viewModel may still be null here, so page entry is forwarded only when it exists.
        if (viewModel != null) {
            viewModel.pageEnter();
        }
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View rootView) {
        super.initLazyView(rootView);
        // Without a view model the observers in init would dereference null, so nothing is wired
        // up.
        if (viewModel == null) {
            return;
        }
        // Only registers observers; chart data arrives later through mTrendDataEvent.
        init();

    }

    @Override
    public void initLazyData() {
        super.initLazyData();

        // Same guard as initLazyView; the selectors, the chart view and the data load below all
        // rely on the view model.
        if (viewModel == null) {
            return;
        }

        // 显示选择日期
        setSelectedDateEnable(true);

        // 显示选择设备名
        setSelectedDeviceEnable(true);

        // 折线图控件
        mLineChartView = binding.lcvLineChartView;

        // 初始化时间控件
        initTimeBucket();

        // 初始化数据
        if (viewModel != null) {
            // setLinesData dereferences mLineChartView, so it must be assigned, as it is above,
            // before the view model can publish trend data.
            viewModel.initData(getArguments());
        }
    }

    /**
     * Connects view-model LiveData and LiveEventBus events to the view; each observer is bound to
     * this fragment's lifecycle, so it stops receiving once the fragment is destroyed.
     */
    private void init() {
        // 时间显示
        viewModel.uiObservable.mDateTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setDateText(s);
            }
        });

        // 设备名显示
        viewModel.uiObservable.mDeviceTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                setDeviceName(s);
            }
        });

        // 全屏&正常切换
        viewModel.uiObservable.mActionEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean needRotation) {
                // A null value counts as false and takes the return-to-normal branch.
                if (needRotation != null && needRotation) {
                    RelativeLayout vgChartGroup = binding.vgChartGroup;
                    // A view can have only one parent, so the chart group is detached before it is
                    // handed over; removeAllViews empties the whole parent, not just this child.
                    ViewGroup parent = (ViewGroup) vgChartGroup.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    // The host screen re-parents the group into its own landscape container.
                    LiveEventBus.get("token_rotation_chart_view_max")
                            .post(vgChartGroup);
                } else {
                    // Asks the host to give the chart back; it replies on the min token with
                    // whatever view it holds.
                    LiveEventBus.get("token_rotation_chart_view")
                            .post(null);
                }
            }
        });

        // Receives the chart group back from the host; a null view, which the host sends when its
        // container is empty, is ignored.
        LiveEventBus.get("token_rotation_chart_view_min", View.class)
                .observe(this, new Observer<View>() {
                    @Override
                    public void onChanged(@Nullable View lineChartView) {
                        if (lineChartView != null) {
                            ViewGroup parent = (ViewGroup) lineChartView.getParent();
                            if (parent != null) {
                                parent.removeAllViews();
                            }
                            FrameLayout vgLandscapeGroup = binding.vgLandscapeGroup;
                            vgLandscapeGroup.removeAllViews();
                            ViewGroup.LayoutParams params = lineChartView.getLayoutParams();
                            // The chart takes the landscape container's current size; before that
                            // container has been laid out, both values are 0.
                            params.height = vgLandscapeGroup.getHeight();
                            params.width = vgLandscapeGroup.getWidth();
                            lineChartView.setLayoutParams(params);
                            vgLandscapeGroup.addView(lineChartView);
                        }
                    }
                });

        // 折线图数据
        viewModel.uiObservable.mTrendDataEvent.observe(this, new Observer<List<ChartItemBean>>() {
            @Override
            public void onChanged(@Nullable List<ChartItemBean> list) {
                // A non-empty list rebuilds all lines and axes, then fits the viewport to the new
                // points.
                if (!ListUtil.isEmpty(list)) {
                    setLinesData(list);

                    resetViewport();
                } else {
                    // An empty or null list clears the stored timestamps and, in place, the line
                    // list of the data object last given to the chart, without building a new one.
                    mAxisXTimestamp.clear();
                    if (mLineData != null) {
                        List<Line> lines = mLineData.getLines();
                        if (lines != null) {
                            lines.clear();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void selectedDate() {
        // The selectable range spans from three years before the current moment to one day after
        // it.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.YEAR, -3);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DATE, 1);

        CalendarDialogUtil.showDialog(mContext, startCalendar.getTime(), endCalendar.getTime(), null, new ValueCallback<List<Date>>() {
            @Override
            public void onReceiveValue(List<Date> dateList) {
                // The chosen dates go to the base class's setDateText for display.
                setDateText(dateList);
            }
        });
    }

    @Override
    protected void selectedDevice() {
        String title = getString(R.string.sq_please_select);
        // The same list instance is captured for the click callback, so position indexes exactly
        // the names shown in the dialog.
        final List<String> names = viewModel.getSensorNameList();
        SqDialogUtil.selectorDialog(mContext, title, names, new DialogUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewModel.nameOnItemClick(names, position);
            }
        });
    }

    @Override
    protected void onSelectedDate(TimeBucket timeBucket, long startTime, long endTime) {
        // Only the bucket is forwarded; the start and end times are ignored here, as are the texts
        // in onUpdateDate.
        viewModel.dateOnClick(timeBucket);
    }

    @Override
    protected void onUpdateDate(TimeBucket timeBucket, String startText, String endText) {
        viewModel.dateOnClick(timeBucket);
    }

    /**
     * Rotates the view from 90 degrees back to 0 over 200 ms, the reverse of the host's
     * startRotationAnimator; a null view does nothing and animation errors are only printed.
     */
    public static void startRotationAnimator2(View view) {
        if (view != null) {
            try {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ObjectAnimator.ofFloat(view, "rotation", 90f, 0f));
                animatorSet.setDuration(200);
                animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works in four passes over the series: collect distinct timestamps, sort them ascending,
     * store each point's position in that sorted list on its bean, then record every timestamp in
     * series order in mAxisXTimestamp. Example: series A with dates 3,1 and series B with dates
     * 2,3 give the sorted axis 1,2,3, indexes 2,0 for A and 1,2 for B, and mAxisXTimestamp
     * 3,1,2,3. One Line per series is then built from viewModel.getAxisPointList.
     */
    private void setLinesData(List<ChartItemBean> dataList) {
        // This local shadows the field of the same name; it counts every series, including null
        // entries, which the loop below skips.
        int numberOfLines = ListUtil.getSize(dataList);
        int colorSize = ChartUtils.COLORS.length;
        List<Long> axisXStamp = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        if (dataList != null) {
            for (ChartItemBean itemBean : dataList) {
                if (itemBean == null) continue;

                List<ChartDataBean> list = itemBean.getList();
                for (ChartDataBean chartDataBean : list) {
                    if (chartDataBean == null) continue;

                    long date = chartDataBean.getDate();
                    // Keeps each timestamp once even when several series share it, so the axis has
                    // one slot per distinct time.
                    if (!axisXStamp.contains(date)) {
                        axisXStamp.add(date);
                    }
                }
            }

            // 排序
            Collections.sort(axisXStamp);

            for (ChartItemBean itemBean : dataList) {
                if (itemBean == null) continue;

                List<ChartDataBean> list = itemBean.getList();
                for (ChartDataBean chartDataBean : list) {
                    if (chartDataBean == null) continue;

                    long date = chartDataBean.getDate();
                    // indexOf always finds the date, because the first pass added the date of
                    // every non-null bean.
                    int index = axisXStamp.indexOf(date);
                    chartDataBean.setIndex(index);
                }
            }

            // 获取x轴的时间戳
            mAxisXTimestamp.clear();
            // Unlike axisXStamp, this list keeps duplicates and series order; onValueSelected
            // reads it by point index.
            for (ChartItemBean itemBean : dataList) {
                if (itemBean == null) continue;

                List<ChartDataBean> list = itemBean.getList();
                for (ChartDataBean chartDataBean : list) {
                    if (chartDataBean == null) continue;

                    long date = chartDataBean.getDate();
                    mAxisXTimestamp.add(date);
                }
            }

            for (int i = 0; i < numberOfLines; ++i) {
                ChartItemBean itemBean = ListUtil.getDataByList(dataList, i);
                if (itemBean == null) continue;

                List<PointValue> pointValueList = viewModel.getAxisPointList(itemBean.getList());

                Line line = new Line(pointValueList);
                line.setColor(ChartUtils.COLORS[i % colorSize]);
                line.setShape(pointsShape);

                line.setHasLines(isHasLines);
                line.setHasPoints(isHasPoints);
                line.setCubic(isCubic);
                line.setFilled(isFilled);
                line.setHasLabels(isHasPointsLabels);
                // The flags are copied into each new Line; onViewportChanged later overrides each
                // line's isHasPoints setting.
                line.setHasLabelsOnlyForSelected(isPointsHasSelected);

                if (isPointsHaveDifferentColor) {
                    // Offsetting by one gives the points the palette color of the next line.
                    line.setPointColor(ChartUtils.COLORS[(i + 1) % colorSize]);
                }

                lines.add(line);
            }
        }

        mLineData = new LineChartData(lines);
        // Base value the library uses for filled areas; negative infinity extends a fill down to
        // the bottom of the chart.
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);

        if (isHasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);
            // The X labels are built from the sorted distinct timestamps, not from
            // mAxisXTimestamp.
            axisX.setValues(viewModel.getAxisXValueList(axisXStamp));
            axisX.setTextColor(Color.GRAY);
            axisY.setTextColor(Color.GRAY);
            if (isHasAxesNames) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            mLineData.setAxisXBottom(axisX);
            mLineData.setAxisYLeft(axisY);
        } else {
            mLineData.setAxisXBottom(null);
            mLineData.setAxisYLeft(null);
        }

        // Points show only near this maximum zoom (see onViewportChanged), so the maximum scales
        // with the longest series.
        int maxZoom = getMaxZoom(dataList);
        mLineChartView.setVisibility(View.VISIBLE);
        mLineChartView.setInteractive(true);
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        mLineChartView.setMaxZoom(maxZoom);
        // The viewport listener is registered only here, after mLineData has been assigned, which
        // onViewportChanged relies on.
        mLineChartView.setViewportChangeListener(this);
        mLineChartView.setOnValueTouchListener(this);
        mLineChartView.setLineChartData(mLineData);
    }

    /**
     * Takes the larger of the series count and the longest series length, divides it by 7 and adds
     * 1. Example: two series of 30 and 12 points give 30/7+1 = 5. An empty list gives 1 and a null
     * list gives 0.
     */
    private int getMaxZoom(List<ChartItemBean> dataList) {
        if (dataList != null) {
            int maxZoom = dataList.size();

            for (ChartItemBean itemBean : dataList) {
                if (itemBean == null) continue;

                List<ChartDataBean> list = itemBean.getList();
                maxZoom = Math.max(maxZoom, ListUtil.getSize(list));
            }

            return maxZoom / 7 + 1;
        }

        return 0;
    }

    // 重置视图
    private void resetViewport() {
        // Without lines there are no points to fit, so the viewport is left as it is.
        if (ListUtil.isEmpty(mLineData.getLines())) {
            return;
        }

        List<PointValue> pointValueList = viewModel.getAllPointValue(mLineData.getLines());
        Viewport viewportCurrent = viewModel.getCurrentViewport(pointValueList);
        Viewport viewportMax = viewModel.getMaxViewport(mLineChartView.getMaximumViewport(), viewportCurrent);

        // The maximum is applied before the current viewport, which the library keeps within the
        // maximum.
        mLineChartView.setMaximumViewport(viewportMax);
        mLineChartView.setCurrentViewport(viewportCurrent);
    }

    @Override
    public void onViewportChanged(Viewport newViewport) {
        // 确定点显示逻辑
        float maxZoom = mLineChartView.getMaxZoom();
        float zoomLevel = mLineChartView.getZoomLevel();

        List<Line> lines = mLineData.getLines();
        if (lines != null) {
            for (Line line : lines) {
                if (line == null) continue;

                // Points appear once zoom is within half a level of the maximum; with a maximum of
                // 5, they show from zoom 4.5 upward and hide below it.
                if (zoomLevel >= maxZoom - 0.5) {
                    // 显示点
                    line.setHasPoints(true);
                } else {
                    line.setHasPoints(false);
                }
            }
        }
    }

    @Override
    public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        StringBuilder sbMessage = new StringBuilder();
        // pointIndex is a position within the tapped line, but it is looked up in the flat list of
        // all series' dates, where the first series' dates come first.
        Long timeStamp = mAxisXTimestamp.get(pointIndex);
        if (timeStamp != null) {
            String date = DateUtil.stampToDate("yyyy-MM-dd HH:mm", timeStamp);
            sbMessage.append(date).append("\n");
        }

        if (value != null) {
            sbMessage.append(String.valueOf(value.getY()));
        }

        // The series name is looked up at the tapped line's position in the view model's chart
        // data list; a missing entry leaves the name out of the message.
        ChartItemBean itemBean = ListUtil.getDataByList(viewModel.getChartDataList(), lineIndex);
        if (itemBean != null) {
            String itemName = itemBean.getName();
            sbMessage.append("(").append(itemName).append(")");
        }

        ToastUtil.showPrompt(sbMessage.toString(), Toast.LENGTH_LONG);
    }

    @Override
    public void onValueDeselected() {
        // 点取消选择
    }

}
