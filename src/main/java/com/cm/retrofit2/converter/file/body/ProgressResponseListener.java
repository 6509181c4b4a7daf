package com.cm.retrofit2.converter.file.body;

/**
 * 下载进度回调，在主线程调用
 */
public interface ProgressResponseListener {
    /**
     * @param bytesRead     已读取的字节数
     * @param contentLength 总字节数，未知时为 -1
     * @param done          是否读取完成
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
