/*
 * Shows insect-monitor analysis data as a pie chart and a trend line chart, and lets the user pick
 * a date range and a monitoring device. Observers that init registers in initLazyView turn the
 * view model's LiveData events into screen text and hellocharts data. initLazyData binds the two
 * chart views and then asks the view model to load data. The date and device dialogs, and the
 * time-bucket callbacks, send the user's choices back to the view model, which pushes new events.
 * The boolean fields below are shared display settings that every chart rebuild reads.
 */
package com.galrerel.foursituation.module.system.chong.data;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.sdk.dialog.util.CalendarDialogUtil;
import com.galrerel.android.sdk.dialog.util.DialogUtil;
import com.galrerel.foursituation.app.AppViewModelFactory;
import com.galrerel.foursituation.lib.base.BaseApplication;
import com.galrerel.foursituation.lib.model.bean.CurveBean;
import com.galrerel.foursituation.lib.model.bean.TimeBucket;
import com.galrerel.foursituation.lib.model.bean.TrendBean;
import com.galrerel.foursituation.lib.utils.SqDialogUtil;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.main.databinding.SqFragmentDataAnalysisBinding;
import com.galrerel.foursituation.module.system.base.BaseFragment;
import com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class DataAnalysisFragment extends BaseFragment<SqFragmentDataAnalysisBinding, DataAnalysisViewModel> {
    private PieChartView mPieChartView;
    private LineChartView mLineChartView;

    private LineChartData mLineData;
    private PieChartData mPieChartData;

    /**
     * Pie chart settings, read by both showOrHideLabelsOutside variants and by setPieData. Because
     * isHasLabelsOutside starts true, the first pie event turns on the center circle and inside
     * labels and turns off selection.
     */
    private boolean isHasLabelsInside = false;
    private boolean isHasLabelsOutside = true;  // 默认显示外部文字描述
    private boolean isHasCenterCircle = false;
    private boolean isPiesHasSelected = false;
    /**
     * maxNumberOfLines and numberOfPoints must stay declared before randomNumbersTab, since its
     * initializer reads them.
     */
    private int numberOfLines = 1;
    private int maxNumberOfLines = 4;
    private int numberOfPoints = 12;

    /**
     * Sized once when the object is built, from the values above, so it is 4 rows of 12; changing
     * those fields later does not resize it.
     */
    float[][] randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];

    /**
     * Line and axis settings applied to every line that setLinesData builds.
     */
    private boolean isHasAxes = true;
    private boolean isHasAxesNames = false;
    private boolean isHasLines = true;
    private boolean isHasPoints = false;
    private boolean isFilled = false;
    private boolean isHasPointsLabels = false;
    private boolean isCubic = true;
    private boolean isPointsHasSelected = false;
    private boolean isPointsHaveDifferentColor = false;
    private ValueShape pointsShape = ValueShape.CIRCLE;

    public static DataAnalysisFragment newInstance() {
        // Passing an empty Bundle keeps getArguments non-null when initLazyData hands it to the
        // view model.
        return newInstance(new Bundle());
    }

    public static DataAnalysisFragment newInstance(Bundle bundle) {
        DataAnalysisFragment fragment = new DataAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.sq_fragment_data_analysis;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public DataAnalysisViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(BaseApplication.getApplication());
        return ViewModelProviders.of(this, factory).get(DataAnalysisViewModel.class);
    }

    @Override
    public void onPageEnter() {
        super.onPageEnter();
        // The view model is only touched when it exists, so entering the page before it is created
        // does nothing beyond the base behaviour.
        if (viewModel != null) {
            viewModel.pageEnter();
        }
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
    }

    @Override
    protected void initLazyView(View view) {
        super.initLazyView(view);
        // Without a view model there is nothing to observe, so init is skipped.
        if (viewModel == null) {
            return;
        }
        init();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        if (viewModel == null) {
            return;
        }
        setSelectedDateEnable(true);
        setSelectedDeviceEnable(true);

        // The pie observer path calls mPieChartView methods without a null check, so these fields
        // must be set before the first pie event is delivered.
        mPieChartView = binding.pcvPieChartView;
        mLineChartView = binding.lcvLineChartView;

        // The time bucket is set up before initData, so any date callbacks triggered by loading
        // see it in place.
        initTimeBucket();
        if (viewModel != null) {
            viewModel.initData(getArguments());
        }
    }

    @Override
    protected void selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The selectable range runs from three years before now to one day after now, so today
        // stays selectable.
        calendar.add(Calendar.YEAR, -3);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        final Date maxDate = start.getTime();
        final Date minDate = calendar.getTime();
        // No date is preselected, and the chosen dates go straight to setDateText.
        CalendarDialogUtil.showDialog(mContext, minDate, maxDate, null, new ValueCallback<List<Date>>() {
            @Override
            public void onReceiveValue(List<Date> value) {
                setDateText(value);
            }
        });
    }

    @Override
    protected void selectedDevice() {
        // The list is captured so the index the dialog returns is resolved against the same list
        // the user saw.
        final List<String> list = viewModel.getCurrentDevNameList();
        SqDialogUtil.selectorDialog(mContext, "选择虫情仪", list
                , new DialogUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        viewModel.nameOnItemClick(list, position);
                    }
                });
    }

    /**
     * 去请求数据
     */
    @Override
    protected void onUpdateDate(TimeBucket timeBucket, String title, String range) {
        if (viewModel != null) {
            viewModel.updateDate(timeBucket);
        }
    }

    /**
     * 去请求数据
     */
    @Override
    protected void onSelectedDate(TimeBucket timeBucket, long start, long end) {
        if (viewModel != null) {
            viewModel.selectedDate(timeBucket, start, end);
        }
    }

    private void init() {
        // 监听修改日期文本事件
        viewModel.uiObservable.mDateTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String dateText) {
                setDateText(dateText);
            }
        });
        // 监听修改虫情仪名称文本事件
        viewModel.uiObservable.mDeviceTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String deviceNameText) {
                setDeviceName(deviceNameText);
            }
        });
        // 监听饼状图数据
        viewModel.uiObservable.mPieDataEvent.observe(this, new Observer<List<CurveBean.CurveListBean>>() {
            @Override
            public void onChanged(@Nullable List<CurveBean.CurveListBean> list) {
                // A null list is ignored, so the last pie chart stays on screen.
                if (list != null) {
                    showOrHideLabelsOutside(list); // 画数据图表
                }
            }
        });

        //监听趋势图数据
        viewModel.uiObservable.mTrendDataEvent.observe(this, new Observer<List<TrendBean>>() {
            @Override
            public void onChanged(@Nullable List<TrendBean> trendBeans) {
                if (trendBeans != null) {
                    // setLinesData must run first, because resetViewport reads mLineData, which it
                    // replaces.
                    setLinesData(trendBeans);
                    resetViewport();
                }
            }
        });
    }

    /**
     * 设置显示或是不显示图表外边的文字描述
     */
    private void showOrHideLabelsOutside() {
        // Each call flips the flag. When it turns on, the center circle and inside labels are
        // forced on and slice selection is disabled. The 0.7 fill ratio shrinks the pie to leave
        // room for outside labels, while 1.0 fills the view. The slices are then rebuilt from
        // random values.
        isHasLabelsOutside = !isHasLabelsOutside;
        if (isHasLabelsOutside) {
            isHasCenterCircle = true;
            isHasLabelsInside = true;
            isPiesHasSelected = false;
            mPieChartView.setValueSelectionEnabled(isPiesHasSelected);
        }
        if (isHasLabelsOutside) {
            mPieChartView.setCircleFillRatio(0.7f);
        } else {
            mPieChartView.setCircleFillRatio(1.0f);
        }
        setPieData();
    }

    /**
     * 画数据图表
     */
    private void setPieData() {
        List<SliceValue> values = new ArrayList<SliceValue>();
        // Six slices, each sized 10 plus a random value times 50, so values fall in [10, 60), with
        // colors from ChartUtils.pickColor.
        for (int i = 0; i < 6; ++i) {
            SliceValue sliceValue = new SliceValue((float) 10 + (float) Math.random() * 50, ChartUtils.pickColor());
            values.add(sliceValue);
        }
        mPieChartData = new PieChartData(values);
        mPieChartData.setHasLabels(isHasLabelsInside);
        mPieChartData.setHasLabelsOnlyForSelected(isPiesHasSelected);
        mPieChartData.setHasLabelsOutside(isHasLabelsOutside);
        mPieChartData.setHasCenterCircle(isHasCenterCircle);
        mPieChartData.setSlicesSpacing(2);
        if (mPieChartView != null) {
            mPieChartView.setPieChartData(mPieChartData);
        }
    }

    /**
     * 设置显示或是不显示图表外边的文字描述
     */
    private void showOrHideLabelsOutside(List<CurveBean.CurveListBean> list) {
        // Unlike the no-argument version, the flag is not flipped here, so repeated data events
        // keep the current label mode.
        if (isHasLabelsOutside) {
            isHasCenterCircle = true;
            isHasLabelsInside = true;
            isPiesHasSelected = false;
            mPieChartView.setValueSelectionEnabled(isPiesHasSelected);
        }
        if (isHasLabelsOutside) {
            mPieChartView.setCircleFillRatio(0.7f);
        } else {
            mPieChartView.setCircleFillRatio(1.0f);
        }
        setPieData(list);
    }

    /**
     * 画饼状图数据图表
     */
    private void setPieData(List<CurveBean.CurveListBean> list) {
        List<SliceValue> values = new ArrayList<SliceValue>();
        // Null beans are skipped, and a null or empty list produces a pie with no slices.
        if (list != null) {
            for (CurveBean.CurveListBean bean : list) {
                if (bean == null) {
                    continue;
                }
                // Slice size comes from getPestPercent and color from getPestColor, so the
                // percentages need not sum to any fixed total.
                SliceValue sliceValue = new SliceValue(bean.getPestPercent(), bean.getPestColor());
                values.add(sliceValue);
            }
        }
        mPieChartData = new PieChartData(values);
        mPieChartData.setHasLabels(isHasLabelsInside);
        mPieChartData.setHasLabelsOnlyForSelected(isPiesHasSelected);
        mPieChartData.setHasLabelsOutside(isHasLabelsOutside);
        mPieChartData.setHasCenterCircle(isHasCenterCircle);
        mPieChartData.setSlicesSpacing(2);
        if (mPieChartView != null) {
            mPieChartView.setPieChartData(mPieChartData);
        }
    }

    /**
     * 设置测试的点的数值
     */
    @SuppressWarnings("unused")
    private void setPointsValues() {
        // Fills every cell of the 4x12 table with a random value in [0, 100).
        for (int i = 0; i < maxNumberOfLines; ++i) {
            for (int j = 0; j < numberOfPoints; ++j) {
                randomNumbersTab[i][j] = (float) Math.random() * 100f;
            }
        }
    }

    /**
     * Three passes: collect every distinct date across all lines, sort them, then write each
     * bean's position in that sorted list into the bean. After that, one Line is built per trend,
     * and the same sorted dates become the x-axis labels, so points and labels share positions.
     */
    private void setLinesData(List<TrendBean> trendBeans) {
        // 折线条数
        int ps = ListUtil.getSize(trendBeans);
        // 颜色数量
        int cs = ChartUtils.COLORS.length;
        // 时间点排序
        List<Long> calendarDates = new ArrayList<>();
        List<Line> mLineList = new ArrayList<>(); // 总共需要画的折线
        if (trendBeans != null) {
            for (TrendBean trendBean : trendBeans) {
                if (trendBean == null) {
                    continue;
                }
                List<TrendBean.ChongQingTrendBean> tList = trendBean.getTrendList();
                for (TrendBean.ChongQingTrendBean cbean : tList) {
                    if (cbean == null) {
                        continue;
                    }
                    // Dates from all lines go into one list, each date once, so several lines
                    // share a date's x position and label.
                    if (!calendarDates.contains(cbean.getDate())) {
                        // The contains check makes this quadratic in the number of dates, which
                        // only matters for long trends.
                        calendarDates.add(cbean.getDate());
                    }
                }
            }

            // Longs sort in ascending numeric order, so x positions follow time from left to
            // right.
            Collections.sort(calendarDates);

            for (TrendBean trendBean : trendBeans) {
                if (trendBean == null) {
                    continue;
                }
                List<TrendBean.ChongQingTrendBean> tList = trendBean.getTrendList();
                for (TrendBean.ChongQingTrendBean cbean : tList) {
                    if (cbean == null) {
                        continue;
                    }
                    // Equal dates from different lines get the same index. For example, dates
                    // [5,3,5] give [3,5], and both 5s get index 1.
                    int index = calendarDates.indexOf(cbean.getDate());
                    // The index is written into these same beans before the next loop builds point
                    // lists from them.
                    cbean.setIndex(index);
                }
            }

            List<PointValue> mPointValueList;
            // Null trends are skipped without shifting i, so each line's color follows its
            // position in trendBeans.
            for (int i = 0; i < ps; i++) { // 逐条生成需要画的折线
                TrendBean trendBean = ListUtil.getDataByList(trendBeans, i);
                if (trendBean == null) {
                    continue;
                }
                mPointValueList = viewModel.getAxisPointList(trendBean.getTrendList());
                Line line = new Line(mPointValueList);
                // Colors cycle by index: with 5 colors, the sixth line (i = 5) reuses color 0.
                line.setColor(ChartUtils.COLORS[i % cs]); // 分别轮流着的使用不同的颜色
                line.setShape(pointsShape);
                line.setHasLines(isHasLines); // 是否显示连接折线
                line.setHasPoints(isHasPoints); // 是否显示点数
                line.setCubic(isCubic);
                line.setFilled(isFilled);
                line.setHasLabels(isHasPointsLabels); // 点对应的值是否显示在点上
                line.setHasLabelsOnlyForSelected(isPointsHasSelected);
                if (isPointsHaveDifferentColor) {
                    // When enabled, points take the next color in the cycle so they stand out from
                    // their line.
                    line.setPointColor(ChartUtils.COLORS[(i + 1) % cs]);
                }
                mLineList.add(line);
            }
        }

        // When trendBeans is null, the chart gets no lines and the x axis gets an empty date list.
        mLineData = new LineChartData(mLineList);
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);
        if (isHasAxes) {
            Axis axisX = new Axis();//所有的x轴
            Axis axisY = new Axis().setHasLines(true);//所有的y轴

            // Labels are built from the sorted distinct dates, matching the indices stored above.
            axisX.setValues(viewModel.getAxisXValueList(calendarDates));//所有x轴集合
            axisX.setTextColor(Color.GRAY);//所有x轴文字颜色
            axisY.setTextColor(Color.GRAY);//所有y轴文字颜色
            if (isHasAxesNames) {
                axisX.setName("Axis X");
                axisY.setName("Axis Y");
            }
            mLineData.setAxisXBottom(axisX);//底部x轴集合，axisXTop：顶部
            mLineData.setAxisYLeft(axisY);//左边y轴集合，axisYRight：右边
        } else {
            // Clearing both axes removes them from the chart.
            mLineData.setAxisXBottom(null);
            mLineData.setAxisYLeft(null);
        }
        mLineChartView.setLineChartData(mLineData);
    }

    /**
     * 重新设置缩放和视距
     */
    private void resetViewport() {
        // 调整
        Viewport v = viewModel.getCurrentViewport(viewModel.getAllPointValue(mLineData.getLines()));
        // The new maximum viewport is derived from the chart's existing maximum and the computed
        // viewport. It is applied before the current one, so the current viewport is set within
        // the new bounds.
        Viewport maxViewport = viewModel.getMaxViewport(mLineChartView.getMaximumViewport(), v);
        mLineChartView.setMaximumViewport(maxViewport);
        mLineChartView.setCurrentViewport(v);
    }

}
