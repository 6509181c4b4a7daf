/*
 * Builds on RippleLinearLayout and adds click reporting through an AgentClick helper, plus an
 * ACViewGroup that ties the helper to one child TextView. Every constructor calls init, which sets
 * the helper's description from viewGroup.getViewGroupDescription and its extra name from the
 * helper's own getExtraName. Later, onViewAdded compares each child's id with viewGroup.getResId()
 * and hands a matching TextView to setTextView. performClick and callOnClick both funnel the
 * parent's performClick result through agentClick(boolean).
 */
package com.galrerel.android.base.ui.agent.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.agent.widget.base.ACViewGroup;
import com.galrerel.android.base.ui.widget.RippleLinearLayout;

/**
 * Agent RippleLinearLayout
 */

public class ACRippleLinearLayout extends RippleLinearLayout
        implements AgentClick.IAgentClick, ACViewGroup.IACViewGroup {

    private AgentClick agentClick = new AgentClick();
    /**
     * Together with agentClick, this is the state that init, onViewAdded and the accessors share.
     * It can be replaced, but the constructor work is not repeated for the new object.
     */
    private ACViewGroup viewGroup = new ACViewGroup();

    public ACRippleLinearLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ACRippleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ACRippleLinearLayout(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument constructor is restricted to API 21 and above because View only gained
     * that constructor in Android 5.0. It alone forwards a caller-chosen defStyleRes into init.
     */
    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    public ACRippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs once, at the end of construction. The description is taken from the ACViewGroup before
     * the extra name is taken from the helper, and both steps are skipped when attrs is null.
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
     * Inflated children arrive only after the constructor, so init has already run on viewGroup by
     * the time this check runs.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The checks run in this order: the ACViewGroup must exist, its id must not be -1
        // (View.NO_ID), the id must equal the child's, and the child must be a TextView. For
        // example, with getResId() at 42, an ImageView with id 42 is skipped, while a TextView
        // with id 42 is passed to setTextView along with the current helper.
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
     * The helper hears only about clicks for which the layout's own OnClickListener ran, since
     * ViewGroup.performClick returns false without one. The result is passed back unchanged.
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
     * Children that are already attached stay linked, or unlinked, according to the previous
     * ACViewGroup. Only children added later are matched against this one.
     */
    @Override
    public void setViewGroup(ACViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
