/*
 * Holds the state of one self-control program for the home project detail view. It carries an id
 * and name, three booleans for enabled, running and opened, the last run as both a timestamp and a
 * text time, a valid duration string, four int markers and a GLJ flag. Every value is set on its
 * own through a setter, and the class keeps no link between them. The class declares no
 * serialVersionUID, so Java serialization derives one from the class structure, and changing the
 * field set changes that id.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 首页项目详情程序自控实体类
 */
@Keep
public class HomeProgram implements Serializable {

    private int programId;//程序id

    private String programName;//程序名称
    /**
     * The enable, run and open booleans are separate fields with no rule between them, so any mix
     * of values can be set. Each one defaults to false.
     */
    private boolean programEnable;//程序启用状态
    private boolean programRunStatus;//程序运行状态
    private boolean programOpenStatus;//程序是否开启

    /**
     * The long timestamp and the string time are two independent copies of the last run. Nothing
     * here converts one into the other, so updating one leaves the other as it was.
     */
    private long programLastRunTimestamp;//程序上次运行时间戳
    private String programLastRunTime;//程序上次运行时间
    private String programValidTime;//程序有效时长

    /**
     * The four markers are plain ints that default to 0. This class stores them without
     * interpreting their values.
     */
    private int programCondition;//程序运行条件标记
    private int programSmart;//程序智能标记
    private int programProtect;//程序保护标记
    private int programWarn;//程序报警标记

    /**
     * Because the field itself is named isGLJProgram, its accessors are isGLJProgram() and
     * setGLJProgram(boolean), which differ from the usual getter and setter naming.
     */
    private boolean isGLJProgram;//是否是GLJ程序

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public boolean isProgramEnable() {
        return programEnable;
    }

    public void setProgramEnable(boolean programEnable) {
        this.programEnable = programEnable;
    }

    public boolean isProgramRunStatus() {
        return programRunStatus;
    }

    public void setProgramRunStatus(boolean programRunStatus) {
        this.programRunStatus = programRunStatus;
    }

    public boolean isProgramOpenStatus() {
        return programOpenStatus;
    }

    public void setProgramOpenStatus(boolean programOpenStatus) {
        this.programOpenStatus = programOpenStatus;
    }

    public long getProgramLastRunTimestamp() {
        return programLastRunTimestamp;
    }

    public void setProgramLastRunTimestamp(long programLastRunTimestamp) {
        this.programLastRunTimestamp = programLastRunTimestamp;
    }

    public String getProgramLastRunTime() {
        return programLastRunTime;
    }

    public void setProgramLastRunTime(String programLastRunTime) {
        this.programLastRunTime = programLastRunTime;
    }

    public String getProgramValidTime() {
        return programValidTime;
    }

    public void setProgramValidTime(String programValidTime) {
        this.programValidTime = programValidTime;
    }

    public int getProgramCondition() {
        return programCondition;
    }

    public void setProgramCondition(int programCondition) {
        this.programCondition = programCondition;
    }

    public int getProgramSmart() {
        return programSmart;
    }

    public void setProgramSmart(int programSmart) {
        this.programSmart = programSmart;
    }

    public int getProgramProtect() {
        return programProtect;
    }

    public void setProgramProtect(int programProtect) {
        this.programProtect = programProtect;
    }

    public int getProgramWarn() {
        return programWarn;
    }

    public void setProgramWarn(int programWarn) {
        this.programWarn = programWarn;
    }

    public boolean isGLJProgram() {
        return isGLJProgram;
    }

    public void setGLJProgram(boolean GLJProgram) {
        isGLJProgram = GLJProgram;
    }

    /**
     * Prints all thirteen fields, quoting only the two string values and the valid-time string.
     */
    @NonNull
    @Override
    public String toString() {
        return "HomeProgram{" +
                "programId=" + programId +
                ", programName='" + programName + '\'' +
                ", programEnable=" + programEnable +
                ", programRunStatus=" + programRunStatus +
                ", programOpenStatus=" + programOpenStatus +
                ", programLastRunTimestamp=" + programLastRunTimestamp +
                ", programLastRunTime='" + programLastRunTime + '\'' +
                ", programValidTime='" + programValidTime + '\'' +
                ", programCondition=" + programCondition +
                ", programSmart=" + programSmart +
                ", programProtect=" + programProtect +
                ", programWarn=" + programWarn +
                ", isGLJProgram=" + isGLJProgram +
                '}';
    }
}
