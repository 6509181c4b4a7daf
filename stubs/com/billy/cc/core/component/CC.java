// Stand-in for the CC component bus library (com.billy.cc.core.component), not served by any registry:
// written from this project's calls. Components are found in a fixed list of the project's component classes.
package com.billy.cc.core.component;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One call of a component action: built with obtainBuilder, answered by the component with
 * sendCCResult(callId, result), either inside onCall or later when onCall returned true.
 */
public class CC {
    private static final String TAG = "ComponentCaller";
    // The project's components; the real library collects these with its build plugin.
    private static final String[] COMPONENT_CLASSES = {
            "com.galrerel.foursituation.FourSituationComponent",
            "com.galrerel.webapp.WebAppComponent",
            "com.galrerel.android.component.map.MapComponent",
    };
    private static Map<String, IComponent> components;
    private static final Map<String, CC> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger INDEX = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "CC-call");
        t.setDaemon(true);
        return t;
    });
    private static boolean verboseLog;
    private static boolean debug;

    private final String componentName;
    private final String actionName;
    private final Map<String, Object> params;
    private final String callId;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;
    private CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        params = builder.params;
        callId = componentName + ":" + actionName + ":" + INDEX.incrementAndGet();
    }

    public static void enableVerboseLog(boolean enable) {
        verboseLog = enable;
    }

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    /**
     * Calls to components of other apps/processes: there are none here, all components are local.
     */
    public static void enableRemoteCC(boolean enable) {
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /**
     * Delivers the result of a running call; later results for the same call are ignored.
     */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = RUNNING.remove(callId);
        if (cc != null) {
            cc.finish(result);
        } else if (debug) {
            Log.w(TAG, "no running call for result, callId=" + callId);
        }
    }

    public void callAsync() {
        callAsync(null);
    }

    public void callAsync(IComponentCallback callback) {
        this.callback = callback;
        EXECUTOR.execute(this::process);
    }

    public void callAsyncCallbackOnMainThread(IComponentCallback callback) {
        callbackOnMainThread = true;
        callAsync(callback);
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Object getParamItem(String key) {
        return params.get(key);
    }

    public Context getContext() {
        // This stub always returns the application, read through the hidden ActivityThread API.
        // The library's builder also accepts a caller's context through setContext, which this
        // stub's Builder lacks. An application is never an Activity, so
        // CCUtil.createNavigateIntent always adds FLAG_ACTIVITY_NEW_TASK here.
        return ActivityThread.currentApplication();
    }

    private void process() {
        IComponent component = findComponent(componentName);
        if (component == null) {
            finish(CCResult.error("没有找到组件: " + componentName));
            return;
        }
        if (verboseLog) {
            Log.i(TAG, "call " + callId + " params=" + params.keySet());
        }
        RUNNING.put(callId, this);
        try {
            boolean answerLater = component.onCall(this);
            // Answered synchronously without a result: the call ends with a failure.
            if (!answerLater && RUNNING.remove(callId) != null) {
                finish(CCResult.error("组件没有返回结果: " + actionName));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "component failed: " + callId, e);
            if (RUNNING.remove(callId) != null) {
                finish(CCResult.error(String.valueOf(e)));
            }
        }
    }

    private void finish(CCResult ccResult) {
        synchronized (this) {
            if (result != null) {
                return;
            }
            result = ccResult;
        }
        if (verboseLog) {
            Log.i(TAG, "result " + callId + " " + ccResult);
        }
        final IComponentCallback cb = callback;
        if (cb == null) {
            return;
        }
        if (callbackOnMainThread) {
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(this, ccResult));
        } else {
            cb.onResult(this, ccResult);
        }
    }

    private static synchronized IComponent findComponent(String name) {
        if (components == null) {
            components = new HashMap<>();
            for (String className : COMPONENT_CLASSES) {
                try {
                    IComponent component = (IComponent) Class.forName(className).newInstance();
                    components.put(component.getName(), component);
                } catch (ClassNotFoundException e) {
                    // not part of this build
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "cannot create component " + className, e);
                }
            }
        }
        return components.get(name);
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
