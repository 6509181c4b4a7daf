/*
 * Handles RxJava results wrapped in ResultEntity. accept stores the entity and hands it to the
 * subclass's onAccept. getDataResult then sends a success code to onSuccess with the message and
 * data, and any other code to onResult. The static helpers run the same check for a KvCallback or
 * return it as a boolean. The protected onReLogin, onTimeout, onSystemError and onDeviceOffline
 * each show a prompt, then report -1 through onResult.
 */
package com.ixvitix.farmerlookup.library.consumer;

import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.global.ReturnCode;
import com.ixvitix.farmerlookup.library.util.JsonUtil;
import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.interfaces.KvCallback;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.sdk.log.LogUtil;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<T> implements Consumer<ResultEntity<T>> {

    private static final String LOG_TAG = LogUtil.makeLogTag(BaseConsumer.class);

    /**
     * Holds the last entity passed to accept, for later reading through getResultEntity.
     */
    private ResultEntity<T> mResultEntity;

    @Override
    public void accept(ResultEntity<T> resultEntity){
        // The entity is stored before onAccept runs, so a subclass can read it from inside its
        // callback.
        setResultEntity(resultEntity);
        onAccept(resultEntity);
    }

    public abstract void onAccept(ResultEntity<T> resultEntity);

    /**
     * 需要重新登录
     *
     * @param code
     * @param msg
     */
    protected void onReLogin(int code, String msg) {
        ToastUtil.showPrompt(R.string.login_disable_relogin);
        // The incoming code is dropped: onResult receives -1 here, along with the original
        // message, and the other prompt helpers below do the same.
        onResult(-1, msg);
    }

    /**
     * 请求超时
     *
     * @param code
     * @param msg
     */
    protected void onTimeout(int code, String msg) {
        ToastUtil.showPrompt(R.string.request_timeout);
        onResult(-1, msg);
    }

    /**
     * 系统错误
     *
     * @param code
     * @param msg
     */
    protected void onSystemError(int code, String msg) {
        ToastUtil.showPrompt(R.string.request_system_error);
        onResult(-1, msg);
    }

    /**
     * 设备不在线
     *
     * @param code
     * @param msg
     */
    protected void onDeviceOffline(int code, String msg) {
        ToastUtil.showPrompt(R.string.device_offline);
        onResult(-1, msg);
    }

    /**
     * 获取数据结果
     *
     * @param result
     */
    public void getDataResult(ResultEntity<T> result) {
        LogUtil.d("getDataResult... result:" + JsonUtil.toJson(result));
        // A null entity reports code -2 with a null message, which callers can tell apart from the
        // -1 sent by the prompt helpers.
        if (result != null) {
            // 结果错误
            if (result.getCode() != ReturnCode.SUCCESS_INT) {
                onResult(result.getCode(), result.getMsg());
                return;
            }
            // 结果正确
            onSuccess(result.getMsg(), result.getData());
        } else {
            // 结果为空
            onResult(-2, null);
        }
    }

    /**
     * 根据Msg结果返回
     */
    @SuppressWarnings("unchecked")
    public void getDataResultMsg(ResultEntity result) {
        // Routes a raw ResultEntity the same way as getDataResult, but without logging. Because of
        // erasure, the cast of the data to T is not checked at runtime.
        if (result != null) {
            if (result.getCode() != ReturnCode.SUCCESS_INT) {
                onResult(result.getCode(), result.getMsg());
                return;
            }
            // 结果正确
            onSuccess(result.getMsg(), (T) result.getData());
        } else {
            // 结果为空
            onResult(-2, null);
        }
    }

    /**
     * 根据Msg结果返回
     */
    public static <K> void getDataResultMsg(ResultEntity<K> result, KvCallback<K, String> callback) {
        // Static form for a KvCallback. Success passes only the data, and failure passes the code
        // and message. A null entity reports -1, not the -2 the instance methods use. With a null
        // callback the call does nothing.
        if (result != null) {
            if (result.getCode() != ReturnCode.SUCCESS_INT) {
                if (callback != null) {
                    callback.onResult(result.getCode(), result.getMsg());
                }
            } else {
                // 结果正确
                if (callback != null) {
                    callback.onSuccess(result.getData());
                }
            }
        } else {
            // 结果为空
            if (callback != null) {
                callback.onResult(-1, null);
            }
        }
    }

    /**
     * 判断返回结果是否可用
     *
     * @return
     */
    public static boolean getDataResultEnable(ResultEntity result) {
        // True only for a non-null entity whose code equals ReturnCode.SUCCESS_INT, so callers can
        // check it before reading getData.
        return result != null && (result.getCode() == ReturnCode.SUCCESS_INT);
    }

    /**
     * 返回结果
     *
     * @param code
     * @param msg
     */
    public abstract void onResult(int code, String msg);

    /**
     * 返回结果成功
     *
     * @param msg
     * @param data
     */
    public abstract void onSuccess(String msg, T data);

    /**
     * MyConsumer overrides this getter and its setter, so in its subclasses both accessors use
     * MyConsumer's own field instead of this one.
     */
    public ResultEntity<T> getResultEntity() {
        return mResultEntity;
    }

    public void setResultEntity(ResultEntity<T> mResultEntity) {
        this.mResultEntity = mResultEntity;
    }
}
