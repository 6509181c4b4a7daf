/*
 * Shows a "new version" prompt whose body is the given version string, with the positive button
 * wired to the caller's listener. The view is inflated once in the constructor and reused, so each
 * showDialog overwrites the same text view before building a new SimpleDialog around it.
 */
package com.ixvitix.farmerlookup.library.update;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvitix.farmerlookup.library.R;
import com.galrerel.android.sdk.dialog.SimpleDialog;

/**
 * The manager will show a dialog which notify the user to update its current version to a new one.
 */
public class UpdateVerManager {
    private Activity mActivity;
    private View mDialogView;

    private TextView mTextView;

    public UpdateVerManager(Activity activity) {
        mActivity = activity;
        View view = View.inflate(mActivity, R.layout.ntt_dialog_update_version, null);
        mTextView = (TextView) view.findViewById(R.id.tv_text);
        mDialogView = view;
    }

    public void showDialog(String newVersion, View.OnClickListener l) {
        // The string is shown as given, with no added formatting.
        mTextView.setText(newVersion);
        // The dialog is built and shown without keeping a reference, so this class cannot dismiss
        // it later; closing it is up to the dialog's own buttons.
        new SimpleDialog(mActivity)
                .setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(mDialogView)
                .setTitleName(R.string.has_new_version)
                .setPositiveButton(R.string.update_version, l)
                .setNegativeButton(R.string.after_remind, null)
                .setAnimatorSet()
                .show();
    }
}
