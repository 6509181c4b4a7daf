/*
 * A Button that passes each click a listener handled on to an AgentClick helper, after loading
 * that helper from the XML attributes given to its constructors. Each constructor calls its
 * matching super constructor and then init. Both click entry points send their result through
 * agentClick(boolean) before returning it.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.galrerel.android.base.ui.agent.AgentClick;

/**
 * Agent button
 */

public class ACButton extends Button implements AgentClick.IAgentClick {

    /**
     * Java runs field initialisers after super() returns and before the constructor body, so init
     * always gets this new helper. setAgentClick can replace it later or set it to null.
     */
    private AgentClick agentClick = new AgentClick();

    public ACButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Views built in code have no AttributeSet, so nothing is read from XML for them and the
        // helper's description and extra name are never set here.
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
