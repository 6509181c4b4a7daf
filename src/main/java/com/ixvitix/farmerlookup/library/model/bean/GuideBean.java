/*
 * Wraps one int id for a guide page background image. The id is given through the only
 * constructor, since there is no no-argument one, and can be replaced later by the setter.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

/**
 * 引导页实体类
 */
@Keep
public class GuideBean {

    private int guideBgId;//引导页背景图id

    public GuideBean(int guideBgId) {
        this.guideBgId = guideBgId;
    }

    public int getGuideBgId() {
        return guideBgId;
    }

    public void setGuideBgId(int guideBgId) {
        this.guideBgId = guideBgId;
    }

    @Override
    public String toString() {
        return "GuideBean{" +
                "guideBgId=" + guideBgId +
                '}';
    }
}
