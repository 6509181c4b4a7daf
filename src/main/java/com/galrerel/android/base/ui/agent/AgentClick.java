/*
 * Carries a click-tracking extra name and description for a view and reports them to an
 * OnClickBehaviorListener on click. Values come from setters, or from XML through
 * getExtraName(Context, ...) and getDescription(Context, AttributeSet). onAgentClick(View,
 * IAgentClick) falls back to the view's text when no description is set. The three-argument form
 * appends an attached CheckBox's checked state before notifying, and drops the click when no
 * listener is set.
 */
package com.galrerel.android.base.ui.agent;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galrerel.android.component.ui.R;

public class AgentClick {

    private String extraName;
    private String description;
    private CheckBox checkBox;

    private OnClickBehaviorListener onClickBehaviorListener;

    /**
     * Implemented by views that hold an AgentClick; when the implementer is also a TextView, its
     * text can stand in for the description.
     */
    public interface IAgentClick {
        public void setAgentClick(AgentClick agentClick);

        public AgentClick getAgentClick();
    }

    public interface OnClickBehaviorListener {
        public void onClickBehavior(View view, String extraName, String description);
    }

    public void onAgentClick(View view) {
        onAgentClick(view, getExtraName(), getDescription());
    }

    public void onAgentClick(View view, IAgentClick iAgentClick) {
        if (iAgentClick == null) {
            return;
        }
        String extraName = getExtraName();

        String description = getDescription();      // xml 中获取

        // isEmpty covers both null and "", so a non-empty description set from XML or a setter
        // wins over the view's text.
        if (TextUtils.isEmpty(description) && iAgentClick instanceof TextView) {       // 从 TextView 中获取
            description = ((TextView) iAgentClick).getText().toString();
        }
        onAgentClick(view, extraName, description);
    }

    public void onAgentClick(View view, String extraName, String description) {
        if (getCheckBox() != null) {
            // Gives e.g. "Agree|TRUE"; by Java string concatenation a null description becomes
            // "null|TRUE".
            description += (getCheckBox().isChecked() ? "|TRUE" : "|FALSE");
        }

        if (onClickBehaviorListener != null) {
            onClickBehaviorListener.onClickBehavior(view, extraName, description);
        }
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public OnClickBehaviorListener getOnClickBehaviorListener() {
        return onClickBehaviorListener;
    }

    public void setOnClickBehaviorListener(OnClickBehaviorListener onClickBehaviorListener) {
        this.onClickBehaviorListener = onClickBehaviorListener;
    }


    /**
     * 获取扩展名称
     */
    public String getExtraName(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (context != null) {
            // Reads extra_name using the given default style attribute and resource; the
            // TypedArray is recycled before returning because it is pooled.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.AgentClick,
                    defStyleAttr,
                    defStyleRes);

            if (a != null) {
                String name = a.getString(R.styleable.AgentClick_extra_name);
                a.recycle();
                return name;
            }
        }
        return null;
    }

    /**
     * 获取描述
     */
    public String getDescription(Context context, AttributeSet attrs) {
        String attr = "http://schemas.android.com/apk/res/android";
        String str_description = "contentDescription";
        // The default of -1 is returned when contentDescription is a literal string rather than a
        // @string reference, or is absent.
        int descriptionResourceId = attrs.getAttributeResourceValue(attr, str_description, -1);
        String description = null;
        if (descriptionResourceId != -1) {
            if (TextUtils.isEmpty(description)) {
                // A referenced string is resolved in Simplified Chinese, not the device locale; a
                // literal value is returned as written, or null when absent.
                description = LanguageUtil.getStringToChinese(context, descriptionResourceId);
            }
        } else {
            description = attrs.getAttributeValue(attr, str_description);
        }
        return description;
    }
}
