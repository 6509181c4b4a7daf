/*
 * Date range that keeps each end both as a timestamp and as a formatted string, converting one
 * into the other through DateUtil with mPattern. Setting a timestamp re-formats its string,
 * setting a string re-parses its timestamp, and changing the pattern re-formats both strings from
 * the current timestamps. The default constructor leaves the timestamps 0 and the strings null
 * until a setter runs.
 */
package com.galrerel.foursituation.lib.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.galrerel.android.base.lib.utils.DateUtil;

import java.io.Serializable;

@Keep
public class TimeBucket implements Serializable {
    private long   mStartTimestamp;
    private long   mEndTimestamp;
    /**
     * Day-only default pattern with no time fields; it is assigned before any constructor body
     * runs, so both converting constructors already use it.
     */
    private String mPattern = "yyyy-MM-dd";
    private String mStartTime;
    private String mEndTime;

    public TimeBucket() {

    }

    public TimeBucket(long startTimestamp, long endTimestamp) {
        mStartTimestamp = startTimestamp;
        mEndTimestamp = endTimestamp;
        initStart(startTimestamp);
        initEnd(endTimestamp);
    }

    public TimeBucket(String startTime, String endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        initStart(startTime);
        initEnd(endTime);
    }

    private void initStart(String startTime) {
        mStartTimestamp = DateUtil.dateToStamp(getPattern(), startTime);
    }

    private void initStart(long startTimestamp) {
        mStartTime = DateUtil.stampToDate(getPattern(), startTimestamp);
    }

    private void initEnd(String endTime) {
        mEndTimestamp = DateUtil.dateToStamp(getPattern(), endTime);
    }

    private void initEnd(long endTimestamp) {
        mEndTime = DateUtil.stampToDate(getPattern(), endTimestamp);
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        mStartTimestamp = startTimestamp;
        initStart(startTimestamp);
    }

    public long getEndTimestamp() {
        return mEndTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        mEndTimestamp = endTimestamp;
        initEnd(endTimestamp);
    }

    public String getPattern() {
        return mPattern;
    }

    /**
     * The pattern must be stored before the two calls below, since they read it through
     * getPattern; the timestamps stay as they are and only the strings change.
     */
    public void setPattern(String pattern) {
        mPattern = pattern;
        initStart(getStartTimestamp());
        initEnd(getEndTimestamp());
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
        initStart(startTime);
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
        initEnd(endTime);
    }

    @NonNull
    @Override
    public String toString() {
        return "TimeBucket{" +
                "mStartTimestamp=" + mStartTimestamp +
                ", mEndTimestamp=" + mEndTimestamp +
                ", mPattern='" + mPattern + '\'' +
                ", mStartTime='" + mStartTime + '\'' +
                ", mEndTime='" + mEndTime + '\'' +
                '}';
    }

    /**
     * Sets start before end; each setter formats its own string, and neither checks that start
     * comes before end.
     */
    public void setTimestamp(long startTimestamp, long endTimestamp) {
        setStartTimestamp(startTimestamp);
        setEndTimestamp(endTimestamp);
    }

}
