/*
 * Wraps the iFlytek speech SDK: init registers the app id with SpeechUtility, SpeechSynthesis
 * reads text aloud and SpeechUnderstand runs continuous speech understanding. Both helpers are
 * lazy singletons that create their SDK object on first use and start work only after the
 * InitListener reports success. Status and error text goes to OnSpeechListener.onSuccess, and
 * recognized text goes to onResult. SpeechUnderstand restarts listening shortly after each end of
 * speech or error, until stop clears its active listener.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.UnderstanderResult;
import com.galrerel.android.sdk.log.LogUtil;

public class SpeechUtil {

    public static final String APP_ID = "YOUR_APP_ID";

    @Keep
    public class SpeechBean {

        private int rc;
        private String text;
        private String uuid;
        private String sid;

    }

    /**
     * onSuccess carries status messages, error messages and init success. onResult carries
     * recognized text, or the error code as a string when init fails.
     */
    public interface OnSpeechListener {
        void onSuccess(String message);

        void onResult(String message);
    }

    public static void init(Context context, String appId) {
        try {
            // 参数间使用“,”分隔。
            // 设置你申请的应用appid
            StringBuilder param = new StringBuilder();
            // Comma-separated key=value pairs: the app id, then ENGINE_MODE set to MODE_MSC.
            param.append("appid=").append(appId).append(",").append(SpeechConstant.ENGINE_MODE + "=" + SpeechConstant.MODE_MSC);
            SpeechUtility.createUtility(context, param.toString());
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Text-to-speech singleton. text holds the sentence being played and isSpeaking holds the
     * playback state that switchSpeaking toggles; playback completion clears both.
     */
    public static class SpeechSynthesis {

        private SpeechSynthesis() {
        }

        private OnSpeechListener onSpeechListener;
        private SpeechSynthesizer mSpeechSynthesizer;
        private Context mContext;
        private String text;
        private boolean isSpeaking;

        private static SpeechSynthesis mInstance;

        /**
         * Lazily creates the single instance. The class lock is taken only while no instance
         * exists.
         */
        public static SpeechSynthesis getInstance() {
            if (mInstance == null) {
                synchronized (SpeechSynthesis.class) {
                    if (mInstance == null) {
                        mInstance = new SpeechSynthesis();
                    }
                }
            }
            return mInstance;
        }

        /**
         * Saves the context for switchSpeaking. The first call creates the synthesizer and speaks
         * only after init reports success; if init fails, this text is never spoken. Later calls
         * speak at once.
         */
        public void startSpeaking(Context context, String text) {
            this.mContext = context;
            if (mSpeechSynthesizer == null) {
                init(context, new OnSpeechListener() {
                    @Override
                    public void onSuccess(String message) {
                        startSpeaking(text);
                    }

                    @Override
                    public void onResult(String message) {

                    }
                });
            } else {
                startSpeaking(text);
            }
        }

        private void init(Context context, final OnSpeechListener onSpeechListener) {
            // The callback gets only the outcome. The failure message goes to the listener set
            // through setOnSpeechListener, which may be a different object.
            mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                @Override
                public void onInit(int code) {
                    if (code != ErrorCode.SUCCESS) {
                        speech("初始化失败,错误码：" + code);
                        if (onSpeechListener != null) {
                            onSpeechListener.onResult(String.valueOf(code));
                        }
                    } else {
                        if (onSpeechListener != null) {
                            onSpeechListener.onSuccess(String.valueOf(code));
                        }
                    }
                }
            });
        }


        /**
         * pause speaking
         */
        public void pauseSpeaking() {
            // isSpeaking is a local flag set here and cleared when playback completes.
            isSpeaking = false;
            if (mSpeechSynthesizer != null) {
                mSpeechSynthesizer.pauseSpeaking();
            }
        }

        /**
         * resume speaking
         */
        public void resumeSpeaking() {
            isSpeaking = true;
            if (mSpeechSynthesizer != null) {
                mSpeechSynthesizer.resumeSpeaking();
            }
        }

        /**
         * is speaking
         * @return true if the synthesizer exists and is speaking
         */
        public boolean isSpeaking() {
            // Reads this class's own flag, not the SDK state, so it reflects the last start,
            // pause, resume or completion.
            return mSpeechSynthesizer != null && isSpeaking;
        }

        /**
         * toggle pause/resume for the same text, otherwise speak the new text
         */
        public void switchSpeaking(String text) {
            // Trace: switchSpeaking("A") starts A, a second call pauses it and a third resumes it,
            // while switchSpeaking("B") starts B. Once A completes, text is null and "A" starts
            // over. Relies on mContext from an earlier startSpeaking(Context, String).
            if (!TextUtils.equals(text, this.text)) {
                startSpeaking(mContext, text);
            } else {
                if (isSpeaking()) {
                    pauseSpeaking();
                } else {
                    resumeSpeaking();
                }
            }
        }

        /**
         * True once createSynthesizer has returned a synthesizer, whether or not onInit reported
         * success.
         */
        public boolean isInitialize() {
            return mSpeechSynthesizer != null;
        }

        private void startSpeaking(final String text) {
            // State is set before playback starts, so a switchSpeaking call during playback sees
            // this text as playing.
            this.text = text;
            isSpeaking = true;
            startSpeaking(text, new SynthesizerListener() {
                // 缓冲进度
                private int mPercentForBuffering = 0;
                // 播放进度
                private int mPercentForPlaying = 0;

                //开始播放
                public void onSpeakBegin() {
                    speech("开始播放");
                }

                //暂停播放
                public void onSpeakPaused() {
                    speech("暂停播放");
                }

                //继续播放
                public void onSpeakResumed() {
                    speech("继续播放");
                }

                //合成进度
                public void onBufferProgress(int percent, int beginPos, int endPos,
                                             String info) {
                    mPercentForBuffering = percent;
                }

                //播放进度
                public void onSpeakProgress(int percent, int beginPos, int endPos) {
                    mPercentForPlaying = percent;
                }

                // Clearing text makes a later switchSpeaking with the same sentence start fresh
                // instead of resuming finished playback.
                public void onCompleted(SpeechError error) {
                    isSpeaking = false;
                    SpeechSynthesis.this.text = null;
                    if (error == null) {
                        speech("播放完成");
                    } else {
                        speech(error.getPlainDescription(true));
                    }
                }

                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

                }

            });
        }

        /**
         * Dereferences mSpeechSynthesizer directly, so outside callers should check isInitialize
         * first. A non-success code becomes a status message, not an exception.
         */
        public void startSpeaking(String text, SynthesizerListener listener) {
            int code = mSpeechSynthesizer.startSpeaking(text, listener);
            if (code != ErrorCode.SUCCESS) {
                speech("语音合成失败,错误码: " + code);
            }
        }

        public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
            this.onSpeechListener = onSpeechListener;
        }

        /**
         * Status text always goes to onSuccess, and nothing is sent when no listener is set.
         */
        private void speech(String message) {
            if (onSpeechListener != null) {
                onSpeechListener.onSuccess(message);
            }
        }

    }

    /**
     * Continuous speech-understanding singleton. speechUnderstanderListener also marks the session
     * as active: start sets it, stop clears it, and delayed restarts run only while it is set.
     */
    public static class SpeechUnderstand {
        private SpeechUnderstand() {
        }

        private SpeechUnderstander mSpeechUnderstander;// 语义理解对象（语音到语义）。
        private SpeechUnderstanderListener speechUnderstanderListener;// 语义理解监听器。
        private OnSpeechListener onSpeechListener;
        /**
         * new Handler() binds to the Looper of the thread that builds the instance. The first
         * getInstance call must therefore come from a thread with a Looper, and restarts are
         * posted to that thread.
         */
        private Handler mHandler = new Handler();

        private static SpeechUnderstand mInstance;

        public static SpeechUnderstand getInstance() {
            if (mInstance == null) {
                synchronized (SpeechUnderstand.class) {
                    if (mInstance == null) {
                        mInstance = new SpeechUnderstand();
                    }
                }
            }
            return mInstance;
        }

        private void init(Context context, final OnSpeechListener callback) {
            mSpeechUnderstander = SpeechUnderstander.createUnderstander(context, new InitListener() {
                @Override
                public void onInit(int code) {
                    if (code != ErrorCode.SUCCESS) {
                        speech("初始化失败,错误码：" + code);
                        if (callback != null) {
                            callback.onResult(String.valueOf(code));
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess(String.valueOf(code));
                        }
                    }
                }
            });
        }

        /**
         * Replaces the listener, then starts listening, creating the understander first on first
         * use. If init fails nothing starts, and the anonymous callback ignores the error code.
         */
        public void setup(Context context, OnSpeechListener listener) {
            setOnSpeechListener(listener);
            if (mSpeechUnderstander == null) {
                init(context, new OnSpeechListener() {
                    @Override
                    public void onSuccess(String message) {
                        start();
                    }

                    @Override
                    public void onResult(String message) {
                    }
                });
            } else {
                start();
            }

        }

        private void start() {
            // Parameters are applied before every start, and a running session is stopped first so
            // only one stays active.
            setParam();
            if (mSpeechUnderstander.isUnderstanding()) {//开始前检查状态
                mSpeechUnderstander.stopUnderstanding();
            }
            // Marks the session active; isStart and the delayed restart both read this field.
            speechUnderstanderListener = speechListener;
            int code = mSpeechUnderstander.startUnderstanding(speechUnderstanderListener);
            if (code != ErrorCode.SUCCESS) {
                speech("语义理解失败,错误码:" + code);
            } else {
                speech("tag:begin,value:onBeginOfSpeech");
            }
        }

        public void setOnSpeechListener(OnSpeechListener onSpeechListener) {
            this.onSpeechListener = onSpeechListener;
        }

        private void speech(String message) {
            if (onSpeechListener != null) {
                onSpeechListener.onSuccess(message);
            }
        }

        /**
         * Ends the running session and clears the listener field, so no restart follows.
         */
        public void stop() {
            // With no active session only the stop-record message is sent, so a stop before setup
            // never touches the null understander.
            if (speechUnderstanderListener != null) {
                speech("tag:end,value:onEndOfSpeech");
                speechUnderstanderListener = null;
                mSpeechUnderstander.stopUnderstanding();
            }
            speech("tag:volume,value:onStopRecord");
        }

        public boolean isStart() {
            return mSpeechUnderstander != null && speechUnderstanderListener != null && speechListener != null;
        }

        private SpeechUnderstanderListener speechListener = new SpeechUnderstanderListener() {

            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // A zero level is not reported; other levels go out as, for example,
                // tag:volume,value:12.
                if (i > 0) {
                    speech("tag:volume,value:" + String.valueOf(i));
                }
            }

            @Override
            public void onResult(UnderstanderResult result) {
                LogUtil.d("speech understander, result:", result);
                if (onSpeechListener != null) {
                    if (result != null) {
                        // Results are parsed only when a listener exists, and a string that yields
                        // no bean is dropped without a message.
                        SpeechBean bean = JsonUtil.fromJson(result.getResultString(), SpeechBean.class);
                        if (bean != null) {
                            onSpeechListener.onResult(bean.text);
                        }
                    } else {
                        speech("识别结果不正确。");
                    }
                }
            }

            @Override
            public void onEndOfSpeech() {
                speech("tag:end,value:onEndOfSpeech");
                // 稍后重新开始语义理解
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (speechUnderstanderListener == null) {
                            return;
                        }
                        int code = mSpeechUnderstander.startUnderstanding(speechUnderstanderListener);
                        if (code != ErrorCode.SUCCESS) {
                            speech("语义理解失败,错误码:"
                                    + code);
                        }
                    }
                }, 150);
            }

            @Override
            public void onBeginOfSpeech() {
                speech("tag:begin,value:onBeginOfSpeech");
            }

            @Override
            public void onError(SpeechError error) {
                speech(error.getPlainDescription(true));
                if (speechUnderstanderListener != null) {
                    // Dropping pending restarts before calling onEndOfSpeech leaves one restart
                    // queued. An error therefore keeps the loop going, while after stop nothing
                    // restarts.
                    mHandler.removeCallbacksAndMessages(null);
                    onEndOfSpeech();
                }
            }

            @Override
            public void onEvent(int eventType, int agr1, int arg2, Bundle bundle) {
            }
        };

        private void setParam() {
            // With this value the else branch runs, setting LANGUAGE to zh_cn and ACCENT to
            // mandarin.
            String lag = "mandarin";
            if ("en_us".equals(lag)) {
                // 设置语言
                mSpeechUnderstander.setParameter(SpeechConstant.LANGUAGE, "en_us");
                // 设置语言区域
                mSpeechUnderstander.setParameter(SpeechConstant.ACCENT, null);
            } else {
                // 设置语言
                mSpeechUnderstander.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                // 设置语言区域
                mSpeechUnderstander.setParameter(SpeechConstant.ACCENT, lag);
            }

            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            mSpeechUnderstander.setParameter(SpeechConstant.VAD_BOS, "3000");

            //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            mSpeechUnderstander.setParameter(SpeechConstant.VAD_EOS, "1000");

            // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
            mSpeechUnderstander.setParameter(SpeechConstant.ASR_PTT, "0");
        }

    }
}
