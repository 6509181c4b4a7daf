/*
 * Serializable menu entry that pairs an int icon and a display name with an optional
 * SubsystemMenuEnum value; the @Keep annotation on the class stops it from being removed or
 * renamed when the app is shrunk.
 */
package com.galrerel.foursituation.model.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.galrerel.foursituation.module.main.sheet.enums.SubsystemMenuEnum;

import java.io.Serializable;

@Keep
public class SubsystemMenuBean implements Serializable {

    private int icon;

    private String name;

    /**
     * Stays null when the object is built with the no-argument or two-argument constructor, so
     * readers of getSubsystemEnum must allow for null.
     */
    private SubsystemMenuEnum subsystemEnum;

    public SubsystemMenuBean() {
    }

    public SubsystemMenuBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    /**
     * This is the only constructor that sets all three fields.
     */
    public SubsystemMenuBean(int icon, String name, SubsystemMenuEnum subsystemEnum) {
        this.icon = icon;
        this.name = name;
        this.subsystemEnum = subsystemEnum;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SubsystemMenuEnum getSubsystemEnum() {
        return subsystemEnum;
    }

    public void setSubsystemEnum(SubsystemMenuEnum subsystemEnum) {
        this.subsystemEnum = subsystemEnum;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubsystemMenuBean{" +
                "icon=" + icon +
                ", currentPestName='" + name + '\'' +
                ", subsystemEnum=" + subsystemEnum +
                '}';
    }
}
