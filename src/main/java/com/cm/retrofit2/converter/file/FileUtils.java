/*
 * Streams a response body into a file at a given path and creates missing parent directories
 * first.
 */
package com.cm.retrofit2.converter.file;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

class FileUtils {

    private FileUtils() {
    }

    /**
     * 把响应内容写到 filePath，父目录不存在时先创建
     */
    static File writeResponseBodyToDisk(ResponseBody body, String filePath) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // A bare file name has no parent, so nothing is created.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources flushes and closes the sink, and finally closes the body even when
        // the write throws.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(body.source());
        } finally {
            body.close();
        }
        return file;
    }
}
