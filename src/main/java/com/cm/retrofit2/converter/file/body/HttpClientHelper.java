/*
 * Adds an OkHttp interceptor that lifts the save path out of a request header and sends the
 * request without it. It then wraps the response body in a ProgressResponseBody carrying that
 * path, the URL's last path segment as file name, and the listener. Every response through the
 * client is wrapped, even when the header is absent and the path is null.
 */
package com.cm.retrofit2.converter.file.body;

import com.cm.retrofit2.converter.file.FileConverter;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHelper {

    private HttpClientHelper() {
    }

    /**
     * 添加下载拦截器：取出请求头 FileConverter.SAVE_PATH 中的保存路径（不发给服务端），
     * 以 URL 最后一段为文件名，把响应体换成报告进度的 ProgressResponseBody
     */
    public static OkHttpClient.Builder addProgressResponseListener(OkHttpClient.Builder builder, final ProgressResponseListener listener) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String savePath = request.header(FileConverter.SAVE_PATH);
                List<String> segments = request.url().pathSegments();
                // For the path /files/app.apk the name is "app.apk". A path ending in "/" yields
                // an empty last segment.
                String fileName = segments.isEmpty() ? null : segments.get(segments.size() - 1);

                // The header is removed before proceeding, so the save path never reaches the
                // server.
                Response response = chain.proceed(request.newBuilder().removeHeader(FileConverter.SAVE_PATH).build());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listener, savePath, fileName))
                        .build();
            }
        });
    }
}
