/*
 * Adds click reporting to RippleRadioButton. At construction, init copies a description and an
 * extra name, read from the XML attributes, into an AgentClick helper. Later, every performClick
 * or callOnClick whose parent performClick returns true also calls onAgentClick on that helper.
 * The helper can be read or swapped through getAgentClick and setAgentClick.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.widget.RippleRadioButton;

/**
 * Agent RippleRadioButton
 */

public class ACRippleRadioButton extends RippleRadioButton implements AgentClick.IAgentClick {

    /**
     * Assigned before init runs. If it is replaced after construction, the new helper does not get
     * the XML-derived description or extra name.
     */
    private AgentClick agentClick = new AgentClick();

    public ACRippleRadioButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACRippleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACRippleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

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

    /**
     * Uses the parent's performClick rather than its callOnClick, so this path notifies the helper
     * exactly as a tap does.
     */
    @Override
    public boolean callOnClick() {
        return agentClick(super.performClick());
    }

    @Override
    public boolean performClick() {
        return agentClick(super.performClick());
    }

    /**
     * A result of false skips the helper. A true result leads to onAgentClick(this, this), and
     * true is returned to the caller either way.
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
