/*
 * Resolves a view group's android:contentDescription from XML attributes and passes text view
 * edits on to an AgentClick as its description. getViewGroupDescription reads the attribute as a
 * resource reference translated through LanguageUtil, or else as a literal string. When the
 * translated text is empty, it keeps the resource id in resId, where callers can read it through
 * getResId. setTextView attaches a watcher that forwards every text change. IACViewGroup lets a
 * view expose and replace its ACViewGroup.
 */
package com.galrerel.android.base.ui.agent.widget.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.AgentClick;
import com.galrerel.android.base.ui.agent.LanguageUtil;

public class ACViewGroup {
    /**
     * -1 means no resource id is held.
     */
    private int resId = -1;

    public String getViewGroupDescription(Context context, AttributeSet attrs) {
        String text;
        // The -1 default comes back when the attribute is absent or is not a resource reference,
        // and that sends the lookup to the literal-string branch.
        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "contentDescription", -1);
        if (id != -1) {
            text = LanguageUtil.getStringToChinese(context, id);
            if (TextUtils.isEmpty(text))
                this.resId = id;
        } else {
            text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "contentDescription");
        }
        return text;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTextView(AgentClick viewAgentClick, TextView textView) {
        textView.addTextChangedListener(new MyTextWatcher(viewAgentClick));
    }

    class MyTextWatcher implements TextWatcher {

        private AgentClick agentClick;

        MyTextWatcher(AgentClick agentClick) {
            this.agentClick = agentClick;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each edit pushes the field's full current text, so the description always matches
            // the text view; a null agentClick disables forwarding.
            if (agentClick != null)
                agentClick.setDescription(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public interface IACViewGroup {

        ACViewGroup getViewGroup();

        void setViewGroup(ACViewGroup vg);
    }
}
