/*
 * Gives LinearLayout click reporting through an AgentClick helper, with an ACViewGroup that
 * supplies the helper's description and later connects a chosen child TextView to it. init runs in
 * every constructor and fills the description and extra name from XML attributes. onViewAdded
 * links a child whose id equals viewGroup.getResId(). performClick and callOnClick both pass the
 * parent's performClick result through agentClick(boolean), which notifies the helper only on
 * true.
 */
package com.galrerel.android.base.ui.agent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.agent.widget.base.ACViewGroup;

/**
 * Agent LinearLayout
 */

public class ACLinearLayout extends LinearLayout
        implements AgentClick.IAgentClick, ACViewGroup.IACViewGroup {

    private AgentClick agentClick = new AgentClick();
    /**
     * Holds the child id that onViewAdded compares against. It is created before init so that the
     * description step can use it.
     */
    private ACViewGroup viewGroup = new ACViewGroup();

    public ACLinearLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Needs Android 5.0 (API 21), where View gained the four-argument constructor. It is the only
     * path that gives init a real defStyleRes.
     */
    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    public ACLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflated layouts always pass attrs, so both values are filled. A layout built with new
        // ACLinearLayout(context) gets neither.
        if (context != null && attrs != null) {
            if (agentClick != null && viewGroup != null) {
                agentClick.setDescription(viewGroup.getViewGroupDescription(context, attrs));
            }
            if (agentClick != null) {
                agentClick.setExtraName(agentClick.getExtraName(context, attrs, defStyleAttr, defStyleRes));
            }
        }
    }

    /**
     * Runs for every child as it is attached. The parent's bookkeeping comes first, and then a
     * match is tried.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // All four conditions must hold. An unset id of -1 is excluded, the ids must be equal, and
        // the child must be a TextView so the cast below cannot fail. A child with id 42 that is a
        // Button still matches when getResId() is 42, because Button extends TextView.
        if (viewGroup != null && viewGroup.getResId() != -1
                && viewGroup.getResId() == child.getId() && child instanceof TextView) {
            viewGroup.setTextView(agentClick, (TextView) child);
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
     * Passes only the layout itself to onAgentClick and returns isClick as received. A false
     * result, with no listener on the layout, leaves the helper untouched.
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

    @Override
    public ACViewGroup getViewGroup() {
        return viewGroup;
    }

    /**
     * A later replacement only affects children added afterwards. Children already attached were
     * matched against the previous ACViewGroup.
     */
    @Override
    public void setViewGroup(ACViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
