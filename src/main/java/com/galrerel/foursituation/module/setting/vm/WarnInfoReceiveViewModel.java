/*
 * Backs a list screen of warning-information receivers. It loads them through the LoginRepository
 * and keeps the raw beans in mDataList alongside one item view model per bean in items. It also
 * adds, edits and deletes entries. Every operation follows the same RxJava chain: show the dialog
 * on the main thread, switch to the io scheduler, wait 300 ms, call the repository, then return to
 * the main thread to dismiss the dialog and patch both lists. Delete and update address mDataList
 * and items with the same position. Changes the view must react to, such as ending a refresh or
 * scrolling, are pushed through the SingleLiveEvent fields of uiObservable.
 */
package com.galrerel.foursituation.module.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.consumer.ErrorConsumer;
import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.data.result.ResultEntityMsg;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.foursituation.lib.model.bean.WarnInfoReceiveBean;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.model.data.LoginRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 预警信息接收者设置列表
 */
public class WarnInfoReceiveViewModel extends BaseViewModel<LoginRepository> {

    /**
     * Rows bound to the list, each wrapping one bean; the list is rebuilt on load and patched in
     * place by add, delete and update.
     */
    public final ObservableList<WarnInfoReceiveItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every row inflates the same layout and receives its WarnInfoReceiveItemViewModel through the
     * BR.viewModel binding variable.
     */
    public final ItemBinding<WarnInfoReceiveItemViewModel> itemBinding = ItemBinding.of(BR.viewModel,
            R.layout.sq_item_warn_info_receive);
    //列表数据
    private List<WarnInfoReceiveBean> mDataList;
    /**
     * True when there is at least one receiver. It is recomputed after load, add and delete, and
     * forced to false when loading fails.
     */
    public ObservableField<Boolean> isHasData = new ObservableField<>(false);
    /**
     * One-shot events for the view; SingleLiveEvent delivers each value once, so a re-subscribing
     * view does not replay old clicks or refresh stops.
     */
    public UIChangeObservable uiObservable = new UIChangeObservable();

