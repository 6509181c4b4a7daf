/*
 * Shows a single download-progress dialog for the whole process and feeds percentage updates into
 * it. showDialog builds a SimpleDialog from the download layout and wraps that layout in a
 * LoadVersion, which holds the progress bar and message text. updateProcess forwards each value to
 * that holder, so it can only follow a showDialog call.
 */
package com.ixvitix.farmerlookup.library.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvitix.farmerlookup.library.R;
import com.galrerel.android.sdk.dialog.SimpleDialog;

/**
 * A manager which manages download information of a dialog and update the progress percent to it.
 */
public class DownloadManager {
    private static DownloadManager mDownloadManager;
    private LoadVersion mLoadVersion;

    private SimpleDialog mDialog;

    private DownloadManager() {
    }

    /**
     * Lazily creates the shared instance. The second null check, under the class lock, stops two
     * threads that both saw null from each creating one.
     */
    public static DownloadManager getInstance() {
        if (null == mDownloadManager) {
            synchronized (DownloadManager.class) {
                if (null == mDownloadManager) {
                    mDownloadManager = new DownloadManager();
                }
            }
        }
        return mDownloadManager;
    }

    /**
     * Shows a dialog to show download progress.
     *
     * @param context The context of caller.
     * @param l       The listener of the negative button.
     */
    public void showDialog(Context context, View.OnClickListener l) {
        // Each call replaces both mDialog and mLoadVersion without dismissing the earlier dialog,
        // so later updates reach only the newest dialog.
        mDialog = new SimpleDialog(context);

        mDialog.setTitleName(R.string.downloading_new_version)
                .setView(R.layout.ntt_dialog_download_apk)
                .setNegativeButton(l)
                .setAnimatorSet()
                .show();

        mLoadVersion = new LoadVersion(mDialog.getLayout());
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void updateProcess(int process) {
        // Throws if showDialog has not run yet, because mLoadVersion is created only there.
        mLoadVersion.update(process);
    }

    private class LoadVersion {
        private Context mContext;
        private ProgressBar mProgress;
        private TextView mMessage;

        private LoadVersion(View layout) {
            this.mContext = layout.getContext();
            mMessage = (TextView) layout.findViewById(R.id.tv_download_message);
            mProgress = (ProgressBar) layout.findViewById(R.id.pb_download_progress);

            // Makes the message show 0 as soon as the dialog appears.
            setProcess(0);
        }

        public void update(int process) {
            mProgress.setProgress(process);
            setProcess(process);
        }

        private void setProcess(int process) {
            final String strProcess = String.valueOf(process);
            // The number is passed as a string into the have_downloaded_string format resource.
            mMessage.setText(mContext.getString(R.string.have_downloaded_string, strProcess));
        }
    }

}
