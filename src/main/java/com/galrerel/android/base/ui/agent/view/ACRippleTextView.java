/*
 * Extends RippleTextView so that clicks a listener handled are also passed to an AgentClick
 * helper. It offers four constructors, each calling its matching super constructor and then init.
 * init reads a description and an extra name from the attributes. Both click entry points route
 * the parent's performClick result through agentClick(boolean), which notifies the helper only for
 * true results.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.widget.RippleTextView;

/**
 * Agent Ripple TextView
 */

public class ACRippleTextView extends RippleTextView implements AgentClick.IAgentClick {

    /**
     * Field initialisation runs before any constructor body, so this helper exists by the time
     * init reads attributes into it.
     */
    private AgentClick agentClick = new AgentClick();

    public ACRippleTextView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACRippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACRippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * View's four-argument constructor only exists from Android 5.0 (API 21), hence the
     * annotation. This is the only constructor here that passes a non-zero defStyleRes on to init
     * and getExtraName.
     */
    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    public ACRippleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads nothing when attrs is null, so an instance built with only a Context keeps an
     * unconfigured helper.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (context != null && attrs != null) {
            if (agentClick != null) {
                agentClick.setDescription(agentClick.getDescription(context, attrs));
            }
            if (agentClick != null) {
                agentClick.setExtraName(agentClick.getExtraName(context, attrs, defStyleAttr, defStyleRes));
            }
        }
    }

    @Override
    public boolean callOnClick() {
        return agentClick(super.performClick());
    }

    @Override
    public boolean performClick() {
        return agentClick(super.performClick());
    }

    /**
     * Returns the parent's result unchanged. For example, true from performClick triggers
     * onAgentClick(this, this) and then returns true, while false returns false at once.
     */
    private boolean agentClick(boolean isClick) {
        if (isClick && agentClick != null) {
            agentClick.onAgentClick(this, this);
        }
        return isClick;
    }

    @Override
    public AgentClick getAgentClick() {
        return agentClick;
    }

    @Override
    public void setAgentClick(AgentClick agentClick) {
        this.agentClick = agentClick;
    }
}
