/*
 * A RelativeLayout that wires an AgentClick helper to its own clicks and to one child TextView.
 * Construction fills the helper's description from an ACViewGroup and its extra name from the
 * helper itself. Each child added afterwards is compared with viewGroup.getResId(). A TextView
 * whose id matches is passed, with the helper, to viewGroup.setTextView. Clicks on the layout
 * reach onAgentClick only when the parent's performClick reports that a listener ran.
 */
package com.galrerel.android.base.ui.agent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.agent.widget.base.ACViewGroup;

/**
 * Agent RelativeLayout
 */

public class ACRelativeLayout extends RelativeLayout
        implements AgentClick.IAgentClick, ACViewGroup.IACViewGroup {

    private AgentClick agentClick = new AgentClick();
    /**
     * Created with the other field before any constructor body runs, so init and onViewAdded find
     * it ready. It can be replaced with setViewGroup.
     */
    private ACViewGroup viewGroup = new ACViewGroup();

    public ACRelativeLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Only available from API 21, the level that added View's four-argument constructor. Here
     * defStyleRes reaches getExtraName unchanged.
     */
    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    public ACRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Unlike the single-view classes, the description needs viewGroup as well as agentClick to be
     * non-null. The extra name needs only agentClick.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
     * Inflation adds children after the constructor returns, so the id compared here is whatever
     * viewGroup holds once init has finished.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Example: with getResId() at 15, adding a TextView whose id is 15 triggers setTextView. A
        // child with id -1 is never linked, even if getResId() also returned -1, because that
        // value is excluded first.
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
     * The layout passes itself once to onAgentClick. true is still returned to the caller after
     * the helper has been notified.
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
     * Setting a new ACViewGroup after inflation does not revisit children that are already
     * attached. Only later additions are tested against it.
     */
    @Override
    public void setViewGroup(ACViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
