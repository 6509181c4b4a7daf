/*
 * Backs the pest detail screen for one monitored image. initData reads a ChongQingImageBean from
 * the Intent, fills the title, image and dates, and starts an async load of that image's pest
 * info. The loaded ChongQingBean is cached in Session as the latest bean, and from it this class
 * builds the marker points, the row list, the total and the editable detail fields. The view
 * reacts through the SingleLiveEvents in uiObservable and itemClickEvent. Saving writes the edited
 * fields into the cached bean's OperateBean and posts the whole bean to the server.
 */
package com.galrerel.foursituation.module.system.chong.pest.detail.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.lib.utils.DateUtil;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.ChongQingBean;
import com.galrerel.foursituation.lib.model.bean.ChongQingImageBean;
import com.galrerel.foursituation.lib.model.bean.OperateBean;
import com.galrerel.foursituation.lib.model.bean.PestBean;
import com.galrerel.foursituation.lib.model.bean.PestTypeBean;
import com.galrerel.foursituation.lib.model.bean.PositionBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.model.storage.Session;
import com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel;
import com.galrerel.foursituation.module.system.chong.vm.ChongQingViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChongDetailViewModel extends BaseViewModel<LoginRepository> {

    //标题
    public ObservableField<String> title = new ObservableField<>();
    //图片url
    public ObservableField<String> imgUrl = new ObservableField<>();
    //预加载图片
    public ObservableField<Integer> loading = new ObservableField<>(R.mipmap.sq_img_loading_gray);
    //总数
    public ObservableField<String> totalNumber = new ObservableField<>();
    //ah计
    public ObservableField<String> ahCounter = new ObservableField<>();
    //电话
    public ObservableField<String> phone = new ObservableField<>();
    //日期
    public ObservableField<String> date = new ObservableField<>();
    //审阅专家
    public ObservableField<String> auditExpert = new ObservableField<>();
    //审阅日期
    public ObservableField<String> auditDate = new ObservableField<>();

    //列表
    public final ObservableList<ChongDetailItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row inflates sq_item_chongqing_detail and gets its ChongDetailItemViewModel through the
     * layout's viewModel variable.
     */
    public final ItemBinding<ChongDetailItemViewModel> itemBinding
            = ItemBinding.of(BR.viewModel, R.layout.sq_item_chongqing_detail);

    //封装一个界面发生改变的观察者
    public UIChangeObservable uiObservable = new UIChangeObservable();


    /**
     * One-shot events the view observes, so a value set once is handled once and not replayed as
     * lasting state.
     */
    public class UIChangeObservable {
        //定义一个用于观察状态栏高度的状态栏高度
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        //save event
        public SingleLiveEvent<OperateBean> mSaveEvent = new SingleLiveEvent<>();
        //start marker activity
        public SingleLiveEvent<Integer> mStartMarkerEvent = new SingleLiveEvent<>();
        //start ah counter dialog
        public SingleLiveEvent<Boolean> mAhCounterEvent = new SingleLiveEvent<>();
        //start phone counter dialog
        public SingleLiveEvent<Boolean> mPhoneEvent = new SingleLiveEvent<>();
        //start audit dialog
        public SingleLiveEvent<Boolean> mAuditEvent = new SingleLiveEvent<>();
        //update point
        public SingleLiveEvent<SparseArray<List<PositionBean>>> mUpdatePointEvent = new SingleLiveEvent<>();
    }

    //recycler view item click listener
    public SingleLiveEvent<Integer> itemClickEvent = new SingleLiveEvent<>();


    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //确认
    public BindingCommand saveOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submit();
        }
    });

    //标注
    public BindingCommand markerOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This is the same event itemClick uses for a row position; here the value is always
            // 0.
            uiObservable.mStartMarkerEvent.setValue(0);
        }
    });

    //ah
    public BindingCommand ahCounterOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mAhCounterEvent.setValue(true);
        }
    });

    //phone
    public BindingCommand phoneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mPhoneEvent.setValue(true);
        }
    });

    //audit
    public BindingCommand auditOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiObservable.mAuditEvent.setValue(true);
        }
    });

    /**
     * The image picked by the caller, set from the Intent in initData; its id and key are copied
     * into the loaded detail before it is cached.
     */
    private ChongQingImageBean data;


    public ChongDetailViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public ChongDetailViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }


    private void init() {
        //初始化状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            // Set from the constructor, before the view can observe it; LiveData keeps the value,
            // so the first observer still receives it.
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    /**
     * Call this once the view is ready. It clears the rows, makes sure pest types are cached, and,
     * when the Intent carries a "data" extra, fills the header and requests pest info for that
     * image id. If the extra is missing, data becomes null and no request is made; if the Intent
     * is null, data is left unchanged.
     */
    public void initData(Intent intent) {
        items.clear();
        getPestTypeList();

        if (intent != null) {
            ChongQingImageBean data = (ChongQingImageBean) intent.getSerializableExtra("data");
            setData(data);
            if (data != null) {
                // The title joins the image name and its formatted timestamp with a hyphen.
                title.set(String.format("%s-%s", data.getName(), DateUtil.stampToDate(data.getDate())));
                imgUrl.set(getImgUrl(data));
                // Both dates start as today; initDetail later replaces them with the server's
                // values, or with null.
                date.set(DateUtil.getToday("yyyy-MM-dd"));
                auditDate.set(DateUtil.getToday("yyyy-MM-dd"));
                getImgChongQingInfo(data.getId());
            }
        }
    }

    /**
     * 点击某个item
     */
    public void itemClick(int pos) {
        // Sends the position on the marker event, the same event the marker button sends 0 on.
        uiObservable.mStartMarkerEvent.setValue(pos);
    }

    /**
     * The request runs on the io scheduler and delivers to the main thread, so the callbacks can
     * set observables and LiveData. Both onResult and a thrown error clear the Session bean; after
     * that, submit and updatePestInfo do nothing until a load succeeds.
     */
    private void getImgChongQingInfo(int id) {
        addSubscribe(model.getImgChongQingInfo(model.getLocalHost(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<ChongQingBean>() {
                               @Override
                               public void onSuccess(String result, ChongQingBean data) {
                                   LogUtil.d("getImgChongQingInfo success:", data);
                                   getImgChongQingInfoSuccess(data);
                               }

                               @Override
                               public void onResult(int code, String result) {
                                   LogUtil.d("getImgChongQingInfo result:" + result);
                                   getImgChongQingInfoFailed();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getImgChongQingInfo error:", throwable);
                                getImgChongQingInfoFailed();
                            }
                        }
                )
        );
    }

    /**
     * Fetches pest types only when Session holds none, so any non-empty cached list is kept as it
     * is. Success caches the list. Failure caches null, so the next call fetches again.
     */
    private void getPestTypeList() {
        //检查缓存数据
        List<PestTypeBean> list = Session.getInstance().getPestTypeList();
        if (!ListUtil.isEmpty(list)) {
            return;
        }
        addSubscribe(model.getPestTypeList(model.getLocalHost())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MyConsumer<List<PestTypeBean>>() {
                            @Override
                            public void onSuccess(String result, List<PestTypeBean> data) {
                                LogUtil.d("getPestTypeList success:", data);
                                getPestTypeListSuccess(data);
                            }

                            @Override
                            public void onResult(int code, String result) {
                                LogUtil.d("getPestTypeList result:" + result);
                                getPestTypeListFailed();
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "getPestTypeList error:", throwable);
                                getPestTypeListFailed();
                            }
                        }
                )
        );
    }


    /**
     * Before caching, the detail is stamped with this image's id and key, and with the current
     * user as both adder and editor, so a later submit sends them. All four builders run even when
     * the pest list is null: the points become empty and the rows keep their earlier contents.
     */
    private void getImgChongQingInfoSuccess(ChongQingBean data) {
        if (data != null) {
            OperateBean detail = data.getDetail();
            List<PestBean> list = data.getPestList();

            if (detail != null) {
                // getImgId gives 0 when no image bean is set.
                detail.setImgId(getImgId(getData()));
                detail.setKey(getKey(getData()));
                detail.setAddUser(String.valueOf(Session.getInstance().getUserId()));
                detail.setEditUser(String.valueOf(Session.getInstance().getUserId()));
            }

            // Session now holds the same bean that submit edits in place and updatePestInfo reads
            // back.
            Session.getInstance().setLatestChongQingBean(data);

            initPoint(list);
            initListView(list);
            initTotalNumber(list);
            initDetail(detail);
        }
    }

    private void getImgChongQingInfoFailed() {
        Session.getInstance().setLatestChongQingBean(null);
    }

    /**
     * Null pests are skipped the same way as in initListView, so key n matches row n. For example,
     * [A, null, B] gives key 0 to A and key 1 to B. A pest without positions gets no entry but
     * still moves the index on.
     */
    private void initPoint(List<PestBean> pestList) {
        SparseArray<List<PositionBean>> array = new SparseArray<>();
        if (pestList != null) {

            int index = 0;

            for (PestBean pb : pestList) {
                if (pb == null) {
                    continue;
                }

                if (pb.getPositionList() != null) {
                    array.put(index, pb.getPositionList());
                }

                index++;
            }
        }
        // A null list posts an empty array.
        uiObservable.mUpdatePointEvent.setValue(array);
    }

    /**
     * A null list leaves the current rows alone; otherwise the rows are rebuilt, each with its
     * position among the non-null pests.
     */
    private void initListView(List<PestBean> pestList) {
        if (pestList != null) {
            items.clear();
            int index = 0;

            for (PestBean pb : pestList) {
                if (pb == null) {
                    continue;
                }
                items.add(new ChongDetailItemViewModel(this, index, pb));
                index++;
            }
        }
    }

    private void initTotalNumber(List<PestBean> pestList) {
        totalNumber.set(String.valueOf(PestMonitorViewModel.getPestCount(pestList)));
    }


    /**
     * Every field is set, so a null detail blanks them all, including the dates that initData set
     * to today.
     */
    private void initDetail(OperateBean detail) {
        String auditDate = null;
        String auditExpert = null;
        String ahCounter = null;
        String phone = null;
        String date = null;
        if (detail != null) {
            ahCounter = detail.getAhCounter();
            phone = detail.getPhone();
            date = DateUtil.stampToDate("yyyy-MM-dd", detail.getDate());
            auditExpert = detail.getAuditExpert();
            auditDate = DateUtil.stampToDate("yyyy-MM-dd", detail.getAuditDate());
        }

        this.ahCounter.set(ahCounter);
        this.phone.set(phone);
        this.date.set(date);
        this.auditExpert.set(auditExpert);
        this.auditDate.set(auditDate);
    }

    /**
     * Caches null, which keeps the cache empty so that getPestTypeList fetches again next time.
     */
    private void getPestTypeListFailed() {
        getPestTypeListSuccess(null);
    }

    private void getPestTypeListSuccess(List<PestTypeBean> list) {
        Session.getInstance().setPestTypeList(list);
    }

    /**
     * Rebuilds the points, rows and total from the cached Session bean without a new request; the
     * detail fields keep their current values. Does nothing if the last load failed.
     */
    public void updatePestInfo() {
        ChongQingBean bean = Session.getInstance().getLatestChongQingBean();
        if (bean != null) {
            List<PestBean> pestList = bean.getPestList();
            initPoint(pestList);
            initListView(pestList);
            initTotalNumber(pestList);
        }
    }

    public ChongQingImageBean getChongQingImageBean() {
        return getData();
    }

    /**
     * Returns null when getDataByList finds no row at pos, or when that row has no bean.
     */
    public PestBean getPestBean(int pos) {
        ChongDetailItemViewModel vm = ListUtil.getDataByList(items, pos);
        return vm != null ? vm.getData() : null;
    }

    public ChongQingImageBean getData() {
        return data;
    }

    public void setData(ChongQingImageBean data) {
        this.data = data;
    }

    private long getImgId(ChongQingImageBean data) {
        return data != null ? data.getId() : 0;
    }

    private String getKey(ChongQingImageBean data) {
        return data != null ? data.getKey() : null;
    }

    /**
     * Prefers getAIMax when it is non-empty, otherwise getMaxImg; a null bean gives null.
     */
    public static String getImgUrl(ChongQingImageBean data) {
        if (data != null) {
            String max = data.getMaxImg();
            String ai = data.getAIMax();
            return TextUtils.isEmpty(ai) ? max : ai;
        }
        return null;
    }

    /**
     * Strings that isColorFormat rejects give transparent, so parseColor is only reached with
     * accepted strings.
     */
    public int getColor(String color) {
        if (ChongQingViewModel.isColorFormat(color)) {
            return Color.parseColor(color);
        } else {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Edits the cached Session bean's detail in place with the bound ahCounter, phone and
     * auditExpert values, sets the current time as the audit date, then posts the whole bean.
     * Nothing is sent when no bean is loaded or it has no detail.
     */
    private void submit() {
        ChongQingBean cqi = Session.getInstance().getLatestChongQingBean();
        if (cqi != null) {
            // detail is checked for null here, as in getImgChongQingInfoSuccess.
            OperateBean operate = cqi.getDetail();
            if (operate == null) {
                return;
            }
            long date = System.currentTimeMillis();
            operate.setAhCounter(ahCounter.get());
            operate.setPhone(phone.get());
            operate.setAuditExpert(auditExpert.get());
            operate.setAuditDate(date);
            submit(cqi);
        }
    }

    private void submit(ChongQingBean cqi) {
        // showDialog runs on subscription, and both outcomes dismiss it. On success, mSaveEvent
        // carries the locally edited detail, not the OperateBean from the response. On failure,
        // the message is shown, or "操作失败" when it is empty. The cached bean keeps its edits in
        // either case.
        addSubscribe(model.updateChongQingInfo(model.getLocalHost(), cqi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MyConsumer<OperateBean>() {
                            @Override
                            public void onSuccess(String result, OperateBean data) {
                                LogUtil.d("updateChongQingInfo success:", data);
                                updateChongQingInfoSuccess(cqi.getDetail());
                            }

                            @Override
                            public void onResult(int code, String result) {
                                LogUtil.d("updateChongQingInfo result:" + result);
                                updateChongQingInfoFailure(result);

                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                LogUtil.e("error", "updateChongQingInfo error:", throwable);
                                updateChongQingInfoFailure(throwable.getMessage());
                            }
                        }
                )
        );
    }

    private void updateChongQingInfoSuccess(OperateBean data) {
        dismissDialog();
        uiObservable.mSaveEvent.setValue(data);
    }

    private void updateChongQingInfoFailure(String result) {
        dismissDialog();
        result = TextUtils.isEmpty(result) ? "操作失败" : result;
        ToastUtil.showPrompt(result);
    }

}
