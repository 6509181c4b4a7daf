package com.galrerel.android.base.lib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.util.SparseIntArray;

import com.galrerel.android.base.lib.enums.EnumHelper;
import com.galrerel.android.base.lib.enums.EnumItem;
import com.galrerel.android.sdk.log.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述：语音播报工具类
 *
 */
@SuppressWarnings("unused")
public class SoundUtil {

    /**
     * 功能描述: 语音优先级枚举
     */
    public enum PriorityEnum implements EnumItem.IEnumItem {

        /**
         * 重置
         */
        RESET("0", 0, "reset"),

        /**
         * 自检
         */
        SELF_CHECK("1", 0, "self_check"),

        /**
         * 报警
         */
        ALARM("2", 10, "alarm"),

        /**
         * 故障
         */
        FAULT("3", 1, "fault"),
        ;

        /**
         * Replaced in the constructor; the val column (10 for ALARM) becomes the SoundPool play
         * priority.
         */
        private EnumItem item = new EnumItem();

        private PriorityEnum(String key, int val, String name) {
            setEnumItem(new EnumItem(key, val, name));
        }

        @Override
        public EnumItem getEnumItem() {
            return this.item;
        }

        @Override
        public void setEnumItem(EnumItem item) {
            this.item = item;
        }
    }

    /**
     * 功能描述: 静态内部类
     */
    private static final class Holder {
        /**
         * The holder idiom creates the singleton lazily and thread-safely on first getInstance.
         */
        private static final SoundUtil INSTANCE = new SoundUtil();
    }

    public static SoundUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 功能描述: 初始化语音播报
     *
     * @param context 上下文
     */
    public void initVoice(Context context) {
        initVoice(context, 1);
    }

