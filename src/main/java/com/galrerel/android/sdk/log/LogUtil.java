package com.galrerel.android.sdk.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.galrerel.android.sdk.log.utils.JsonUtil;

/*
 * Logger のラッパー。
 * isDebug が true のときだけ出力する（errorLog(String, Object...) は常に出力）。
 */
public class LogUtil {

    /**
     * Read by isDebug() and by the adapter's isLoggable on every call, so changing it after init
     * still switches output on or off.
     */
    public static boolean isDebug;

    private final static String LOG_TAG = "Android_Log_";

    /**
     * make log name.
     * @param cls caller class
     * @return log tag
     */
    public static String makeLogTag(Class cls) {
        // Example: makeLogTag(MainActivity.class) gives "Android_Log_MainActivity".
        return LOG_TAG + cls.getSimpleName();
    }

    /**
     * init logger.
     */
    public static void init() {
        init("GalrerelTAG");
    }

    /**
     * 初期化
     *
     * @param TAG
     */
    public static void init(String TAG) {
        // Uses the current isDebug value, which is false until setIsDebug or an init(boolean)
        // overload has run.
        init(TAG, isDebug());
    }

    public static void init(boolean isDebug) {
        init("GalrerelTAG", isDebug);
    }

    /**
     * 初期化
     *
     * @param TAG
     */
    public static void init(String TAG, final boolean isDebug1) {
        // The tag set here is the one the pretty-printed output carries for every call that goes
        // through this adapter.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag(TAG)
                .build();
        // Set before the adapter is added so that isLoggable already sees the requested value.
        setIsDebug(isDebug1);
        // Each call to init adds one more adapter, so calling init twice prints every line twice.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Reads the static flag at log time, not the isDebug1 argument, so a later
                // setIsDebug takes effect without a new init.
                return LogUtil.isDebug();
            }
        });
    }

    /**
     * for debug.(ログレベルdebug)
     *
     * @param message 出力
     */
    public static void d(String message) {
        if (isDebug()) {
            Logger.d(message);
        }
    }

    /**
     * logString []
     *
     * @param message 出力
     */
    public static void d(String... message) {
        if (isDebug()) {
            Logger.d(message);
        }
    }

    /**
     * logObject [JSON]
     *
     * @param message Object
     */
    public static void d(Object... message) {
        if (isDebug()) {
            // The varargs arrive as a single Object[], so the output is one JSON array, e.g. d(1,
            // "a") logs [1,"a"].
            Logger.d(JsonUtil.toJson(message));
        }
    }

    /**
     * @param message
     * @param obj
     */
    public static void d(String message, Object... obj) {
        if (isDebug()) {
            Logger.d(message);
            // The message and the JSON of the objects go out as two separate log entries.
            Logger.d(JsonUtil.toJson(obj));
        }
    }

    /**
     * for debug.(ログレベルerror)
     *
     * @param message 出力
     */
    public static void e(String message) {
        if (isDebug()) {
            Logger.e(message);
        }
    }

    /**
     * for debug.(ログレベルerror)
     *
     * @param message 出力
     */
    public static void e(String message, Object... args) {
        if (isDebug()) {
            Logger.e(message);
            // The message and the JSON of the args go out as two separate log entries.
            Logger.e(JsonUtil.toJson(args));
        }
    }

    /**
     * @param msg 出力
     * @param tag 出力
     * @param tr  出力
     */
    public static void e(String msg, String tag, Throwable tr) {
        if (isDebug()) {
            Logger.e(msg);
            // tag is passed as Logger's message text here, not as a log tag.
            Logger.e(tr, tag);
        }
    }

    /**
     * for debug.(ログレベルdebug)
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void debugLog(String format, Object... args) {
        if (isDebug()) {
            Logger.d(format, args);
        }
    }

    /**
     * @param msg 出力log
     * @param str 適当な出力
     * @param obj 自由Object　args
     */
    public static void debugLog(String msg, String str, Object... obj) {
        if (isDebug()) {
            // str is the first format argument and obj follows it as the second, so msg needs a
            // placeholder for each.
            Logger.i(msg, str, obj);
        }
    }

    /**
     * エラー用logerror
     *
     * @param args message
     */
    public static void errorLog(String format, Object... args) {
        // Not guarded by isDebug(), but the adapter's isLoggable still drops the line while
        // isDebug is false.
        Logger.e(format, args);
    }

    /**
     * info用
     *
     * @param format　フォーマット
     * @param args        message
     */
    public static void infoLog(String format, Object... args) {
        if (isDebug()) {
            Logger.i(format, args);
        }
    }

    /**
     * debug verbose.
     *
     * @param format　フォーマット
     * @param args        値。format中%sの値として出力される。
     */
    public static void verboseLog(String format, Object... args) {
        if (isDebug()) {
            Logger.v(format, args);
        }
    }

    /**
     * warning用
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void warnLog(String format, Object... args) {
        if (isDebug()) {
            Logger.w(format, args);
        }
    }

    /**
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void debugLog(String format, Object args, Exception e) {
        if (isDebug()) {
            // args and e are both handed to Logger as format arguments, so the exception only
            // shows if format has a slot for it.
            Logger.d(format, args, e);
        }
    }

    /**
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void errorLog(String format, Object args, Exception e) {
        if (isDebug()) {
            Logger.e(format, args, e);
        }
    }

    /**
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void warnLog(String format, Object args, Exception e) {
        if (isDebug()) {
            Logger.w(format, args, e);
        }
    }

    /**
     * 例外用Log出力
     *
     * @param format　フォーマット
     * @param args1        出力
     */
    public static void warnLog(String format, Exception args1) {
        if (isDebug()) {
            Logger.w(format, args1);
        }
    }

    public static void i(String format, Object... args) {

        if (isDebug()) {
            Logger.i(format, args);
        }
    }

    public static void v(String format, Object... args) {

        if (isDebug()) {
            Logger.v(format, args);
        }
    }

    public static void w(String format, Object... args) {

        if (isDebug()) {
            Logger.w(format, args);
        }
    }

    /**
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void d(String format, Object args, Exception e) {
        if (isDebug()) {
            Logger.d(format, args, e);
        }
    }

    /**
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void e(String format, Object args, Exception e) {
        if (isDebug()) {
            Logger.e(format, args, e);
        }
    }

    /**
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void w(String format, Object args, Exception e) {
        if (isDebug()) {
            Logger.w(format, args, e);
        }
    }

    /**
     * 例外用Log出力
     *
     * @param format　フォーマット
     * @param args        出力
     */
    public static void w(String format, Exception args) {
        if (isDebug()) {
            Logger.w(format, args);
        }
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }
}
