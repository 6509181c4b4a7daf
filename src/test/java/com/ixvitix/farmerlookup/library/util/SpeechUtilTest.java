/*
 * Checks how SpeechUtil's synthesis and understanding singletons report to an OnSpeechListener
 * when the speech engine is not installed. All six messages arrive through onSuccess; none starts
 * with result:, so onResult is never called. The first startSpeaking and setup calls come before
 * the main looper is idled and leave the objects not speaking or started. Only the second call
 * after idling flips that state.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;

import com.galrerel.android.base.lib.base.BasicApplication;
import com.iflytek.cloud.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The iFlytek stand-in has no engine: every step reports the engine's error code to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class SpeechUtilTest {

    @Test
    public void speakingAndUnderstandingReportTheMissingEngine() {
        Context context = BasicApplication.getContext();
        int code = ErrorCode.ERROR_ENGINE_NOT_INSTALLED;
        List<String> heard = new ArrayList<>();
        SpeechUtil.OnSpeechListener listener = new SpeechUtil.OnSpeechListener() {
            @Override
            public void onSuccess(String message) {
                heard.add(message);
            }

            @Override
            public void onResult(String message) {
                heard.add("result:" + message);
            }
        };
        SpeechUtil.init(context, SpeechUtil.APP_ID);

        SpeechUtil.SpeechSynthesis tts = SpeechUtil.SpeechSynthesis.getInstance();
        tts.setOnSpeechListener(listener);
        tts.startSpeaking(context, "一号地块土壤湿度偏低");
        // Runs the work posted to the main thread, after which the synthesizer reports itself
        // initialized.
        shadowOf(getMainLooper()).idle();
        assertTrue(tts.isInitialize());
        assertFalse(tts.isSpeaking());
        // The second call with the same text sets the speaking flag even though no engine exists.
        tts.startSpeaking(context, "一号地块土壤湿度偏低");
        // the same text toggles pause and resume
        assertTrue(tts.isSpeaking());
        tts.switchSpeaking("一号地块土壤湿度偏低");
        assertFalse(tts.isSpeaking());
        tts.switchSpeaking("一号地块土壤湿度偏低");
        assertTrue(tts.isSpeaking());

        SpeechUtil.SpeechUnderstand understand = SpeechUtil.SpeechUnderstand.getInstance();
        understand.setup(context, listener);
        shadowOf(getMainLooper()).idle();
        assertFalse(understand.isStart());
        understand.setup(context, listener);
        assertTrue(understand.isStart());
        understand.stop();
        assertFalse(understand.isStart());

        // The order is fixed: synthesis init failure, synthesis failure, understanding init
        // failure, understanding failure, then the end-of-speech and stop-record events. The
        // colons differ between messages, full-width in the init messages and ASCII elsewhere, and
        // must match exactly.
        assertEquals(java.util.Arrays.asList("初始化失败,错误码：" + code, "语音合成失败,错误码: " + code,
                "初始化失败,错误码：" + code, "语义理解失败,错误码:" + code,
                "tag:end,value:onEndOfSpeech", "tag:volume,value:onStopRecord"), heard);
    }
}
