/*
 * Backs the screen where pest points are marked on an image. initData runs first: it clears state,
 * reads the intent extras, builds one row per non-null pest of the session's latest ChongQing
 * record, and copies each pest's points into positionMap under the matching row index. add and
 * remove then change three things in step: the row's list in positionMap, the row's count, and the
 * PestBean held in pestList; updateSessionChongQingBean writes pestList back to the session. The
 * single checked position lives here and rows reach it through their item view models, while
 * effects for the view go out as one-shot events in UIChangeObservable.
 */
package com.galrerel.foursituation.module.system.chong.pest.marker.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.qqtheme.framework.util.ConvertUtils;

import com.galrerel.android.base.data.tuple.TupleTwo;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PositionBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel;
import com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChongMarkerViewModel extends BaseViewModel<LoginRepository> {
    // 当前有几种虫
    private List<PestBean> pestList = new ArrayList<>();
    public UIChangeObservable uiObservable = new UIChangeObservable();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> imgUrl = new ObservableField<>();
    /**
     * Null until setAdapter runs; addPestInfo(PestBean) calls notifyDataSetChanged on it without a
     * check, so the adapter must be set first.
     */
    private RecyclerViewAdapter adapter;
    // 是否支持ai识别
    public ObservableField<Integer> isSupportAi = new ObservableField<>(View.GONE);
    private ChongQingImageBean imageBean;
    private PestBean pestBean;
    // 是否显示ai勾选，初始化为false
    public boolean isVisibleAi = false;
    public boolean isThrottleFirst = true;

    // Marker
    // =================================================================================================================
    // 当前 虫名称
    public ObservableField<String> currentPestName = new ObservableField<>();
    // 当前 虫颜色
    public ObservableField<Integer> currentPestColor = new ObservableField<>();
    // 当前 虫类型
    public ObservableField<String> currentPestType = new ObservableField<>();
    // 当前 虫数量
    public ObservableField<String> currentPestNumber = new ObservableField<>();

    //给RecyclerView添加ObservableList
    public final ObservableList<ChongMarkerItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public final ItemBinding<ChongMarkerItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.sq_item_chongqing_marker);

    /**
     * The key is the row index and the value is the points drawn for that row; initData replaces
     * the whole map, and addPoint creates a row's list on its first point.
     */
    private SparseArray<List<PositionBean>> positionMap = new SparseArray<>();


    //返回点击事件
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //保存点击事件
    public BindingCommand saveOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand<Boolean> aiOnCheckedChangedCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean checked) {
            // checked的值可能为null，用Boolean类型，如果用boolean类型则当其为null时，java会自动调用booleanValue()就会出错
            uiObservable.mChangeUrlEvent.setValue(checked != null && checked ? getAiImage() : getNormalImage());
        }
    });

    /**
     * Adds nothing itself; it only posts mAddPestEvent for the view to act on.
     */
    public BindingCommand addOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mAddPestEvent.setValue(true);
        }
    });

    // 当前选中的位置
    private int checkedPosition = 0;

    public ChongMarkerViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ChongMarkerViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    private void init() {
        // Below KitKat no status bar height is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //缓存状态栏高度
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    private void initTestData() {
        currentPestName.set("小虫子");
        currentPestColor.set(Color.BLUE);
        currentPestNumber.set(String.valueOf(0));

        for (int i = 0; i < 10; i++) {
            ChongMarkerItemViewModel itemViewModel = new ChongMarkerItemViewModel(this, i, null);
            items.add(itemViewModel);
        }
    }

    /**
     * Copies the row's name, color, type and count text into the current-pest fields; a null
     * element leaves them unchanged.
     */
    public void onItemClick(int position) {
        ChongMarkerItemViewModel itemViewModel = items.get(position);
        if (itemViewModel != null) {
            currentPestName.set(itemViewModel.name);
            currentPestColor.set(itemViewModel.color);
            currentPestType.set(itemViewModel.type);
            currentPestNumber.set(itemViewModel.numberStr);
        }
    }

    // 添加点
    public void add(float x, float y) {
        // Order matters: the point takes the color of the checked row, is stored in positionMap
        // and posted to the view, and only then are the row count and the PestBean updated.
        // Example: with row 1 checked, a tap appends to positionMap entry 1 and moves that row's
        // count from 4 to 5.
        int tabPosition = getCheckedPosition();
        PositionBean positionBean = getPositionBean(tabPosition, x, y);
        addPoint(tabPosition, positionBean);
        addPest(tabPosition, positionBean);
    }

    /**
     * Takes the itemPosition-th point out of the row's list in positionMap, then lowers the row
     * count and removes that same PositionBean object from the PestBean's own list, which holds
     * the same objects because initData copies only the list.
     */
    public void remove(int tabPosition, int itemPosition) {
        PositionBean positionBean = removePoint(tabPosition, itemPosition);
        deletePest(tabPosition, positionBean);
    }

    /**
     * 删除某个位置的点
     *
     * @param tabPosition
     * @param itemPosition
     */
    public PositionBean removePoint(int tabPosition, int itemPosition) {
        PositionBean positionBean = null;
        SparseArray<List<PositionBean>> positionMap = getPositionMap();
        if (positionMap != null) {
            List<PositionBean> positionList = positionMap.get(tabPosition);
            if (positionList != null) {
                try {
                    // A bad itemPosition throws IndexOutOfBoundsException, which is caught, so the
                    // method returns null.
                    positionBean = positionList.remove(itemPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setPositionMap(positionMap);
            }
        }
        return positionBean;
    }

    private void addPest(int tabPosition, PositionBean positionBean) {
        ChongMarkerItemViewModel viewModel = items.get(tabPosition);
        // Keeps number and numberStr in step, redraws only this row and mirrors the new count in
        // the header.
        viewModel.number++;
        viewModel.numberStr = String.valueOf(viewModel.number);
        viewModel.notifyItemChanged(tabPosition);
        currentPestNumber.set(viewModel.numberStr);
        addPestInfo(tabPosition, positionBean);
    }

    private void deletePest(int tabPosition, PositionBean positionBean) {
        ChongMarkerItemViewModel viewModel = items.get(tabPosition);
        // The count never drops below zero, so a count of 0 stays 0.
        if (viewModel.number - 1 >= 0) {
            viewModel.number--;
        }
        viewModel.numberStr = String.valueOf(viewModel.number);
        viewModel.notifyItemChanged(tabPosition);
        currentPestNumber.set(viewModel.numberStr);
        removePestInfo(tabPosition, positionBean);
    }

    /**
     * 根据tabPosition位置获取颜色
     *
     * @param position
     * @return
     */
    public int getColor(int position) {
        // Gray is used only when the slot at position holds null; otherwise the row's parsed color
        // is returned, which is 0 for a row built without a bean.
        int color = 0;
        ChongMarkerItemViewModel viewModel = items.get(position);
        if (viewModel != null) {
            color = viewModel.color;
        } else {
            color = Color.GRAY;
        }
        return color;
    }

    /**
     * Returns 0, a fully transparent color, when the string fails
     * ChongQingViewModel.isColorFormat.
     */
    public int getColor(String color) {
        int res = 0;
        if (ChongQingViewModel.isColorFormat(color)) {
            res = Color.parseColor(color);
        }
        return res;
    }

    /**
     * 根据tabPosition范围获取itemPosition位置
     *
     * @param tabPosition
     * @return
     */
    public int getSubPosition(int tabPosition) {
        // Gives the index of the last point in the row's list: 3 points give 2 and an empty list
        // gives -1, while a missing list, an empty map or a negative tabPosition give 0.
        SparseArray<List<PositionBean>> positionMap = getPositionMap();
        int itemPosition = 0;
        if (tabPosition >= 0 && positionMap.size() > 0) {
            List<PositionBean> managers = positionMap.get(tabPosition);
            itemPosition = (managers != null) ? managers.size() - 1 : 0;
        }
        return itemPosition;
    }

    /**
     * 添加新的集合后，直接显示最新的总集合
     *
     * @param data
     */
    public void initData(Intent data) {
        // 清空数据
        setPestList(null);
        // Clearing first means repeated calls rebuild the rows instead of appending to them.
        items.clear();

        String url = null;
        if (data != null) {
            // 获取传入参数
            int index = data.getIntExtra("position", 0);
            ChongQingImageBean imageBean = (ChongQingImageBean) data.getSerializableExtra("ChongQingImageBean");
            PestBean pestBean = (PestBean) data.getSerializableExtra("PestBean");
            setImageBean(imageBean);
            setPestBean(pestBean);
            if (imageBean != null) {
                // The title reads as the image name and its formatted date joined by a dash.
                title.set(String.format("%s-%s", imageBean.getName(), DateUtil.stampToDate(imageBean.getDate())));
                isSupportAi.set(ChongQingViewModel.isSupportAi(imageBean) ? View.VISIBLE : View.GONE);
                isVisibleAi = ChongQingViewModel.isSupportAi(imageBean);
                url = ChongDetailViewModel.getImgUrl(imageBean);
            }

            if (pestBean != null) {
                currentPestName.set(pestBean.getName());
                currentPestColor.set(Color.parseColor(ChongQingViewModel.getColor(pestBean.getColor())));
                currentPestNumber.set(String.valueOf(pestBean.getNumber()));
            }

            // The checked position is set before the rows exist; rows read it when they are bound.
            setCheckedPosition(index);
        }

        SparseArray<List<PositionBean>> positionMap = new SparseArray<>();
        ChongQingBean latestBean = Session.getInstance().getLatestChongQingBean();
        if (latestBean != null) {
            List<PestBean> pestList = latestBean.getPestList();
            setPestList(pestList);
            int key = 0;
            int position = 0;
            // 添加tab
            if (pestList != null) {
                // Both loops skip null beans and advance their counters only for the kept ones, so
                // row k and positionMap key k refer to the same pest. Beans without a point list
                // get no map entry.
                for (PestBean item : pestList) {
                    if (item == null) {
                        continue;
                    }
                    ChongMarkerItemViewModel viewModel = new ChongMarkerItemViewModel(this, position++, item);
                    items.add(viewModel);
                }
                // 添加点
                for (PestBean item : pestList) {
                    if (item == null) {
                        continue;
                    }
                    List<PositionBean> positionList = item.getPositionList();
                    if (positionList != null) {
                        // Stores a copy: addPestInfo and removePestInfo change the bean's own list,
                        // so sharing it would add each new point to the bean twice.
                        positionMap.put(key, new ArrayList<>(positionList));
                    }
                    key++;
                }
            }
        }
        // Without a session record the map is left empty, and the rows were already cleared above.
        setPositionMap(positionMap);

        // url stays null when there is no intent or no image bean.
        uiObservable.mImgEvent.setValue(url);
        uiObservable.mScrollToPositionEvent.setValue(getCheckedPosition());
    }

    /**
     * 总的位置集合
     *
     * @return
     */
    public SparseArray<List<PositionBean>> getPositionMap() {
        return positionMap;
    }

    public void setPositionMap(SparseArray<List<PositionBean>> positionMap) {
        this.positionMap = positionMap;
    }

    /**
     * 获取点
     *
     * @param tabPosition
     * @param x
     * @param y
     * @return
     */
    public PositionBean getPositionBean(int tabPosition, float x, float y) {
        int color = getColor(tabPosition);
        // The point stores its row's color as a string built by ConvertUtils.toColorString with a
        // leading '#'.
        String colorStr = "#" + ConvertUtils.toColorString(color);
        return new PositionBean(x, y, colorStr);
    }

    /**
     * 添加点
     *
     * @param tabPosition
     * @param positionBean
     */
    public void addPoint(int tabPosition, PositionBean positionBean) {
        SparseArray<List<PositionBean>> positionMap = getPositionMap();
        List<PositionBean> positionList = positionMap.get(tabPosition);
        if (positionList == null) {
            positionList = new ArrayList<>();
        }

        positionList.add(positionBean);
        // Passing the list through a LinkedHashSet drops entries equal to earlier ones while
        // keeping insertion order, and a fresh ArrayList is stored under the row key.
        positionMap.put(tabPosition, new ArrayList<>(ListUtil.toList(new LinkedHashSet<>(positionList))));

        setPositionMap(positionMap);
        // Posts the point so the view can draw it.
        uiObservable.mAddPointEvent.setValue(positionBean);
    }

    /**
     * 新增之前一种虫
     *
     * @param data PestBean
     */
    public void addPestInfo(PestBean data) {
        if (data != null) {
            // The new row's index is the current row count, so the row lands at the end and
            // becomes the checked row.
            int position = items.size();
            ChongMarkerItemViewModel viewModel = new ChongMarkerItemViewModel(this, position, data);
            items.add(viewModel);
            // 默认选中新添加的
            setCheckedPosition(position);
            // A full refresh rebinds every row, so the previously checked box clears and the new
            // one checks.
            getAdapter().notifyDataSetChanged();
            //RecyclerView 滚动到指定目
            uiObservable.mScrollToPositionEvent.setValue(getCheckedPosition());

            currentPestName.set(data.getName());
            currentPestColor.set(Color.parseColor(ChongQingViewModel.getColor(data.getColor())));
            currentPestNumber.set(String.valueOf(data.getNumber()));
            // The bean is also appended to pestList so updateSessionChongQingBean writes it back;
            // its points get no positionMap entry here.
            getPestList().add(data);
        }
    }

    private void addPestInfo(int tabPosition, PositionBean positionBean) {
        if (positionBean != null) {
            List<PestBean> pestList = getPestList();
            PestBean data = ListUtil.getDataByList(pestList, tabPosition);
            if (data != null) {
                List<PositionBean> positionList = data.getPositionList();
                if (positionList == null) {
                    positionList = new ArrayList<>();
                }
                // Appends the point to the pest's own point list and derives its number from the
                // list size: a pest with 2 points gets a third and number becomes 3.
                positionList.add(positionBean);
                data.setNumber(positionList.size());
                data.setPositionList(positionList);
            }
            // Writes the bean back at the same index in pestList.
            pestList.set(tabPosition, data);
            setPestList(pestList);
        }
    }

    private void removePestInfo(int tabPosition, PositionBean positionBean) {
        if (positionBean != null) {
            List<PestBean> pestList = getPestList();
            PestBean data = ListUtil.getDataByList(pestList, tabPosition);
            if (data != null) {
                List<PositionBean> positionList = data.getPositionList();
                if (positionList == null) {
                    positionList = new ArrayList<>();
                }
                // List.remove(Object) matches by equals; if the point is not found, the list and
                // the recomputed count stay the same.
                positionList.remove(positionBean);
                data.setNumber(positionList.size());
                data.setPositionList(positionList);
            }
            pestList.set(tabPosition, data);
            setPestList(pestList);
        }
    }

    /**
     * Stamps every non-null pest with the session user id as both add and edit user, attaches
     * pestList to the session's latest record and stores that record back in the session.
     */
    public void updateSessionChongQingBean() {
        ChongQingBean latestBean = Session.getInstance().getLatestChongQingBean();
        if (latestBean != null) {
            List<PestBean> pestList = getPestList();
            if (pestList != null) {
                for (PestBean item : pestList) {
                    if (item == null) {
                        continue;
                    }
                    item.setAddUser(String.valueOf(Session.getInstance().getUserId()));
                    item.setEditUser(String.valueOf(Session.getInstance().getUserId()));
                }
            }
            latestBean.setPestList(pestList);
        }
        Session.getInstance().setLatestChongQingBean(latestBean);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public ChongQingImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ChongQingImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public PestBean getPestBean() {
        return pestBean;
    }

    public void setPestBean(PestBean pestBean) {
        this.pestBean = pestBean;
    }

    public List<PestBean> getPestList() {
        return pestList;
    }

    public void setPestList(List<PestBean> pestList) {
        // A null argument clears the held list in place and keeps the same object; any other list
        // replaces it without copying.
        if (pestList == null) {
            this.pestList.clear();
        } else {
            this.pestList = pestList;
        }
    }

    /**
     * Prefers the large image and falls back to the small one when the large URL is empty; returns
     * null without an image bean.
     */
    private String getNormalImage() {
        String url = null;
        ChongQingImageBean imageBean = getImageBean();
        if (imageBean != null) {
            if (!TextUtils.isEmpty(imageBean.getMaxImg())) {
                url = imageBean.getMaxImg();
            } else {
                url = imageBean.getMinImg();
            }
        }
        return url;
    }

    /**
     * Uses the same fallback as getNormalImage, but for the AI image URLs.
     */
    private String getAiImage() {
        String url = null;
        ChongQingImageBean imageBean = getImageBean();
        if (imageBean != null) {
            if (!TextUtils.isEmpty(imageBean.getAIMax())) {
                url = imageBean.getAIMax();
            } else {
                url = imageBean.getAIMin();
            }
        }
        return url;
    }

    /**
     * Skips null entries and returns an empty list for a null input, never null.
     */
    public static List<PointF> getPointList(List<PositionBean> positionList) {
        List<PointF> res = new ArrayList<>();
        if (positionList != null) {
            for (PositionBean item : positionList) {
                if (item == null) {
                    continue;
                }
                res.add(getPointF(item));
            }
        }
        return res;
    }

    /**
     * Uses left as x and top as y; a null bean gives the point (0, 0).
     */
    public static PointF getPointF(PositionBean positionBean) {
        PointF pointF = new PointF();
        if (positionBean != null) {
            pointF = new PointF((float) positionBean.getLeft(), (float) positionBean.getTop());
        }
        return pointF;
    }

    /**
     * Holds the one-shot events the view observes; each setValue here hands a value to the view.
     */
    public class UIChangeObservable {
        //状态栏高度
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        //RecyclerView 滚动到指定目标
        public SingleLiveEvent<Integer> mScrollToPositionEvent = new SingleLiveEvent<>();
        //添加虫
        public SingleLiveEvent<Boolean> mAddPestEvent = new SingleLiveEvent<>();
        // 保存
        public SingleLiveEvent<Boolean> mSaveEvent = new SingleLiveEvent<>();
        // 显示图片
        public SingleLiveEvent<String> mImgEvent = new SingleLiveEvent<>();
        // 更换图片
        public SingleLiveEvent<String> mChangeUrlEvent = new SingleLiveEvent<>();
        // 设置位置点
        public SingleLiveEvent<TupleTwo<String, List<List<PositionBean>>>> mPestPositionEvent = new SingleLiveEvent<>();
        // 更新位置
        public SingleLiveEvent<Boolean> mUpdatePointEvent = new SingleLiveEvent<>();
        // 添加点
        public SingleLiveEvent<PositionBean> mAddPointEvent = new SingleLiveEvent<>();
        //点击item
        public SingleLiveEvent<Integer> mItemClickEvent = new SingleLiveEvent<>();
    }
}
