/*
 * A CoordinateView that places CirclePointView nodes at coordinates taken from groups of
 * PositionBean, keyed by an int in a SparseArray. Each group's key becomes the position of its
 * nodes, and a node's order within the group becomes its sub-position. Labels are numbered from 1
 * within each group, and each circle's fill colour comes from its bean's colour string. Node
 * clicks come back through this view's onItemClick and are relayed to the single registered
 * listener. Points and views are built by parallel walks that skip null beans alike, so the nth
 * point lines up with the nth view.
 */
package com.galrerel.foursituation.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.android.base.lib.utils.DensityUtil;
import com.galrerel.android.sdk.ui.coord.CoordinateView;
import com.galrerel.foursituation.lib.model.bean.PositionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @说明: 上下布局的坐标系统
 */
public class DoubleDeckCoordView extends CoordinateView<CirclePointView> implements CirclePointView.OnNestItemClickListener {

    /**
     * Outside listener that receives every node click relayed by onItemClick.
     */
    private CirclePointView.OnNestItemClickListener onItemClickListener;

    /**
     * Maps a group key to the nodes built for it. The getPointViewList overload that takes a
     * viewMap clears a map passed to it and refills it.
     */
    private SparseArray<List<CirclePointView>> mViewMap;

    public DoubleDeckCoordView(Context context) {
        super(context);
    }

    public DoubleDeckCoordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleDeckCoordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initPoint(List<PointF> pointList, List<CirclePointView> viewList) {
        super.initPoint(pointList, viewList);
    }

    public void initPoint(String json, SparseArray<List<PositionBean>> positionListArray) {
    }

    @Override
    public void addPoint(PointF point, CirclePointView view, boolean anim) {
        super.addPoint(point, view, anim);
    }

    public SparseArray<List<CirclePointView>> getViewMap() {
        return mViewMap;
    }

    public void setViewMap(SparseArray<List<CirclePointView>> viewMap) {
        mViewMap = viewMap;
    }

