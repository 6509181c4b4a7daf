/*
 * A ResponseBody wrapper that counts bytes as they are read and posts each running total to a
 * listener on the main thread. It also carries the save path and file name set by
 * HttpClientHelper. Type and length come from the wrapped body, and only reads through source()
 * are counted.
 */
package com.cm.retrofit2.converter.file.body;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 包装响应体：读取时把进度报给监听器，并带上文件的保存路径和文件名供 FileConverter 使用
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * Shared by all instances, so callbacks run on the main looper whatever thread reads the body.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final ResponseBody responseBody;
    private final ProgressResponseListener progressListener;
    private final String savePath;
    private final String fileName;
    /**
     * Created on the first source() call and reused, so every read goes through one counter.
     */
    private BufferedSource bufferedSource;

    ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener, String savePath, String fileName) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // 读到末尾时返回 -1
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (progressListener != null) {
                        // Copied into finals because the posted runnable runs later, after the
                        // counter may have moved on.
                        final long read = totalBytesRead;
                        // Each read posts one message. The read that returns -1 reports done with
                        // the unchanged total.
                        final boolean done = bytesRead == -1;
                        MAIN_HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                // contentLength is -1 when the wrapped body's length is unknown.
                                progressListener.onResponseProgress(read, contentLength(), done);
                            }
                        });
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }
}
