/*
 * A RadioButton that forwards handled clicks to an AgentClick helper, which its constructors fill
 * from the view's XML attributes. Both performClick and callOnClick run the parent's performClick
 * and pass the boolean result through agentClick(boolean). That method notifies the helper only
 * when the result is true.
 */
package com.galrerel.android.base.ui.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.galrerel.android.base.ui.agent.AgentClick;

/**
 * Agent RadioButton
 */

public class ACRadioButton extends RadioButton implements AgentClick.IAgentClick {

    private AgentClick agentClick = new AgentClick();

    public ACRadioButton(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }
    
    /**
     * Runs once per instance, at the end of a constructor. The description is set before the extra
     * name. defStyleRes is always 0 here, because no constructor of this class takes a style
     * resource.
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
     * Passes this view in both arguments of onAgentClick. The result of super.performClick is
     * returned unchanged, so callers still see whether a listener ran.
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
