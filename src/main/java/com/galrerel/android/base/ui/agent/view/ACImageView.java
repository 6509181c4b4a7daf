/*
 * An ImageView that reports handled clicks to an AgentClick helper. Its constructors fill the
 * helper from XML attributes, and both click entry points pass the parent's performClick result
 * through agentClick(boolean). That method notifies the helper only when the result is true and
 * then returns the result as it was.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galrerel.android.base.ui.agent.AgentClick;

/**
 * Agent ImageView
 */

public class ACImageView extends ImageView implements AgentClick.IAgentClick {

    /**
     * Already assigned when init runs from any constructor, because field initialisers run before
     * the constructor body.
     */
    private AgentClick agentClick = new AgentClick();

    public ACImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    @Override
    public boolean callOnClick() {
        return agentClick(super.performClick());
    }

    @Override
    public boolean performClick() {
        return agentClick(super.performClick());
    }

    /**
     * The null test covers a helper cleared with setAgentClick(null), and also a click handled
     * while the parent constructor is still running, when this field has not yet been assigned. A
     * false result, meaning no listener ran, is returned without contacting the helper.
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
