// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * ViewModel 基类：通过 UIChangeLiveData 让页面显示/关闭加载框、跳转、关闭页面；
 * 作为页面生命周期的观察者收到 onResume/onPause
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    protected M model;
    private UIChangeLiveData uc;
    // 管理请求的订阅，ViewModel 销毁时取消
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        mCompositeDisposable = new CompositeDisposable();
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍候...");
    }

    public void showDialog(String title) {
        getUC().showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        getUC().dismissDialogEvent.setValue(null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getUC().startActivityEvent.setValue(intent);
    }

    public void finish() {
        getUC().finishEvent.setValue(null);
    }

    public void onBackPressed() {
        getUC().onBackPressedEvent.setValue(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    /**
     * 页面创建后注册 RxBus 订阅
     */
    public void registerRxBus() {
    }

    /**
     * 页面销毁时移除 RxBus 订阅
     */
    public void removeRxBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
        Messenger.getDefault().unregister(this);
    }

    /**
     * 页面需要响应的 UI 事件
     */
    public static final class UIChangeLiveData {
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }
}
