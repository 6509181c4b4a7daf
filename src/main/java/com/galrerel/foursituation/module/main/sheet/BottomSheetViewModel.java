/*
 * Backs the bottom sheet menu: it builds the menu list from SubsystemMenuEnum and forwards
 * Messenger state messages to the fragment as down-arrow events. Menu taps are debounced:
 * itemClick queues a timestamped ItemClickBean in the FilterClickQueue singleton, whose background
 * thread drops clicks within 1000 ms of the last accepted one. Each accepted click reaches onCall
 * and is moved to the main thread with RxJava. itemClick(int) then maps the entry's enum to
 * closing the sheet and starting one of four activities, or to a toast. Other public methods start
 * or finish separate components through asynchronous CC calls.
 */
package com.galrerel.foursituation.module.main.sheet;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.base.lib.interfaces.Callback;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;
import com.galrerel.foursituation.common.bean.SubsystemBean;
import com.galrerel.foursituation.lib.base.AppManager;
import com.galrerel.foursituation.model.bean.SubsystemMenuBean;
import com.galrerel.foursituation.model.data.LoginRepository;
import com.galrerel.foursituation.module.main.sheet.enums.SubsystemMenuEnum;
import com.galrerel.foursituation.module.system.chong.ChongQingActivity;
import com.galrerel.foursituation.module.system.miao.MiaoQingActivity;
import com.galrerel.foursituation.module.system.shang.ShangQingActivity;
import com.galrerel.foursituation.module.system.zai.ZaiQingActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Implements Callback so that FilterClickQueue can deliver accepted clicks back through onCall.
 */
