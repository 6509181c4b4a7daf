/*
 * A clickable node drawn as a filled CircleView with a centred TextView label stacked over it
 * inside a RelativeLayout. A FlagBean attached to the view carries a flag string plus the position
 * and sub-position the node reports. A click hands those two numbers, with the view itself, to the
 * OnNestItemClickListener. Every setter checks that the child view exists, and the getters fall
 * back to 0 or null when no FlagBean is set.
 */
package com.galrerel.foursituation.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitix.farmerlookup.library.view.CircleView;

/**
 * @说明: 带有点击的节点
 */
public class CirclePointView extends RelativeLayout {

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    private OnNestItemClickListener onItemClickListener;
    private CircleView circleView;
    private TextView textView;
    /**
     * Null until setFlagBean is called; until then the click and position getters report 0.
     */
    private FlagBean flagBean;

    public CirclePointView(Context context) {
        super(context);
        init(context);
    }

    public CirclePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CirclePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CirclePointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor runs this, so each instance gets the same two children whatever attributes
     * it was inflated with.
     */
    private void init(Context context) {
        circleView = new CircleView(context);
        // Stays transparent until setColor is called, so a fresh node shows only its text.
        circleView.setColor(Color.TRANSPARENT);

        textView = new TextView(context);
        // The label reads "1" until setText replaces it.
        textView.setText(String.valueOf(1));
        textView.setGravity(Gravity.CENTER);

        addView(circleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the circle, so the label is drawn on top of it; both children fill the whole
        // node.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    // Position values are read at click time, so a FlagBean swapped after setup is
                    // reflected in the next click.
                    onItemClickListener.onItemClick(CirclePointView.this, getPosition(), getSubPosition());
                }
            }
        });
    }

    public void setColor(@ColorInt int color) {
        if (null != circleView) {
            circleView.setColor(color);
        }
    }

    public String getText() {
        return null != textView ? textView.getText().toString() : null;
    }

    public void setText(@StringRes int stringRes) {
        if (null != textView) {
            textView.setText(stringRes);
            // Gravity is reapplied with each text change to keep the label centred.
            textView.setGravity(Gravity.CENTER);
        }
    }

    public void setText(String text) {
        if (null != textView) {
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
        }
    }

    public void setTextColor(@ColorInt int color) {
        if (null != textView) {
            textView.setTextColor(color);
        }
    }

    public int getPosition() {
        FlagBean flagBean = getFlagBean();
        // Falls back to 0 when there is no FlagBean, which a listener cannot tell apart from a
        // real position 0.
        return null != flagBean ? flagBean.getPosition() : 0;
    }

    public int getSubPosition() {
        FlagBean flagBean = getFlagBean();
        return null != flagBean ? flagBean.getSubPosition() : 0;
    }

    public OnNestItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnNestItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FlagBean getFlagBean() {
        return flagBean;
    }

    public void setFlagBean(FlagBean flagBean) {
        this.flagBean = flagBean;
    }

    public String getFlag() {
        FlagBean flagBean = getFlagBean();
        return null != flagBean ? flagBean.getFlag() : null;
    }

    /**
     * Writes only into an existing FlagBean. With none set, the flag is dropped and getFlag still
     * returns null.
     */
    public void setFlag(String flag) {
        FlagBean flagBean = getFlagBean();
        if (null != flagBean) {
            flagBean.setFlag(flag);
        }
    }

    /**
     * Identifies a node by a flag string, an overall index, and the position and sub-position
     * passed to click listeners.
     */
    public static class FlagBean {
        private String flag;
        private int index;
        private int position;
        private int subPosition;

        public FlagBean() {
        }

        public FlagBean(String flag, int index, int position, int subPosition) {
            this.flag = flag;
            this.index = index;
            this.position = position;
            this.subPosition = subPosition;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getSubPosition() {
            return subPosition;
        }

        public void setSubPosition(int subPosition) {
            this.subPosition = subPosition;
        }

        @NonNull
        @Override
        public String toString() {
            return "FlagBean{" +
                    "flag=" + flag +
                    "index=" + index +
                    "position=" + position +
                    ", subPosition=" + subPosition +
                    "}";
        }
    }

    /**
     * Receives the clicked view plus its FlagBean's position and sub-position.
     */
    public interface OnNestItemClickListener {

        void onItemClick(View itemView, int position, int subPosition);
    }
}
