/*
 * Acts as an OkHttp network interceptor that, in debug mode, prints the request's query parameters
 * as a JSON-like object, then passes the request on unchanged. printLog builds the string from the
 * URL's parameter names and first values. addHeader produces a copy of the request carrying a
 * token header.
 */
package com.galrerel.android.base.net.interceptors;

import android.support.annotation.NonNull;

import com.galrerel.android.base.net.BaseServiceClient;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptors implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (BaseServiceClient.isDebugMode()) {
            HttpUrl url = chain.request().url();
            printLog(url);
        }

        try {
            // On failure the exception is printed and rethrown, so it still reaches OkHttp and the
            // caller.
            return chain.proceed(chain.request());
        } catch (Exception e) {
            e.printStackTrace();

            throw e;
        }
    }

    private Response addHeader(Chain chain) throws IOException {
        Request original = chain.request();
        // header replaces any existing token value rather than adding a second one.
        Request request = original.newBuilder()
                .header("token", "YOUR_TOKEN")
                .method(original.method(), original.body())
                .build();
        return chain.proceed(request);
    }


    private void printLog(HttpUrl url) {
        Set<String> parameterNames = url.queryParameterNames();
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (String parameterName : parameterNames) {
            // A length above 1 means an entry already follows the opening brace, so a comma is
            // needed.
            if (builder.length() > 1) {
                builder.append(",");
            }

            builder.append("\"").append(parameterName).append("\":");

            List<String> values = url.queryParameterValues(parameterName);
            // Only the first value of a repeated parameter is printed.
            if (values != null && values.size() > 0 && values.get(0) != null) {
                String value = values.get(0);
                // JSON-looking values go in unquoted: ids=[1,2] prints "ids":[1,2], while name=bob
                // prints "name":"bob"; nothing inside values is escaped.
                if ((value.startsWith("[") && value.endsWith("]"))
                        || (value.startsWith("{") && value.endsWith("}"))) {
                    builder.append(value);
                } else {
                    builder.append("\"").append(value).append("\"");
                }

            }

            String str = String.valueOf(builder);
            // When no value was appended the entry ends in a colon, so an empty string keeps it
            // well-formed: ?flag yields a null first value, giving "flag":"".
            if (str.endsWith(":")) {
                builder.append("\"").append("\"");
            }
        }
        builder.append("}");
        if (BaseServiceClient.isDebugMode()) {
            System.out.println("intercept request:" + builder.toString() + " url:" + url);
        }

    }

}