public class BottomSheetViewModel extends BaseViewModel<LoginRepository> implements Callback<BottomSheetViewModel.ItemClickBean> {
    /**
     * Messenger token whose Integer payloads are forwarded to uiObservable.mDownArrowEvent; it is
     * registered in init.
     */
    public static final String TOKEN_BOTTOM_SHEET_VIEW_MODEL_STATE = "token_bottom_sheet_view_model_state";
    public static final String TOKEN_BOTTOM_SHEET_VIEW_MODEL_SUBSYSTEM = "token_bottom_sheet_view_model_subsystem";
    public UIChangeObservable uiObservable = new UIChangeObservable();
    /**
     * The adapter keeps this same object, so setDataList refills it in place and never assigns a
     * new list.
     */
    private List<SubsystemMenuBean> mDataList = new ArrayList<>();
    /**
     * Data-binding click command; it goes through the private clickBackHome, which sends the
     * next-state message.
     */
    public BindingCommand backHomeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            clickBackHome();
        }
    });
    private Map<String, SubsystemBean> mSubsystemMap = new HashMap<>();


    /**
     * The fields are package-private, and BottomSheetFragment in the same package observes them.
     */
    public class UIChangeObservable {
        SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Integer> mDownArrowEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Object> mCqActivityEvent = new SingleLiveEvent<>();
    }

    /**
     * Both constructors run init, so the menu, switch event and Messenger registration are set up
     * however the factory builds this.
     */
    public BottomSheetViewModel(@NonNull Application application) {
        super(application);
        init();
    }

    public BottomSheetViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
        init();
    }

    /**
     * Order matters: the list is filled before mSwitchEvent is raised, so a grid redrawn on that
     * event sees the entries.
     */
    private void init() {
        // 菜单
        List<SubsystemMenuBean> dataList = new ArrayList<>();
        for (SubsystemMenuEnum subsystemMenuEnum : SubsystemMenuEnum.values()) {
            if (subsystemMenuEnum != null) {
                EnumItem enumItem = EnumHelper.getEnumItem(subsystemMenuEnum);
                // Each bean takes its value and remark from the enum's EnumItem and keeps the enum
                // itself, which itemClick(int) later switches on.
                dataList.add(new SubsystemMenuBean(enumItem.getItemValue(), enumItem.getItemRemark(), subsystemMenuEnum));
            }
        }
        setDataList(dataList);
        uiObservable.mSwitchEvent.setValue(true);
        // 注册BottomSheet改变状态事件
        Messenger.getDefault().<Integer>register(this, TOKEN_BOTTOM_SHEET_VIEW_MODEL_STATE, Integer.class, new BindingConsumer<Integer>() {

            @Override
            public void call(Integer state) {
                uiObservable.mDownArrowEvent.setValue(state);
            }
        });
        getSubsystemList();
        initSubsystemChange();
    }

    public List<SubsystemMenuBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<SubsystemMenuBean> dataList) {
        // A null argument empties the list rather than keeping the old entries.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
    }

    /**
     * 返回全平台
     */
    private void clickBackPlatform() {
        LogUtil.i("click back platform");
        // 结束所有子系统
        finishAllSubsystem();
    }



    /**
     * 进入虫情系统
     */
    private void clickSubsystemCQ() {
        LogUtil.i("click chong qing");
        // 关闭底部抽屉
        closeBottomSheet();
        // 开启虫情系统
        startCqActivity();
    }

    /**
     * 进入墒情系统
     */
    private void clickSubsystemSQ() {
        LogUtil.i("click SQ");
        // 关闭底部抽屉
        closeBottomSheet();
        startSQActivity();
    }

    /**
     * 进入苗情系统
     */
    private void clickSubsystemMQ() {
        LogUtil.i("click MQ");
        // 关闭底部抽屉
        closeBottomSheet();
        startMQActivity();
    }

    /**
     * 进入灾情系统
     */
    private void clickSubsystemZQ() {
        LogUtil.i("click ZQ");
        // 关闭底部抽屉
        closeBottomSheet();
        startZQActivity();
    }

    /**
     * 根据包名判断App是否在栈顶
     *
     * @param packageName 包名
     */
    public static boolean isCurrentApp(String packageName) {
        // 当前在栈顶的Activity
        Activity topActivity = AppManager.getAppManager().currentActivity();
        // 若当前在栈顶的Activity不为空，且在栈顶的Activity类名是以包名packageName开头的，则该app在栈顶
        final boolean state;
        // Prefix test on the top activity's class name. For example, a top activity
        // "a.b.MainActivity" matches package "a.b", and so does "a.bc.X", since the test has no
        // dot boundary. With no top activity the result is false.
        if (topActivity != null && topActivity.getClass().getName().startsWith(packageName)) {
            state = true;
        } else {
            state = false;
        }
        return state;
    }

    /**
     * 关闭底部抽屉
     */
    private void closeBottomSheet() {
        // 发送消息通知关闭底部抽屉
        Messenger.getDefault().sendNoMsg("token_content_main_view_model_close_bottom_sheet");
        // 发送消息通知点击了子系统
        Messenger.getDefault().sendNoMsg("token_main_view_model_click_subsystem");
    }

    /**
     * 点击了首页
     *
     * @param view 首页
     */
    public void clickBackHome(View view) {
        clickBackHome();
    }

    private void clickBackHome() {
        Messenger.getDefault().sendNoMsg("token_content_main_view_model_next_state");
    }

    /**
     * 通过组件化关闭所有子系统
     */
    public void finishAllSubsystem() {
        // Four independent fire-and-forget calls; nothing waits for or checks their results.
        CC.obtainBuilder("component_name:galrerel_ntt").setActionName("finish_all_activity").build().callAsync();
        CC.obtainBuilder("component_name:galrerel_yyh").setActionName("finish_all_activity").build().callAsync();
        CC.obtainBuilder("component_name:galrerel_xgt").setActionName("finish_all_activity").build().callAsync();
        CC.obtainBuilder("component_name:galrerel_webapp").setActionName("finish_all_activity").build().callAsync();
    }

    /**
     * 进入虫情系统
     */
    private void startCqActivity() {
        startActivity(ChongQingActivity.class);
    }

    /**
     * 进入墒情系统
     */
    private void startSQActivity() {
        startActivity(ShangQingActivity.class);
    }

    /**
     * 进入苗情系统
     */
    private void startMQActivity() {
        startActivity(MiaoQingActivity.class);
    }

    /**
     * 进入灾情系统
     */
    private void startZQActivity() {
        startActivity(ZaiQingActivity.class);
    }

    /**
     * 打开ntt组件
     *
     * @param isOldSystem 是否旧系统
     */
    public void startNttActivity(final boolean isOldSystem) {
        // Passes the flag to the ntt component under the key "isOldSystem".
        CC.obtainBuilder("component_name:galrerel_ntt")
                .setActionName("galrerel_ntt:start_main_activity")
                .addParam("isOldSystem", isOldSystem)
                .build()
                .callAsync();
    }

    /**
     * 打开yyh组件
     */
    public void startYyhActivity() {
        CC.obtainBuilder("component_name:galrerel_yyh")
                .setActionName("galrerel_yyh:start_activity")
                .build()
                .callAsync();
    }

    /**
     * 打开xgt组件
     */
    public void startXgtActivity() {
        CC.obtainBuilder("component_name:galrerel_xgt")
                .setActionName("galrerel_xgt:start_activity")
                .build()
                .callAsync();
    }

    /**
     * 打开VR网页
     */
    public void startVrActivity() {
        final String url = "http://vr.vendor.example/";
        // The page address reaches the web component under the key "intent_key_url".
        CC.obtainBuilder("component_name:galrerel_webapp")
                .setActionName("galrerel_webapp:start_main_activity")
                .addParam("intent_key_url", url)
                .build()
                .callAsync();
    }

    /**
     * 点击子项
     *
     * @param adapter  adapter
     * @param position 下标
     */
    public void itemClick(BaseQuickAdapter adapter, int position) {
        try {
            // The singleton holds a single callback, so the view model that last called itemClick
            // receives every accepted click. put blocks only if 100000 clicks are waiting, and an
            // interruption or other exception is just printed.
            FilterClickQueue.getInstance().setCallback(this);
            FilterClickQueue.getInstance().produce(new ItemClickBean(System.currentTimeMillis(), adapter, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCall(final ItemClickBean itemClickBean) {
        LogUtil.i("onItemClick itemClickBean:" + itemClickBean);
        // onCall runs on the queue's consumer thread. A null bean is ignored.
        if (itemClickBean == null) {
            return;
        }
        // The click is moved to the main thread because handling it starts activities and sends UI
        // messages. addSubscribe registers the subscription with the view model.
        addSubscribe(Observable.just(itemClickBean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemClickBean>() {
                    @Override
                    public void accept(ItemClickBean itemClickBean) throws Exception {
                        itemClick(itemClickBean.getPosition());
                    }
                }));
    }

    private void itemClick(int position) {
        // A null entry, or an entry with no enum, ends the click silently.
        SubsystemMenuBean menuBean = ListUtil.getDataByList(getDataList(), position);
        if (menuBean == null) {
            return;
        }
        SubsystemMenuEnum menuEnum = menuBean.getSubsystemEnum();
        if (menuEnum == null) {
            return;
        }
        switch (menuEnum) {
            case SYSTEM_CQ:
                // 点击虫情
                clickSubsystemCQ();
                break;
            case SYSTEM_SQ:
                // 点击墒情
                clickSubsystemSQ();
                break;
            case SYSTEM_MQ:
                // 点击苗情
                clickSubsystemMQ();
                break;
            case SYSTEM_ZQ:
                // 点击灾情
                clickSubsystemZQ();
                break;
            // Only the four listed enum values open a screen; every other entry shows a "not yet
            // open" toast.
            default:
                ToastUtil.showPrompt("暂未开放，敬请期待");
                break;
        }
    }

    private void getSubsystemList() {
    }

    private void initSubsystemChange() {
    }

    /**
     * 阻塞队列
     */
    public static class BaseBlockingQueue<T> {
        private BlockingQueue<T> basket;

        public BaseBlockingQueue() {
            basket = new ArrayBlockingQueue<T>(100000);
        }

        public BaseBlockingQueue(int size) {
            basket = new ArrayBlockingQueue<T>(size);
        }

        /**
         * 生产者放入数据
         */
        public void produce(T iobj) throws InterruptedException {
            basket.put(iobj);
        }

        /**
         * 消费者取出数据
         */
        public T consume() throws InterruptedException {
            return basket.take();
        }

        public T consume(long timeout, TimeUnit timeUnit) throws InterruptedException {
            return basket.poll(timeout, timeUnit);
        }

        /**
         * 获取队列的大小
         */
        public int getSize() {
            return basket.size();
        }
    }

    /**
     * Click debouncer: producers enqueue clicks, and one background consumer thread forwards only
     * those spaced more than mMinClickTimeMillis apart.
     */
    private static class FilterClickQueue extends BaseBlockingQueue<ItemClickBean> {
        private Callback<ItemClickBean> callback;
        private int mMinClickTimeMillis = 1000;
        /**
         * Starts at 0, so the first click, stamped with System.currentTimeMillis(), always passes
         * the interval test.
         */
        private long latestTime;

        /**
         * 获取单例
         */
        public static FilterClickQueue getInstance() {
            // The holder idiom builds the instance on the first getInstance call, so the consumer
            // thread starts at the first menu tap.
            return Holder.INSTANCE;
        }

        private FilterClickQueue() {
            init();
        }

        private synchronized void init() {
            // The consumer loops with no exit condition, so this thread runs for the life of the
            // process.
            Thread consumeThread = new Thread(new Consumer());
            consumeThread.setName("h_filter-click-" + consumeThread.getId());
            consumeThread.start();
        }

        /**
         * 消费者
         */
        private class Consumer implements Runnable {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Exceptions are printed and the loop keeps consuming. The 5 ms sleep
                        // follows each handled click.
                        consumeData();
                        // 每次消费后睡眠5ms
                        SystemClock.sleep(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * 消费，间隔不超过mMinClickTimeMillis的点击被丢弃
         */
        private void consumeData() throws InterruptedException {
            // Blocks until a click arrives. The test uses the bean's creation time, so time spent
            // waiting in the queue does not count.
            ItemClickBean clickBean = consume();
            long currentTime = clickBean.getTime();
            // Trace: after a click is accepted at 10000, a click at 10800 (gap 800) is dropped and
            // latestTime stays 10000; a click at 11001 (gap 1001) is sent. A gap of exactly 1000
            // is dropped, and dropped clicks never move latestTime.
            if (currentTime - latestTime > mMinClickTimeMillis) {
                latestTime = currentTime;
                sendMsg(clickBean);
            }
        }

        private void sendMsg(ItemClickBean clickBean) {
            if (clickBean == null) {
                return;
            }
            if (callback != null) {
                // Called on the consumer thread, not the main thread.
                callback.onCall(clickBean);
            }
        }

        public void setCallback(Callback<ItemClickBean> callback) {
            this.callback = callback;
        }

        private static class Holder {
            private static FilterClickQueue INSTANCE = new FilterClickQueue();
        }
    }

    /**
     * Inner class, so each bean is tied to a view model instance. Only the time and position are
     * read when a click is handled.
     */
    class ItemClickBean {
        private long time;
        private BaseQuickAdapter adapter;
        private int position;

        public ItemClickBean(long time, BaseQuickAdapter adapter, int position) {
            this.time = time;
            this.adapter = adapter;
            this.position = position;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public BaseQuickAdapter getAdapter() {
            return adapter;
        }

        public void setAdapter(BaseQuickAdapter adapter) {
            this.adapter = adapter;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            // This is the text written to the log when onCall receives a click.
            return "ItemClickBean{" +
                    "time=" + time +
                    ", adapter=" + adapter +
                    ", position=" + position +
                    '}';
        }
    }
}
