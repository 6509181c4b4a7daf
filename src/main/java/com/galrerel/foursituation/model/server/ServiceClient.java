/*
 * Builds Retrofit service proxies for a server whose address comes from the session, a stored
 * preference or a fixed default. The address is resolved afresh each time a proxy is made. The
 * main client chains application interceptors that read each response body as text and rewrite the
 * JSON for a few endpoints before the Gson converter sees it. The rewrites fill in or correct a
 * Code and Msg pair, or unwrap a parenthesised payload. A second factory builds proxies on a bare
 * client that only reports download progress.
 */
package com.galrerel.foursituation.model.server;

import android.text.TextUtils;

import com.cm.retrofit2.converter.file.FileConverterFactory;
import com.cm.retrofit2.converter.file.body.HttpClientHelper;
import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.galrerel.android.base.lib.global.ReturnCode;
import com.google.gson.GsonBuilder;
import com.ixvitix.farmerlookup.library.util.PrefUtil;
import com.galrerel.android.base.net.BaseServiceClient;
import com.galrerel.android.base.net.converters.NullOnEmptyConverterFactory;
import com.galrerel.android.base.net.interceptors.HeaderInterceptors;
import com.galrerel.android.base.net.interceptors.RestInterceptors;
import com.galrerel.foursituation.model.storage.Session;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClient extends BaseServiceClient {

    /**
     * Lazily created by getInstance and then reused.
     */
    private static ServiceClient sServiceClient;

    private ServiceClient() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static ServiceClient getInstance() {
        if (sServiceClient == null) {
            synchronized (ServiceClient.class) {
                if (sServiceClient == null) {
                    sServiceClient = new ServiceClient();
                }
            }
        }
        return sServiceClient;
    }

    @Override
    public String getBaseUrl() {
        String host = getUserHost();
        if (!TextUtils.isEmpty(host)) {
            return "http://" + host + "/";
        }

        // Used only when the session has no host. A null or empty stored value falls through to
        // the fallback.
        host = PrefUtil.getString("sq_user_host", null);
        if (!TextUtils.isEmpty(host)) {
            return "http://" + host + "/";
        }
        return "http://platform.example/";
    }

    private static String getUserHost() {
        return Session.getInstance().getUserHost();
    }

    /**
     * Makes a new client and Retrofit instance on every call, so a host change in the session or
     * preference reaches later proxies but not ones already built.
     */
    public ServiceApi provideServiceApi() {
        return provideServiceApi(getBaseUrl(),provideOkHttpClient());
    }

    private ServiceApi provideServiceApi(String baseUrl, OkHttpClient client) {
        return createServiceFrom(getRetrofit(baseUrl, client), ServiceApi.class);
    }

    /**
     * Uses the same base URL resolution as provideServiceApi() but a different client: none of the
     * result-rewriting interceptors or the 20 second timeouts apply.
     */
    public <T> T provideServiceApi(Class<T> service,  ProgressResponseListener progressResponseListener){
        return provideServiceApi(getBaseUrl(),service,progressResponseListener);
    }
    public <T> T provideServiceApi(String baseUrl,  Class<T> service,  ProgressResponseListener progressResponseListener) {
        // The builder gets only what HttpClientHelper adds for the progress listener, so header
        // and REST network interceptors are absent here.
        final OkHttpClient okHttpClient = HttpClientHelper.addProgressResponseListener(new OkHttpClient.Builder(), progressResponseListener).build();

        // Retrofit asks converter factories in the order added, so the first two get a chance at
        // each type before the lenient Gson converter, which accepts any type, is reached.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(FileConverterFactory.create())
                //增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();

        return retrofit.create(service);
    }


    @Override
    protected OkHttpClient provideOkHttpClient() {
        // OkHttp runs application interceptors in the order added for requests and in reverse for
        // responses. HandleCaptureInterceptor therefore rewrites first, then
        // HandleChartDataListInterceptor, then logging, and HandleResultCodeInterceptor last, so
        // the log shows the first two rewrites but not the last.
        return new OkHttpClient.Builder()
                .addInterceptor(new HandleResultCodeInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(getLevel())) //监听拦截调试信息
                .addInterceptor(new HandleChartDataListInterceptor())
                .addInterceptor(new HandleCaptureInterceptor())
                .addNetworkInterceptor(new HeaderInterceptors())
                .addNetworkInterceptor(new RestInterceptors())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }


    /**
     * Template for response rewriting: it decodes the body to a String and hands it to the
     * subclass hook, which returns either the original response or a copy with a new body.
     */
    public abstract class ResponseBodyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                long contentLength = responseBody.contentLength();
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE buffers the whole body. Every read below works on a
                // clone, so the source buffer stays unconsumed and the original body can still be
                // read by the next stage.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // A gzip body is inflated from a clone into a new buffer, so the text passed on is
                // decompressed while the original bytes stay intact.
                if ("gzip".equals(response.headers().get("Content-Encoding"))) {
                    GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
                MediaType contentType = responseBody.contentType();
                Charset charset = Charset.forName("UTF-8");
                // Uses the charset declared in Content-Type if there is one, otherwise UTF-8.
                if (contentType != null && contentType.charset(charset) != null) {
                    charset = contentType.charset(charset);
                }
                // A declared length of zero skips the hook. An unknown length, which OkHttp
                // reports as -1, still reaches it.
                if (charset != null && contentLength != 0) {
                    String responseBodyString = buffer.clone().readString(charset);
                    return intercept(response, url, responseBodyString);
                }
            }
            return response;
        }

        /**
         * Gets the decoded body text. Implementations must return a response, either the one
         * passed in or a rebuilt one.
         */
        abstract Response intercept(Response response, String url, String responseBodyString);
    }

    /**
     * Unwraps a parenthesised JSON reply from two capture-setting endpoints, so the client
     * receives only the inner result object.
     */
    class HandleCaptureInterceptor extends ServiceClient.ResponseBodyInterceptor {

        HandleCaptureInterceptor() {
        }

        @Override
        Response intercept(Response response, String url, String responseBodyString) {
            try {
                // Matches by substring anywhere in the full URL, query string included.
                if (url != null && (url.contains("/CaptureSetting/GetCaptureMode_JsonP") || url.contains("/CaptureSetting/SaveCaptureSet_JsonP"))) {
                    if (responseBodyString != null && responseBodyString.startsWith("({\"result\":") && responseBodyString.endsWith("})")) {
                        // Every parenthesis in the body is removed, not only the outer pair. For
                        // example, ({"result":{"mode":1}}) becomes {"result":{"mode":1}}, and the
                        // new body is {"mode":1}.
                        String jSONString = responseBodyString.replace("(", "").replace(")", "");
                        JSONObject result = new JSONObject(jSONString).getJSONObject("result");
                        String newResponseBodyString;
                        if (result != null) {
                            newResponseBodyString = result.toString();
                            if (response.body() != null) {
                                ResponseBody responseBody = ResponseBody.create(response.body().contentType(), newResponseBodyString);
                                return response.newBuilder()
                                        .body(responseBody)
                                        .build();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }

    /**
     * Adds the Code and Msg fields that the rest of the client expects to the ID list reply when
     * the server sends rows without them.
     */
    class HandleChartDataListInterceptor extends ServiceClient.ResponseBodyInterceptor {

        HandleChartDataListInterceptor() {
        }

        @Override
        Response intercept(Response response, String url, String responseBodyString) {
            if (url != null && url.contains("/IOT_Data/GetIDList")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBodyString);
                    JSONObject msg = null;
                    // Msg that is missing or not a JSON object makes getJSONObject throw, so msg
                    // stays null and the reply is rewritten. A string Msg is therefore overwritten
                    // too.
                    try {
                        msg = jsonObject.getJSONObject("Msg");
                    } catch (JSONException jsonException) {
                    }

                    // Only a reply without an object Msg is changed. If rows is missing,
                    // getJSONArray throws and the outer catch returns the response unchanged. For
                    // example, {"rows":[1,2]} becomes
                    // {"rows":[1,2],"Code":SUCCESS,"Msg":SUCCESS_STRING} using the ReturnCode
                    // values.
                    if (msg == null) {
                        JSONArray array = jsonObject.getJSONArray("rows");
                        if (array != null) {
                            jsonObject.put("Code", ReturnCode.SUCCESS);
                            jsonObject.put("Msg", ReturnCode.SUCCESS_STRING);
                        } else {
                            jsonObject.put("Code", ReturnCode.RETURN_FAILURE);
                            jsonObject.put("Msg", ReturnCode.RETURN_FAILURE_MSG);
                        }
                        String newResponseBodyString = jsonObject.toString();
                        if (response.body() != null) {
                            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), newResponseBodyString);
                            return response.newBuilder()
                                    .body(responseBody)
                                    .build();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

    }

    /**
     * Turns a "success with no data" reply from the warn-man list endpoint into a failure reply,
     * so callers see a failure Code instead of an empty result.
     */
    class HandleResultCodeInterceptor extends ServiceClient.ResponseBodyInterceptor {

        HandleResultCodeInterceptor() {
        }

        @Override
        Response intercept(Response response, String url, String responseBodyString) {
            try {
                if (url.contains("/WarnMan/GetWarnManList")) {
                    JSONObject jsonObject = new JSONObject(responseBodyString);
                    // Example: {"Code":SUCCESS,"rows":[]} has an empty rows array, so
                    // getDataObject returns null, and the reply becomes
                    // {"Code":RETURN_FAILURE,"rows":[],"Msg":RETURN_FAILURE_MSG}.
                    if (getDataObject(jsonObject) == null && getCodeObject(jsonObject) == ReturnCode.SUCCESS) {
                        jsonObject.put("Code", ReturnCode.RETURN_FAILURE);
                        jsonObject.put("Msg", ReturnCode.RETURN_FAILURE_MSG);
                        if (response.body() != null) {
                            String newResponseBodyString = jsonObject.toString();
                            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), newResponseBodyString);
                            return response.newBuilder()
                                    .body(responseBody)
                                    .build();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        /**
         * Prefers lowercase "code". Because -1 stands for missing or non-integer, a real code of
         * -1 under "code" also makes it fall back to "Code".
         */
        private int getCodeObject(JSONObject jsonObject) {
            int code = getInteger(jsonObject, "code");
            if (code == -1) {
                code = getInteger(jsonObject, "Code");
            }
            return code;
        }

        /**
         * Tries each key in the order rows, data, Data, first as an array, then as an object, then
         * as any value. It returns null only if none gives data.
         */
        private Object getDataObject(JSONObject jsonObject) {
            // An array found under a key decides the result: empty counts as no data
            JSONArray array = getJSONArray(jsonObject, "rows");
            if (array != null) {
                return getJSONArray(array);
            }
            array = getJSONArray(jsonObject, "data");
            if (array != null) {
                return getJSONArray(array);
            }
            array = getJSONArray(jsonObject, "Data");
            if (array != null) {
                return getJSONArray(array);
            }

            // Reached only when none of the three keys holds an array, so an object or a plain
            // value under any key counts as data.
            Object result = getJSONObject(jsonObject, "rows");
            if (result == null) {
                result = getJSONObject(jsonObject, "data");
            }
            if (result == null) {
                result = getJSONObject(jsonObject, "Data");
            }

            if (result == null) {
                result = getObject(jsonObject, "rows");
            }
            if (result == null) {
                result = getObject(jsonObject, "data");
            }
            if (result == null) {
                result = getObject(jsonObject, "Data");
            }

            return result;
        }

        private String getString(JSONObject jsonObject, String key) {
            try {
                return jsonObject.getString(key);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Returns -1 for a missing key or a value that cannot be read as an int. getCodeObject
         * relies on this marker.
         */
        private int getInteger(JSONObject jsonObject, String key) {
            try {
                return jsonObject.getInt(key);
            } catch (Exception e) {
                return -1;
            }
        }

        /**
         * Maps an empty array to null, which getDataObject treats as no data.
         */
        private JSONArray getJSONArray(JSONArray jsonArray) {
            if (jsonArray != null && jsonArray.length() > 0) {
                return jsonArray;
            }
            return null;
        }

        private JSONArray getJSONArray(JSONObject jsonObject, String key) {
            try {
                return jsonObject.getJSONArray(key);
            } catch (Exception e) {
                return null;
            }
        }

        private JSONObject getJSONObject(JSONObject jsonObject, String key) {
            try {
                return jsonObject.getJSONObject(key);
            } catch (Exception e) {
                return null;
            }
        }

        private Object getObject(JSONObject jsonObject, String key) {
            try {
                return jsonObject.get(key);
            } catch (Exception e) {
                return null;
            }
        }

    }
}
