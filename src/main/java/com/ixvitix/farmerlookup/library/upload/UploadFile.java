/*
 * Uploads a batch of files concurrently and gathers one parsed result per file, in input order.
 * upFile starts one FileModel upload per file with the file's index as the flag. The shared
 * mCallBack counts replies and stores each accepted parsed entry at that index. Once the reply
 * count equals the batch size, counting successes and errors alike, the listener receives the
 * list, where failed entries stay null.
 */
package com.ixvitix.farmerlookup.library.upload;

import com.ixvitix.farmerlookup.library.model.bean.ImgInfoBean;
import com.galrerel.android.base.lib.utils.ListUtil;
import com.galrerel.android.base.lib.utils.StringUtil;
import com.galrerel.android.base.lib.utils.SystemUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadFile {
    /**
     * Counts replies received so far in the current batch; it is compared with mUploadTotal to
     * detect the end.
     */
    private int mUploadCount = 0;
    private int mUploadTotal = 0;
    private ArrayList<ImgInfoBean> mResultList;
    private OnUploadFinishListener onUploadFinishListener;
    private CommonCallback mCallBack = new CommonCallback() {
        @Override
        public void onSuccess(int flag, String jsonResult) {
            // Counted before parsing, so a reply that fails to parse still completes the batch
            // through finally.
            mUploadCount++;
            try {
                UploadParserImpl parser = new UploadParserImpl();
                InputStream is = new ByteArrayInputStream(jsonResult.getBytes());
                List<ImgInfoBean> results = parser.parse(is);
                ImgInfoBean info = ListUtil.getDataByList(results, 0);
                // Only the first parsed entry is used, and only when its status is exactly the
                // string true; otherwise slot flag keeps its null.
                if (info != null && "true".equals(info.getStatus())) {
                    mResultList.set(flag, info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mUploadCount == mUploadTotal && onUploadFinishListener != null) {
                    onUploadFinishListener.onFinish(mResultList);
                }
            }
        }

        @Override
        public void onError(int flag, Throwable e, boolean isOnCallback) {
            mUploadCount++;
            SystemUtil.println("请求失败：" + e.getMessage());
            if (mUploadCount == mUploadTotal && onUploadFinishListener != null) {
                onUploadFinishListener.onFinish(mResultList);
            }
        }
    };

    /**
     * Not reentrant: calling again before the finish callback replaces the shared counters and
     * result list. The counters are reset at the start of each batch. An empty list never
     * calls onFinish.
     */
    public void upFile(List<File> files, String postFiles, OnUploadFinishListener onUploadFinishListener) {
        this.onUploadFinishListener = onUploadFinishListener;
        mResultList = new ArrayList<>();
        mUploadCount = 0;
        mUploadTotal = files.size();
        // Callbacks are posted to this thread's Looper, so none can run until this loop returns
        // and every slot exists. That is why the null placeholder can be added after the upload
        // call.
        for (int i = 0; i < mUploadTotal; i++) {
            File file = files.get(i);
            // The upload name is the last '/'-separated segment of the absolute path; for example,
            // /sdcard/a/b.jpg gives b.jpg.
            String[] paths = StringUtil.splitString(file.getAbsolutePath(), "/");
            FileModel.uploadFile2Server(file, postFiles, paths[paths.length - 1], i, mCallBack);
            mResultList.add(null);
        }
    }

    public interface OnUploadFinishListener {
        void onFinish(ArrayList<ImgInfoBean> lists);
    }

    public interface CommonCallback {
        /**
         * 请求成功回调
         *
         * @param flag       请求标记
         * @param jsonResult 回调数据
         */
        void onSuccess(int flag, String jsonResult);

        /**
         * 请求失败回调
         *
         * @param flag         请求标记
         * @param e            失败原因
         * @param isOnCallBack 附加标记
         */
        void onError(int flag, Throwable e, boolean isOnCallBack);
    }
}
