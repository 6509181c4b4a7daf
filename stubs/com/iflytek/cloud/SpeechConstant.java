// Plain stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by any registry and native
// in the real SDK: written from this project's calls. No speech engine is installed here.
package com.iflytek.cloud;

/**
 * Parameter names, as used in the createUtility parameter string ("appid=...,engine_mode=msc").
 */
public class SpeechConstant {
    public static final String ENGINE_MODE = "engine_mode";
    public static final String MODE_MSC = "msc";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
}
