/*
 * An ImageButton that tells an AgentClick helper about each click an OnClickListener actually
 * handled. The helper's description and extra name are first loaded from the XML attributes passed
 * to the constructors. Both click entry points share agentClick(boolean), which returns the
 * parent's result unchanged.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.galrerel.android.base.ui.agent.AgentClick;

/**
 * Agent ImageButton
 */

public class ACImageButton extends ImageButton implements AgentClick.IAgentClick {

    private AgentClick agentClick = new AgentClick();

    public ACImageButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Goes through the parent's performClick, so a call from code and a real tap take the same
     * route and notify the helper the same way.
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
     * View.performClick returns true only when an OnClickListener ran, so an ImageButton with no
     * listener never reaches the helper. This class passes only itself to onAgentClick, not the
     * two-argument form used by the text-based views.
     */
    private boolean agentClick(boolean isClick) {
        if (isClick && agentClick != null) {
            agentClick.onAgentClick(this);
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