    /**
     * 功能描述: 初始化语音播报
     *
     * @param context    上下文
     * @param maxStreams 最多同时播放的音频个数
     */
    public void initVoice(Context context, int maxStreams) {
        // STREAM_SYSTEM with srcQuality 100; maxStreams caps how many sounds play at once, with
        // lower priority ones stopped first.
        mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 100);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // status 0 means loaded; playVoice plays directly only for samples recorded here
                // with 0. A play waiting for this sample runs now.
                stateMap.put(sampleId, status);
                Runnable pendingPlay = pendingPlays.remove(sampleId);
                if (pendingPlay != null) {
                    pendingPlay.run();
                }
            }
        });
        // isInit is static while the pool is per instance; calling again replaces the pool without
        // releasing the old one.
        isInit = true;
    }

    /**
     * 功能描述: 初始化音频ID和音频文件时长
     *
     * @param context  上下文
     * @param rawAudio 音频文件的Raw数组
     */
    private void initMusicIdLength(Context context, List<Integer> rawAudio) {
        for (Integer rawId : rawAudio) {
            initMusicIdLength(context, rawId);
        }
    }

    /**
     * 功能描述: 初始化音频ID和音频文件时长
     *
     * @param context  上下文
     * @param rawAudio 音频文件的Raw数组
     */
    private void initMusicIdLength(Context context, int... rawAudio) {
        for (int rawId : rawAudio) {
            initMusicIdLength(context, rawId);
        }
    }

    /**
     * 功能描述: 初始化音频ID和音频文件时长
     *
     * @param context 上下文
     * @param rawId   音频文件的Raw
     */
    private void initMusicIdLength(Context context, int rawId) {
        try {
            // MediaPlayer is used only to read the duration in milliseconds, which sets the
            // schedule length.
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            int id = mSoundPool.load(context, rawId, 1);
            musicId.put(rawId, id);
            // duration goes into musicIdLength, which playVoice uses to time looping playbacks.
            musicIdLength.put(rawId, duration);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述 判断语音播报是否初始化
     */
    private void isInitVoice() {
        if (!isInit) {
            throw new RuntimeException("no init voice!");
        }
    }

    /**
     * 功能描述: 加载音频文件
     *
     * @param context  上下文
     * @param rawId    音频文件的Raw
     * @param priority 优先级
     */
    public void loadMusic(Context context, int rawId, int priority) {
        // initMusicIdLength loads the sample and records its duration, which times a finite-loop
        // play of this rawId.
        initMusicIdLength(context, rawId);
        int music = musicId.get(rawId);
        musicMap.put(rawId, music);
    }

    /**
     * 功能描述: 播放音频文件(音量根据是否调试模式调整：调试模式0.1～1.0)
     *
     * @param context 上下文
     * @param rawId   音频文件的Raw
     */
    public void playVoice(Context context, int rawId) {
        // loop 0 plays once, and the schedule then runs for one duration of the sound.
        playVoice(context, rawId, 0);
    }

    /**
     * 功能描述: 播放音频文件(音量根据是否调试模式调整：调试模式0.1～1.0)
     *
     * @param context 上下文
     * @param rawId   音频文件的Raw
     * @param loop    循环次数
     */
    public void playVoice(Context context, int rawId, int loop) {
        if (DebugModeUtil.isDebugMode()) {
            playVoice(context, rawId, 0.1f, loop);
        } else {
            playVoice(context, rawId, 1f, loop);
        }
    }

    /**
     * 功能描述：播放音频文件
     *
     * @param context 上下文
     * @param rawId   音频文件的Raw
     * @param volume  音量大小: 任意浮点，通常：0.1～1.0）
     * @param loop    循环次数
     */
    public void playVoice(Context context, int rawId, float volume, int loop) {
        playVoice(context, rawId, volume, volume, 0, loop, 1);
    }

    /**
     * 功能描述: 播放音频文件(音量根据是否调试模式调整：调试模式0.1～1.0)
     *
     * @param context  上下文
     * @param rawId    音频文件的Raw
     * @param loop     循环次数
     * @param priority 优先级
     */
    public void playVoice(Context context, int rawId, int loop, PriorityEnum priority) {
        if (DebugModeUtil.isDebugMode()) {
            playVoice(context, rawId, 0.1f, loop, priority);
        } else {
            playVoice(context, rawId, 1f, loop, priority);
        }
    }

    /**
     * 功能描述：播放音频文件
     *
     * @param context  上下文
     * @param rawId    音频文件的Raw
     * @param volume   音量大小: 任意浮点，通常：0.1～1.0）
     * @param loop     循环次数
     * @param priority 优先级
     */
    public void playVoice(Context context, int rawId, float volume, int loop, PriorityEnum priority) {
        EnumItem priorityItem = EnumHelper.getEnumItem(priority);
        playVoice(context, rawId, volume, volume, priorityItem != null ? priorityItem.getItemValue() : 0, loop, 1);
    }

    /**
     * 功能描述：播放音频文件
     *
     * @param context     上下文
     * @param rawId       音频文件的Raw
     * @param leftVolume  左声音大小: 任意浮点，通常：0.1～1.0）
     * @param rightVolume 右声音大小: 任意浮点，通常：0.1～1.0）
     * @param priority    优先级
     * @param loop        循环次数
     * @param rate        播放速率
     */
    public void playVoice(final Context context, final int rawId, final float leftVolume, final float rightVolume
            , final int priority, final int loop, final int rate) {
        LogUtil.d("Play the sound once!");
        isInitVoice();
        Integer music = musicMap.get(rawId);
        // music may be null; HashMap accepts a null key, so state is simply null.
        Integer state = stateMap.get(music);

        if (music != null && state != null && state == 0) {
            playVoice(rawId, music, leftVolume, rightVolume, priority, loop, rate);
        } else {
            if (mSoundPool != null) {
                // Not yet loaded, so loading is async and playback happens in initVoice's load
                // listener, which runs the play waiting for this sample. The load records the
                // sample's duration too.
                initMusicIdLength(context, rawId);
                Integer finalMusic = musicId.get(rawId);
                musicMap.put(rawId, finalMusic);
                pendingPlays.put(finalMusic, new Runnable() {
                    @Override
                    public void run() {
                        // Plays even when status is nonzero, meaning the load failed.
                        playVoice(rawId, finalMusic, leftVolume, rightVolume, priority, loop, rate);
                    }
                });
            }
        }
    }

    /**
     * 功能描述：播放音频文件
     *
     * @param rawId       音频文件的Raw
     * @param music       音频文件的Id
     * @param leftVolume  左声音大小:任意浮点，通常：0.1～1.0）
     * @param rightVolume 右声音大小:任意浮点，通常：0.1～1.0）
     * @param priority    优先级
     * @param loop        循环次数
     * @param rate        播放速率
     */
    private void playVoice(final int rawId, int music, final float leftVolume, final float rightVolume
            , final int priority, final int loop, final int rate) {
        int streamId = mSoundPool.play(music, leftVolume, rightVolume, priority, loop, rate);
        playList.add(streamId);
        // 启动定时器控制语音播报时间
        VoicePlaySchedule voicePlaySchedule =
                new VoicePlaySchedule(rawId, loop < 0 ? Integer.MAX_VALUE : musicIdLength.get(rawId) * (loop + 1));
        voicePlaySchedule.start();
        threads.add(voicePlaySchedule);
        // 加入到当前播放列表
        currentPlayList.add(String.valueOf(rawId));
    }

    /**
     * 功能描述: 播放音频文件
     *
     * @param context 上下文
     * @param rawId   音频文件的Raw
     */
    public void play(Context context, final int rawId) {
        LogUtil.d("Play the sound once!");
        if (mSoundPool != null) {
            final int music = mSoundPool.load(context, rawId, 1);
            pendingPlays.put(music, new Runnable() {
                @Override
                public void run() {
                    // Fixed volume of 0.2 with loop 3, so the sound plays four times. playList is
                    // never pruned here.
                    int streamId = mSoundPool.play(music, 0.2f, 0.2f, 0, 3, 1);
                    playList.add(streamId);
                }
            });
        }
    }

    /**
     * 功能描述：暂停播放音频
     */
    public void pauseVoice() {
        if (mSoundPool != null) {
            // autoPause affects every active stream; stop then ends each tracked stream id.
            mSoundPool.autoPause(); // 暂停所有音频播放
            for (int streamId : getPlayList()) {
                mSoundPool.stop(streamId);    // 停止所有音频播放
            }
        }
        getCurrentPlayList().clear();
        // Schedules are only flagged to stop and may still remove themselves from threads; both
        // lists are synchronized, and so is shutdown's walk over threads.
        shutdown();
    }

    /**
     * 功能描述:释放资源
     */
    public void release() {
        if (mSoundPool != null) {
            // After release the pool cannot be reused until initVoice is called again, and the
            // released pool's sample ids and states mean nothing to a new pool.
            mSoundPool.release();
            mSoundPool = null;
        }
        isInit = false;
        musicMap.clear();
        stateMap.clear();
        pendingPlays.clear();
        getCurrentPlayList().clear();
        shutdown();
    }

    public List<Integer> getPlayList() {
        return playList;
    }

    public void setPlayList(List<Integer> playList) {
        this.playList = playList;
    }

    public Set<String> getCurrentPlayList() {
        return currentPlayList;
    }

    /**
     * 功能描述: 关闭语音播报定时器
     */
    private void shutdown() {
        synchronized (threads) {
            Iterator<VoicePlaySchedule> i = threads.iterator();
            while (i.hasNext()) {
                VoicePlaySchedule voicePlaySchedule = i.next();
                voicePlaySchedule.setRunEnabled(false);
            }
            threads.clear();
        }
    }

    private SoundUtil() {
    }

    private SoundPool mSoundPool;
    private Map<Integer, Integer> musicMap = new HashMap<>();
    private Map<Integer, Integer> stateMap = new HashMap<>();
    private List<Integer> playList = new ArrayList<>();
    private SparseIntArray musicId = new SparseIntArray(); // 音频播放ID
    private SparseIntArray musicIdLength = new SparseIntArray(); // 音频文件语音播放时长

    private Map<Integer, Runnable> pendingPlays = new HashMap<>(); // 等待加载完成的播放
    private List<VoicePlaySchedule> threads = Collections.synchronizedList(new ArrayList<VoicePlaySchedule>()); // 语音播放线程任务列表
    private Set<String> currentPlayList = Collections.synchronizedSet(new HashSet<String>()); // 当前播放列表
    private static boolean isInit;

    /**
     * 功能描述:语音播放定时器，控制播放次数
     */
    private class VoicePlaySchedule extends Thread {

        /**
         * 功能描述:运行状态
         */
        private volatile boolean isRunEnabled = true;

        /**
         * 功能描述:最后一次音频播放的系统时间
         */
        private long lastAsyncPlayStartTime;

        /**
         * 功能描述:最后一次音频文件播放的Raw文件
         */
        private int lastRawId;

        /**
         * 功能描述:最后一次音频文件播放的时长
         */
        private int musicIdLength;

        /**
         * 功能描述:任务调度构造函数
         *
         * @param lastRawId     最后一次音频播放的Raw文件
         * @param musicIdLength 音频文件播放时间
         */
        public VoicePlaySchedule(int lastRawId, int musicIdLength) {
            this.lastRawId = lastRawId;
            this.musicIdLength = musicIdLength;
        }

        @Override
        public void run() {
            // 记录音频文件开始时间,用于计算下一个音频文件播放等待时间
            lastAsyncPlayStartTime = System.currentTimeMillis();
            // Busy-waits with no sleep, so each active schedule keeps one CPU core busy until it
            // expires or is stopped.
            while (isRunEnabled()) {
                // 等待任务
                if ((System.currentTimeMillis() > (lastAsyncPlayStartTime + musicIdLength))) {
                    // 从线程列表中删除已过期的任务
                    threads.remove(this);
                    currentPlayList.remove(String.valueOf(lastRawId));
                    break;
                }
            }
        }

        /**
         * 功能描述:获取调度任务的运行状态
         *
         * @return 定时任务运行状态
         */
        public boolean isRunEnabled() {
            return isRunEnabled;
        }

        /**
         * 功能描述:设置调度任务运行状态
         *
         * @param isRunEnabled 运行状态
         */
        public void setRunEnabled(boolean isRunEnabled) {
            this.isRunEnabled = isRunEnabled;
        }
    }

}
