/*
 * Holds four string counters for data binding, each starting at "0", and fills them from the
 * repository's early-warning list. A fetch runs once when the view model is constructed and again
 * each time getEarlyWarnList is called; the fragment calls it on a Messenger token. Responses are
 * handled on the main thread, where each bean's type selects the counter that receives its number.
 * An onResult callback or an error resets all four counters to 0.
 */
package com.galrerel.foursituation.module.main.sheet.data;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.consumer.MyConsumer;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.lib.model.bean.EarlyWarnBean;
import com.galrerel.foursituation.model.data.LoginRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BottomSheetDataViewModel extends BaseViewModel<LoginRepository> {
    /**
     * Shared with BottomSheetDataFragment's Messenger registration; the sender and the receiver
     * must use this exact string.
     */
    public static final String TOKEN_UPDATE_EQUIPMENT_NUMBER = "token_bottom_sheet_data_view_model_update_equipment_number";

    /**
     * Held as strings so bound text views can show them directly. Each starts at "0", so the view
     * shows zero before the first response.
     */
    public ObservableField<String> chongQingNumber = new ObservableField<>("0");
    public ObservableField<String> shangQingNumber = new ObservableField<>("0");
    public ObservableField<String> miaoQingNumber = new ObservableField<>("0");
    public ObservableField<String> zaiQingNumber = new ObservableField<>("0");

    public BindingCommand actionOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BottomSheetDataViewModel(@NonNull Application application) {
        super(application);

        init();
    }

    public BottomSheetDataViewModel(@NonNull Application application, LoginRepository model) {
        super(application, model);

        init();
    }

    /**
     * Both constructors call this, so a request starts as soon as the view model is created.
     */
    private void init() {
        getEarlyWarnList();
    }

    void getEarlyWarnList() {
        // Requests from the repository's cached host on an IO thread, then switches to the main
        // thread so the callbacks update the bound fields there.
        Disposable disposable = model.getEarlyWarnList(model.getCacheHost())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyConsumer<List<EarlyWarnBean>>() {

                    @Override
                    public void onSuccess(String msg, List<EarlyWarnBean> earlyWarnBeanList) {
                        LogUtil.i("getEarlyWarnList success:", earlyWarnBeanList);
                        // A null list leaves the counters unchanged. Null entries and entries
                        // without a type are skipped, and a type matching none of the four cases
                        // changes nothing. If two entries share a type, the later one wins.
                        if ( earlyWarnBeanList != null ) {
                            for ( EarlyWarnBean data : earlyWarnBeanList ) {
                                if ( data == null || data.getType() == null ) {
                                    continue;
                                }

                                int alarmNumber = data.getNumber();


                                // For example, an entry of type TYPE_SQ with number 3 sets
                                // shangQingNumber to "3" and leaves the other three counters as
                                // they were.
                                switch ( data.getType() ) {
                                    case TYPE_CQ:
                                        setChongQingNumber(alarmNumber);
                                        break;
                                    case TYPE_SQ:
                                        setShangQingNumber(alarmNumber);
                                        break;
                                    case TYPE_MQ:
                                        setMiaoQingNumber(alarmNumber);
                                        break;
                                    case TYPE_ZQ:
                                        setZaiQingNumber(alarmNumber);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onResult(int errorCode, String msg) {
                        LogUtil.i("getEarlyWarnList result:" + msg);
                        // Any outcome that reaches onResult resets all four counters to 0 rather
                        // than keeping values from an earlier fetch.
                        setDefEarlyWarnNumber();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtil.e("error", "getEarlyWarnList error:", throwable);

                        // A failed request also resets the counters, so the view never keeps stale
                        // numbers after an error.
                        setDefEarlyWarnNumber();
                    }
                });

        // Hands the subscription to the base view model's tracking, so an in-flight request can be
        // disposed together with the view model.
        addSubscribe(disposable);
    }

    private void setDefEarlyWarnNumber() {
        setChongQingNumber(0);
        setShangQingNumber(0);
        setMiaoQingNumber(0);
        setZaiQingNumber(0);
    }

    private void setChongQingNumber(int alarmNumber) {
        setObservableFieldNumber(chongQingNumber, alarmNumber);
    }

    private void setShangQingNumber(int number) {
        setObservableFieldNumber(shangQingNumber, number);
    }

    private void setMiaoQingNumber(int number) {
        setObservableFieldNumber(miaoQingNumber, number);
    }

    private void setZaiQingNumber(int number) {
        setObservableFieldNumber(zaiQingNumber, number);
    }

    private void setObservableFieldNumber(ObservableField<String> target, int number) {
        // Converts with String.valueOf, so 12 becomes "12" and -1 becomes "-1".
        setObservableFieldNumber(target, String.valueOf(number));
    }

    private void setObservableFieldNumber(ObservableField<String> target, String number) {
        // A null target is ignored instead of throwing.
        if ( target != null ) {
            target.set(number);
        }
    }

    /**
     * Holds UI events for the fragment. The fragment observes mActionEvent, and SingleLiveEvent
     * delivers each posted value to the observer once.
     */
    public class UIChangeObservable {
        SingleLiveEvent<Boolean> mActionEvent = new SingleLiveEvent<>();
    }
    public UIChangeObservable uiObservable = new UIChangeObservable();

}