    public CirclePointView.OnNestItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(CirclePointView.OnNestItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Concatenates each group's points in SparseArray slot order, which is ascending key order.
     */
    private List<PointF> getPointList(SparseArray<List<PositionBean>> positionListArray) {
        List<PointF> pointList = new ArrayList<>();

        // The loop walks the slots 0 to size-1, so every group is read whatever its key.
        int size = positionListArray.size();

        for (int i = 0; i < size; i++) {
            List<PositionBean> positionList = positionListArray.valueAt(i);
            if (null != positionList) {
                List<PointF> partPoint = getPointList(positionList);
                pointList.addAll(partPoint);
            }
        }
        return pointList;
    }

    private List<CirclePointView> getPointViewList(SparseArray<List<PositionBean>> positionListArray) {
        List<CirclePointView> viewList = new ArrayList<>();

        int size = positionListArray.size();

        for (int i = 0; i < size; i++) {
            List<PositionBean> positionList = positionListArray.valueAt(i);
            if (null != positionList) {
                // viewList.size() is the count of nodes already built, so indices keep counting
                // across groups instead of restarting at 0.
                List<CirclePointView> partView = getPointViewList(viewList.size(), positionListArray.keyAt(i), positionList);
                viewList.addAll(partView);
            }
        }
        return viewList;
    }

    /**
     * Null beans are skipped here exactly as in the view builders, so the points and views have
     * the same length and order.
     */
    public List<PointF> getPointList(List<PositionBean> positionList) {
        List<PointF> pointList = new ArrayList<>();

        if (null != positionList) {
            for (PositionBean positionBean : positionList) {
                if (null == positionBean) continue;
                PointF point = getPointF(positionBean);

                pointList.add(point);
            }
        }
        return pointList;
    }

    public PointF getPointF(PositionBean positionBean) {
        if (null != positionBean) {
            // left becomes x and top becomes y; a null bean gives the origin (0, 0).
            return new PointF((float) positionBean.getLeft(), (float) positionBean.getTop());
        } else {
            return new PointF();
        }
    }

    private List<CirclePointView> getPointViewList(SparseArray<List<PositionBean>> positionListArray, SparseArray<List<CirclePointView>> viewMap) {
        // Cleared first so keys from an earlier layout do not linger. The nodes stored in the map
        // are the same objects added to the flat list.
        if (null != viewMap) viewMap.clear();
        List<CirclePointView> viewList = new ArrayList<>();
        int size = positionListArray.size();

        for (int i = 0; i < size; i++) {
            List<PositionBean> positionList = positionListArray.valueAt(i);
            if (null != positionList) {
                int key = positionListArray.keyAt(i);
                List<CirclePointView> partView = getPointViewList(viewList.size(), key, positionList);
                viewList.addAll(partView);
                if (null != viewMap) viewMap.put(key, partView);
            }
        }
        return viewList;
    }

    private List<CirclePointView> getPointViewList(int index, int position, List<PositionBean> positionList) {
        List<CirclePointView> viewList = new ArrayList<>();
        if (null != positionList) {
            // Every node is a square 20dp on each side, converted to pixels.
            int size = DensityUtil.dip2px(20);
            int subPosition = 0;
            for (PositionBean positionBean : positionList) {
                if (null == positionBean) continue;
                CirclePointView view = new CirclePointView(getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
                view.setLayoutParams(layoutParams);
                //设置信息
                String idString = UUID.randomUUID().toString();
                // Example: for key 3 with two beans after four earlier nodes, the nodes get
                // indices 4 and 5, position 3, sub-positions 0 and 1, and labels "1" and "2".
                CirclePointView.FlagBean flagBean = new CirclePointView.FlagBean(idString, index + subPosition, position, subPosition);
                // The flag comes from a random UUID, so flags differ each time the nodes are
                // rebuilt.
                view.setFlagBean(flagBean);
                // Incremented before the label is set, so each label is one more than its
                // sub-position. Null beans do not advance the count.
                subPosition++;
                view.setText(String.valueOf(subPosition));
                view.setColor(getColor(positionBean.getColor()));
                view.setTextColor(Color.WHITE);
                view.setOnItemClickListener(this);
                viewList.add(view);
            }
        }
        return viewList;
    }

    /**
     * Builds a single node the same way as the list builder, using index as given and subPosition
     * + 1 as the label. A null bean gives null.
     */
    private CirclePointView getCirclePointView(int index, int position, int subPosition, PositionBean positionBean) {
        if (null == positionBean) return null;
        int size = DensityUtil.dip2px(20);
        CirclePointView view = new CirclePointView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
        view.setLayoutParams(layoutParams);
        //设置信息
        String idString = UUID.randomUUID().toString();
        CirclePointView.FlagBean flagBean = new CirclePointView.FlagBean(idString, index, position, subPosition);
        view.setFlagBean(flagBean);
        view.setText(String.valueOf(subPosition + 1));
        view.setColor(getColor(positionBean.getColor()));
        view.setTextColor(Color.WHITE);
        view.setOnItemClickListener(this);
        return view;
    }

    /**
     * A null or malformed colour string gives a transparent circle, rather than the exception that
     * Color.parseColor would throw.
     */
    public int getColor(String color) {
        return isColorFormat(color) ? Color.parseColor(color) : Color.TRANSPARENT;
    }

    public static boolean isColorFormat(String color) {
        // Starts false, so null and strings of 6 characters or fewer return false without running
        // the regex.
        boolean matches = false;
        // The regex needs "#" plus exactly 6 or 8 hex digits, the forms Color.parseColor accepts.
        if (null != color && color.length() > 6) {
            Pattern p = Pattern.compile("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
            Matcher m = p.matcher(color);
            matches = m.matches();
        }
        return matches;
    }

    @Override
    public void onItemClick(View itemView, int position, int subPosition) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(itemView, position, subPosition);
        }
    }
}
