/*
 * An OkHttp interceptor that forwards every request unchanged, after two side effects. It records
 * the request as a user-behavior entry when the request carries a "user-behavior" header equal to
 * "true", and in debug mode it logs the query parameters as a JSON-like string. Both paths first
 * pass the URL through redactQuery.
 */
package com.ixvitix.farmerlookup.library.model.server;

import android.support.annotation.NonNull;

import com.ixvitix.farmerlookup.library.enums.BehaviorTypeEnum;
import com.ixvitix.farmerlookup.library.enums.PageNameEnum;
import com.ixvitix.farmerlookup.library.model.BehaviorModel;
import com.galrerel.android.base.lib.utils.DebugModeUtil;
import com.galrerel.android.sdk.log.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 处理头
 */
public class HeaderInterceptors implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Only the exact string "true" triggers recording, so "TRUE" or a missing header is
        // skipped.
        if ("true".equals(chain.request().header("user-behavior"))) {
            String url = redactQuery(chain.request().url()).toString();
            BehaviorModel.getInstance().addUserBehavior(BehaviorTypeEnum.R_A, PageNameEnum.REQ, url);
        }
        if (DebugModeUtil.isDebugMode()) {
            printLog(chain.request().url());
        }
        try {
            // Failures are printed and then rethrown, so the caller of the chain still receives
            // the original exception.
            return chain.proceed(chain.request());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    private void printLog(HttpUrl u) {
        u = redactQuery(u);
        Set<String> nameSet = u.queryParameterNames();
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (String name : nameSet) {
            // A length above 1 means an entry follows the opening brace, so commas go only between
            // entries.
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(name);
            sb.append("\":");
            List<String> valueSet = u.queryParameterValues(name);
            if (null != valueSet && valueSet.size() > 0) {
                String str = valueSet.get(0);
                // Only the first value of each name is used. Values wrapped in [] or {} are
                // written unquoted, so ?a=[1,2]&b=x logs as {"a":[1,2],"b":"x"}.
                if ((null != str && str.startsWith("[") && str.endsWith("]"))
                        || (null != str && str.startsWith("{") && str.endsWith("}"))) {
                    sb.append(str);
                } else {
                    sb.append("\"");
                    sb.append(str);
                    sb.append("\"");
                }
            }
            // If no value was written, the dangling colon is closed with an empty string.
            if (String.valueOf(sb).endsWith(":")) {
                sb.append("\"\"");
            }
        }
        sb.append("}");
        LogUtil.d("intercept request:" + sb + " url:" + u);
    }

    /**
     * Like printLog, but every first value is quoted, including ones that look like JSON.
     */
    private void printLog2(HttpUrl u) {
        u = redactQuery(u);
        Set<String> nameSet = u.queryParameterNames();
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (String name : nameSet) {
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(name);
            sb.append("\":\"");
            List<String> valueSet = u.queryParameterValues(name);
            if (null != valueSet && valueSet.size() > 0) {
                sb.append(valueSet.get(0));
            }
            sb.append("\"");
        }
        sb.append("}");
        LogUtil.d("intercept request:" + sb + " url:" + u);
    }

    private static boolean isSensitiveParameter(String name) {
        // Locale.ROOT keeps lowercasing independent of the device locale. Matching is by
        // substring, so "accessToken" counts.
        String n = name.toLowerCase(Locale.ROOT);
        return n.contains("password") || n.contains("pwd") || n.contains("secret") || n.contains("token");
    }

    private static HttpUrl redactQuery(HttpUrl u) {
        HttpUrl.Builder builder = u.newBuilder();
        for (String name : u.queryParameterNames()) {
            if (isSensitiveParameter(name)) {
                // Replaces every value for that name with a single "***".
                builder.setQueryParameter(name, "***");
            }
        }
        return builder.build();
    }
}