    /**
     * Both constructors run init, so the status bar height is posted as soon as the view model
     * exists.
     */
    public WarnInfoReceiveViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public WarnInfoReceiveViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);
        init();
    }

    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        //状态栏
        public SingleLiveEvent<Integer> mStatusBarHeightEvent = new SingleLiveEvent<>();
        //结束刷新
        public SingleLiveEvent<Boolean> mStopRefreshEvent = new SingleLiveEvent<>();
        //Item点击
        public SingleLiveEvent<WarnInfoReceiveItemViewModel> mItemClickEvent = new SingleLiveEvent<>();
        //Item长按
        public SingleLiveEvent<WarnInfoReceiveItemViewModel> mItemLongClickEvent = new SingleLiveEvent<>();
        //添加按钮点击
        public SingleLiveEvent<Boolean> mAddClickEvent = new SingleLiveEvent<>();
        //滚动到底部
        public SingleLiveEvent<Integer> mScrollToBottomEvent = new SingleLiveEvent<>();
    }

    //返回按钮点击事件
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Closes the screen through the base class; no list state is touched.
            finish();
        }
    });

    //添加按钮点击事件
    public BindingCommand addOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only signals the view through mAddClickEvent; no data changes here, the actual
            // insert happens in addWarnInfoReceive.
            uiObservable.mAddClickEvent.setValue(true);
        }
    });

    /**
     * 根据条目索引获取信息
     * @param position 条目索引
     */
    public WarnInfoReceiveBean getDataInfo(int position) {
        // Reads from mDataList, not from items, so the position must be in the bean list's index
        // space.
        return ListUtil.getDataByList(getDataList(), position);
    }

    /**
     * 获取对应ItemViewModel的条目索引
     * @param model ViewModel
     */
    public int getPosition(WarnInfoReceiveItemViewModel model) {
        // ObservableArrayList follows the List contract, so a model not in items gives -1.
        return items.indexOf(model);
    }

    public void initData(Intent intent) {
    }

    private void init() {
        //状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The height is published only on KitKat and later; on older systems
            // mStatusBarHeightEvent never receives a value.
            int statusBarHeight = SystemUtil.getStatusBarHeight();
            uiObservable.mStatusBarHeightEvent.setValue(statusBarHeight);
        }
    }

    /**
     * Public entry for loading or refreshing; it simply starts the fetch chain.
     */
    public void getReceiveDataList() {
        getWarnInfoReceiveList();
    }

    private void getWarnInfoReceiveList() {
        // Observable.just(true) is only a trigger, so the chain runs once. addSubscribe hands the
        // subscription to the base view model.
        addSubscribe(
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                // Runs on the main thread because of the observeOn just before it;
                                // the request itself happens later on io.
                                showDialog();
                            }
                        })
                        .observeOn(Schedulers.io())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .concatMap(new Function<Object, Observable<ResultEntity<List<WarnInfoReceiveBean>>>>() {
                            @Override
                            public Observable<ResultEntity<List<WarnInfoReceiveBean>>> apply(@NonNull Object o) throws Exception {
                                // With a single trigger value, concatMap issues exactly one
                                // repository request.
                                return model.getWarnInfoReceiveList();
                            }
                        })
                        .doOnNext(new MyConsumer<List<WarnInfoReceiveBean>>() {
                            // The sort happens on the io thread before the result reaches the main
                            // thread. Collections.sort requires WarnInfoReceiveBean to be
                            // Comparable, and it reorders the very list that is later stored.
                            @Override
                            public void onSuccess(String msg, List<WarnInfoReceiveBean> data) {
                                //排序
                                if (data != null) {
                                    Collections.sort(data);
                                }
                            }

                            @Override
                            public void onResult(int code, String msg) {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyConsumer<List<WarnInfoReceiveBean>>() {
                            @Override
                            public void onSuccess(String msg, List<WarnInfoReceiveBean> data) {
                                getWarnInfoReceiveListSuccess(data);
                            }

                            @Override
                            public void onResult(int code, String msg) {
                                // A non-success response empties the list just like an exception
                                // does.
                                getWarnInfoReceiveListFailed();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Stream errors take the same path, so the dialog and refresh
                                // indicator are cleared in every outcome.
                                throwable.printStackTrace();
                                getWarnInfoReceiveListFailed();
                            }
                        })
                );
    }

    private void getWarnInfoReceiveListSuccess(List<WarnInfoReceiveBean> data) {
        // The dialog is dismissed and the refresh stopped before items is rebuilt from scratch.
        dismissDialog();
        //结束刷新
        uiObservable.mStopRefreshEvent.setValue(true);
        items.clear();
        // The flag is computed from the raw list, including any null entries.
        isHasData.set(!ListUtil.isEmpty(data));
        //保存数据
        setDataList(data);
        //添加列表
        if (data != null) {
            for (WarnInfoReceiveBean entity : data) {
                // Null beans get no row but remain in mDataList, so rows after a null entry sit
                // one position earlier in items than their bean does in mDataList.
                if (entity == null) {
                    continue;
                }
                items.add(new WarnInfoReceiveItemViewModel(this, entity));
            }
        }
    }

    /**
     * Clears rows and the flag but leaves mDataList as it was.
     */
    private void getWarnInfoReceiveListFailed() {
        dismissDialog();
        //结束刷新
        uiObservable.mStopRefreshEvent.setValue(true);
        items.clear();
        isHasData.set(false);
    }

    /**
     * 添加预警信息接收人信息
     * @param name            姓名
     * @param tel             电话
     * @param cqEnabled       虫情
     * @param sqEnabled       墒情
     * @param mqEnabled       苗情
     * @param zqEnabled       灾情
     * @param remark          备注
     * @param callback        监听回调
     */
    public void addWarnInfoReceive(String name, String tel, boolean cqEnabled, boolean sqEnabled, boolean mqEnabled, boolean zqEnabled, String remark, Callback<Object> callback) {
        // A new bean is captured by the chain: it is filled on the io thread, sent, and on success
        // given its id and appended locally.
        final WarnInfoReceiveBean wirb = new WarnInfoReceiveBean();
        addSubscribe(
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showDialog();
                            }
                        })
                        .observeOn(Schedulers.io())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .map(new Function<Object, WarnInfoReceiveBean>() {
                            @Override
                            public WarnInfoReceiveBean apply(@NonNull Object o) throws Exception {
                                //设置修改参数
                                wirb.setName(name);
                                wirb.setTelephone(tel);
                                // Each category flag is sent as 1 or 0. For example, cqEnabled
                                // true and sqEnabled false give chongQing 1 and shangQing 0.
                                wirb.setChongQing(cqEnabled ? 1 : 0);
                                wirb.setShangQing(sqEnabled ? 1 : 0);
                                wirb.setMiaoQing(mqEnabled ? 1 : 0);
                                wirb.setZaiQing(zqEnabled ? 1 : 0);
                                wirb.setRemark(remark);
                                return wirb;
                            }
                        })
                        .concatMap(new Function<WarnInfoReceiveBean, Observable<ResultEntity<Integer>>>() {
                            @Override
                            public Observable<ResultEntity<Integer>> apply(@NonNull WarnInfoReceiveBean bean) throws Exception {
                                // The response carries an Integer, used below as the new record's
                                // id.
                                return model.addWarnInfoReceive(bean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyConsumer<Integer>() {
                            @Override
                            public void onSuccess(String msg, Integer id) {
                                dismissDialog();
                                // If no list was ever loaded, mDataList is null. The record
                                // created on the server is then not added locally, and no toast or
                                // callback follows.
                                List<WarnInfoReceiveBean> beans = getDataList();
                                if (beans != null) {
                                    // A null id is stored as 0 on the bean.
                                    wirb.setId(id != null ? id : 0);
                                    beans.add(wirb);
                                    isHasData.set(!ListUtil.isEmpty(beans));
                                    items.add(new WarnInfoReceiveItemViewModel(WarnInfoReceiveViewModel.this, wirb));
                                    // The event carries the bean count after the append, not the
                                    // last index. With three beans before the add, it carries 4.
                                    uiObservable.mScrollToBottomEvent.setValue(getItemCount());
                                    ToastUtil.showPrompt(R.string.operate_success);
                                    //回调监听
                                    if (callback != null) {
                                        // The callback receives the raw id, which may be null even
                                        // though the bean holds 0 in that case.
                                        callback.onCall(id);
                                    }
                                }
                            }

                            @Override
                            public void onResult(int code, String msg) {
                                dismissDialog();
                                // The server's message is preferred; the generic failure text is
                                // used only when it is empty.
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showPrompt(msg);
                                } else {
                                    ToastUtil.showPrompt(R.string.operate_failed);
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void onError(Throwable throwable, boolean isNetError) {
                                throwable.printStackTrace();
                                dismissDialog();
                                // Only network errors show the exception message; other errors
                                // just close the dialog.
                                if (isNetError) {
                                    //网络错误
                                    ToastUtil.showPrompt(throwable.getMessage());
                                }
                            }
                        })
                );
    }

    /**
     * 删除指定的预警信息接收人
     * @param index 索引
     */
    public void deleteWarnInfoReceive(int index) {
        addSubscribe(
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showDialog();
                            }
                        })
                        .observeOn(Schedulers.io())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .map(new Function<Object, Integer>() {
                            @Override
                            public Integer apply(@NonNull Object o) throws Exception {
                                // The id is looked up on the io thread when the request is built.
                                // When no bean comes back for the index, id 0 is sent.
                                WarnInfoReceiveBean bean = ListUtil.getDataByList(getDataList(), index);
                                return bean != null ? bean.getId() : 0;
                            }
                        })
                        .concatMap(new Function<Integer, Observable<ResultEntityMsg>>() {
                            @Override
                            public Observable<ResultEntityMsg> apply(@NonNull Integer integer) throws Exception {
                                // Guards a null id so unboxing cannot fail; 0 is sent instead.
                                return model.deleteWarnInfoReceive(integer != null ? integer : 0);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyConsumer<Object>() {
                            @Override
                            public void onSuccess(String msg, Object data) {
                                dismissDialog();
                                // ArrayList.remove(int) throws for an index outside items, and
                                // returns the removed row, which is non-null for rows built by
                                // this class.
                                WarnInfoReceiveItemViewModel viewModel = items.remove(index);
                                if (viewModel != null) {
                                    // The flag is based on rows left in items rather than on
                                    // mDataList.
                                    isHasData.set(items.size() > 0);
                                    List<WarnInfoReceiveBean> beans = getDataList();
                                    if (beans != null) {
                                        // The bean at the same position is removed; setDataList
                                        // only reassigns the same list object.
                                        beans.remove(index);
                                        setDataList(beans);
                                    }
                                    ToastUtil.showPrompt(R.string.operate_success);
                                }
                            }

                            @Override
                            public void onResult(int code, String msg) {
                                dismissDialog();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showPrompt(msg);
                                } else {
                                    ToastUtil.showPrompt(R.string.operate_failed);
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void onError(Throwable throwable, boolean isNetError) {
                                throwable.printStackTrace();
                                dismissDialog();
                                if (isNetError) {
                                    //网络错误
                                    ToastUtil.showPrompt(throwable.getMessage());
                                }
                            }
                        })
                );
    }

    /**
     * 更新预警信息接收人
     * @param name            名称
     * @param tel             电话
     * @param cqEnabled       虫情
     * @param sqEnabled       墒情
     * @param mqEnabled       苗情
     * @param zqEnabled       灾情
     * @param remark          备注
     * @param callback        监听回调
     */
    public void updateWarnInfoReceive(final int index, String name, String tel, boolean cqEnabled, boolean sqEnabled, boolean mqEnabled, boolean zqEnabled, String remark, Callback<Object> callback) {
        // wirb is the stored bean itself. The edits in map land in mDataList before the request,
        // and the failure branches leave them in place.
        final WarnInfoReceiveBean wirb = getDataInfo(index);
        addSubscribe(
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                showDialog();
                            }
                        })
                        .observeOn(Schedulers.io())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .map(new Function<Object, WarnInfoReceiveBean>() {
                            @Override
                            public WarnInfoReceiveBean apply(@NonNull Object o) throws Exception {
                                //设置修改参数
                                if (wirb != null) {
                                    wirb.setName(name);
                                    wirb.setTelephone(tel);
                                    wirb.setChongQing(cqEnabled ? 1 : 0);
                                    wirb.setShangQing(sqEnabled ? 1 : 0);
                                    wirb.setMiaoQing(mqEnabled ? 1 : 0);
                                    wirb.setZaiQing(zqEnabled ? 1 : 0);
                                    wirb.setRemark(remark);
                                }
                                // When the index has no bean, an empty bean is sent instead, while
                                // wirb stays null for the success branch.
                                return wirb != null ? wirb : new WarnInfoReceiveBean();
                            }
                        })
                        .concatMap(new Function<WarnInfoReceiveBean, Observable<ResultEntityMsg>>() {
                            @Override
                            public Observable<ResultEntityMsg> apply(@NonNull WarnInfoReceiveBean bean) throws Exception {
                                return model.updateWarnInfoReceive(bean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyConsumer<Object>() {
                            @Override
                            public void onSuccess(String msg, Object data) {
                                dismissDialog();
                                // The row at the same index is re-initialised from the edited bean
                                // so the list shows the new values.
                                WarnInfoReceiveItemViewModel viewModel = ListUtil.getDataByList(items, index);
                                if (viewModel != null) {
                                    viewModel.init(wirb);
                                    List<WarnInfoReceiveBean> beans = getDataList();
                                    if (beans != null) {
                                        // List.set returns the element it replaced, so the toast
                                        // and callback fire only when that slot held a non-null
                                        // bean; an index outside mDataList throws.
                                        if (beans.set(index, wirb) != null) {
                                            ToastUtil.showPrompt(R.string.operate_success);
                                            //回调监听
                                            if (callback != null) {
                                                // The callback gets the edited bean object, the same
                                                // instance now held in mDataList.
                                                callback.onCall(wirb);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onResult(int code, String msg) {
                                dismissDialog();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showPrompt(msg);
                                } else {
                                    ToastUtil.showPrompt(R.string.operate_failed);
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void onError(Throwable throwable, boolean isNetError) {
                                throwable.printStackTrace();
                                dismissDialog();
                                if (isNetError) {
                                    //网络错误
                                    ToastUtil.showPrompt(throwable.getMessage());
                                }
                            }
                        })
                );
    }

    public void clearData() {

    }

    /**
     * Returns the live list, not a copy; callers that change it change this view model's state.
     */
    public List<WarnInfoReceiveBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<WarnInfoReceiveBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Counts beans in mDataList, not rows in items; ListUtil supplies the size for a possibly null
     * list.
     */
    public int getItemCount() {
        return ListUtil.getSize(getDataList());
    }

}
