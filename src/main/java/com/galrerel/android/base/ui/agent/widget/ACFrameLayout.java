/*
 * A FrameLayout that records clicks through an AgentClick helper and links the helper to one of
 * its child TextViews through an ACViewGroup. At construction, init takes the description from the
 * ACViewGroup and the extra name from the AgentClick. As children are added, onViewAdded checks
 * each id against viewGroup.getResId() and hands the first match that is a TextView to
 * viewGroup.setTextView together with the helper. Clicks go through performClick or callOnClick.
 * The helper hears about them only when the parent's performClick returns true.
 */
package com.galrerel.android.base.ui.agent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.agent.widget.base.ACViewGroup;

/**
 * Agent FrameLayout
 */

public class ACFrameLayout extends FrameLayout
        implements AgentClick.IAgentClick, ACViewGroup.IACViewGroup {

    private AgentClick agentClick = new AgentClick();
    /**
     * Shared state for the child-matching step. It is created before init runs and read again in
     * each onViewAdded call.
     */
    private ACViewGroup viewGroup = new ACViewGroup();

    public ACFrameLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    public ACFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (context != null && attrs != null) {
            // The description comes from ACViewGroup.getViewGroupDescription, not from
            // AgentClick.getDescription as in the single views. Both helpers must be non-null.
            if (agentClick != null && viewGroup != null) {
                agentClick.setDescription(viewGroup.getViewGroupDescription(context, attrs));
            }
            if (agentClick != null) {
                agentClick.setExtraName(agentClick.getExtraName(context, attrs, defStyleAttr, defStyleRes));
            }
        }
    }

    /**
     * Children inflated from XML are added after this layout's constructor has finished, so init
     * has already run on viewGroup before any child is checked here.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // -1 is View.NO_ID, so a child without an id can never match. For example, if getResId()
        // returns 42, a TextView with id 42 is linked, but an ImageView with id 42, or a TextView
        // with id 7, is ignored.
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
     * ViewGroup.performClick is true only when an OnClickListener is set on the layout itself. A
     * child's own click listener does not reach this path.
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
     * Replacing the ACViewGroup does not re-run init or re-check children that are already
     * attached. Only children added afterwards are matched against the new one.
     */
    @Override
    public void setViewGroup(ACViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
