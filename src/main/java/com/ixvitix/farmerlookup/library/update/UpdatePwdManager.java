/*
 * Builds a change-password dialog with fields for the current, new and repeated password, and
 * hands the old and new values to a listener once they pass checks. The dialog view is inflated
 * once in the constructor and reused by each showDialog call, which creates a new SimpleDialog
 * with this object as the positive-button handler. onClick checks the fields in a fixed order and
 * shakes the first offending field with a prompt. A mismatch also turns both new-password fields
 * red, and typing in any field restores all three to the accent colour.
 */
package com.ixvitix.farmerlookup.library.update;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixvitix.farmerlookup.library.R;
import com.ixvitix.farmerlookup.library.base.BaseTextWatcher;
import com.ixvitix.farmerlookup.library.util.ToastUtil;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.android.sdk.dialog.SimpleDialog;

/**
 * A manager which manages the information of a dialog that updates user's password and get its
 * information.
 */
public class UpdatePwdManager implements View.OnClickListener {
    private Activity mActivity;
    private View mDialogView;

    private SimpleDialog mUpdateDialog;

    /** 常用视图 */
    private UnilineInput mPassword;
    private UnilineInput mNewPassword;
    private UnilineInput mRePassword;

    private OnUpdatePasswordListener onClickListener;

    public UpdatePwdManager(Activity activity) {
        this.mActivity = activity;
        View view = View.inflate(mActivity, R.layout.ntt_dialog_update_password, null);
        initView(view);
        // Kept so that every showDialog reuses the same view, and text typed earlier stays in the
        // fields between dialogs.
        mDialogView = view;
    }

    private void initView(View view) {
        mPassword = (UnilineInput) view.findViewById(R.id.ui_pwd);
        mNewPassword = (UnilineInput) view.findViewById(R.id.ui_new_password);
        mRePassword = (UnilineInput) view.findViewById(R.id.ui_repassword);

        // Each field gets its own watcher, but every watcher recolours all three fields.
        mPassword.addTextChangedListener(new TextWatcher());
        mNewPassword.addTextChangedListener(new TextWatcher());
        mRePassword.addTextChangedListener(new TextWatcher());
    }

    public void showDialog(OnUpdatePasswordListener listener) {
        // Replaced on each call and may be null, in which case a valid submission only closes the
        // dialog.
        this.onClickListener = listener;

        mUpdateDialog = new SimpleDialog(mActivity);

        mUpdateDialog.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(mDialogView)
                .setTitleName(R.string.update_password)
                .setPositiveButton(R.string.update, this, true)
                .setNegativeButton()
                .setAnimatorSet()
                .show();
    }

    @Override
    public void onClick(View view) {
        // The checks run as old, new, repeat, then match. The first failure returns and leaves the
        // dialog open for correction.
        String pwd = getPassword();
        if (TextUtils.isEmpty(pwd)) {
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake);
            mPassword.startAnimation(shake);
            ToastUtil.showPrompt(R.string.input_old_pwd);
            return;
        }

        String newPwd = getNewPassword();
        if (TextUtils.isEmpty(newPwd)) {
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake);
            mNewPassword.startAnimation(shake);
            ToastUtil.showPrompt(R.string.input_new_pwd);
            return;
        }

        String rePwd = getRepassword();
        if (TextUtils.isEmpty(rePwd)) {
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake);
            mRePassword.startAnimation(shake);
            ToastUtil.showPrompt(R.string.again_input_pwd);
            return;
        }

        // The comparison is exact and case-sensitive with no trimming, and both values are already
        // known to be non-empty here.
        if (!rePwd.equals(newPwd)) {
            Animation shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake);
            // The red stays until the next edit in any field fires a TextWatcher.
            mNewPassword.setTextColor(Color.RED);
            mNewPassword.startAnimation(shake);
            mRePassword.setTextColor(Color.RED);
            mRePassword.startAnimation(shake);
            ToastUtil.showPrompt(R.string.input_pwd_differ);
            return;
        }

        // The dialog closes before the listener runs, so the listener always sees it dismissed.
        dismiss(mUpdateDialog);

        if (null != onClickListener) {
            onClickListener.onUpdatePassword(pwd, newPwd);
        }
    }

    private void dismiss(Dialog dialog) {
        // The guard keeps a direct onClick call made before showDialog from failing on a null
        // dialog.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public String getPassword() {
        // The getters read the field's current text on each call.
        return mPassword.getInputText().toString();
    }

    public void setPassword(String password) {
        mPassword.setInputText(password);
    }

    public String getNewPassword() {
        return mNewPassword.getInputText().toString();
    }

    public void setNewPassword(String newPassword) {
        mNewPassword.setInputText(newPassword);
    }

    public String getRepassword() {
        return mRePassword.getInputText().toString();
    }

    public void setRepassword(String rePassword) {
        mRePassword.setInputText(rePassword);
    }

    /**
     * The listener interface for receiving password update events.
     */
    public interface OnUpdatePasswordListener {
        void onUpdatePassword(String oldPassword, String newPassword);
    }

    private class TextWatcher extends BaseTextWatcher {
        /**
         * Resolved once per watcher when initView creates it.
         */
        private int textColor = ContextCompat.getColor(mActivity, R.color.ntt_colorAccent);

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null != mPassword) {
                mPassword.setTextColor(textColor);
            }

            if (null != mNewPassword) {
                mNewPassword.setTextColor(textColor);
            }

            if (null != mRePassword) {
                mRePassword.setTextColor(textColor);
            }
        }
    }
}
