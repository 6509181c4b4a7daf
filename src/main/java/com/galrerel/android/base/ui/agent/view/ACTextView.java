/*
 * A TextView that loads an AgentClick helper from its XML attributes and, whenever its parent's
 * performClick reports that a listener ran, calls the helper's onAgentClick with itself.
 * callOnClick and performClick both go through the same private agentClick(boolean) step.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.AgentClick;

/**
 * Agent TextView
 */

public class ACTextView extends TextView implements AgentClick.IAgentClick {

    /**
     * Assigned before init. It may later be swapped or set to null through setAgentClick, which
     * the null checks below allow for.
     */
    private AgentClick agentClick = new AgentClick();

    public ACTextView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Both steps need a non-null Context and AttributeSet. A code-built TextView skips them both.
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
     * Notifies the helper only when isClick is true, passing this view twice. It never changes the
     * returned value.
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
