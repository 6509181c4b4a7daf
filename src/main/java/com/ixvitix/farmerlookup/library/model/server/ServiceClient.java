/*
 * Builds the Retrofit service for the farm platform and the OkHttp client beneath it, and reshapes
 * JSON replies before callers see them. getBaseUrl picks the user's host from Session, then
 * preferences, then a fixed platform default. provideServiceApi builds a fresh client and Retrofit
 * instance on every call, so a changed host takes effect on the next call. Each response-rewriting
 * interceptor extends ResponseBodyInterceptor, which buffers and decodes the body once. Its
 * subclass then either returns a copy with a rebuilt body or the original response.
 */
package com.ixvitix.farmerlookup.library.model.server;

import android.text.TextUtils;

import com.ixvitix.farmerlookup.library.global.ReturnCode;
import com.ixvitix.farmerlookup.library.model.storage.ConfigStorage;
import com.ixvitix.farmerlookup.library.model.storage.Session;
import com.ixvitix.farmerlookup.library.util.PrefUtil;
import com.galrerel.android.base.net.BaseServiceClient;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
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

public class ServiceClient extends BaseServiceClient {

    private static ServiceClient sServiceClient = null;

    private ServiceClient() {
    }

    /**
     * Lazily creates the single shared instance, taking the class lock only while the field is
     * still null.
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
        // A non-empty stored host wins, so the same build can target a per-company server;
        // otherwise the platform default is used.
        String userHost = getUserHost();
        if (!TextUtils.isEmpty(userHost)) {
            return "http://" + userHost + "/";
        }
        return "http://plat.agri-cloud.example/";
    }

    /**
     * Falls back from the in-memory Session to the persisted preference, and writes the value back
     * through ConfigStorage.saveUserHost so later calls skip the preference read; that also sets
     * the company ID.
     */
    private static String getUserHost() {
        String userHost = Session.getInstance().getUserHost();
        if (!TextUtils.isEmpty(userHost)) {
            return userHost;
        } else {
            userHost = PrefUtil.getString("NTT_USER_HOST", "");
            ConfigStorage.saveUserHost(userHost);
            return userHost;
        }
    }

    public ServiceApi provideServiceApi() {
        // The base URL is read at call time rather than cached, so callers must fetch a new
        // ServiceApi after the host changes.
        return provideServiceApi(getBaseUrl(), provideOkHttpClient());
    }

    private ServiceApi provideServiceApi(String baseUrl, OkHttpClient okHttpClient) {
        return createServiceFrom(getRetrofit(baseUrl, okHttpClient), ServiceApi.class);
    }

    @Override
    protected OkHttpClient provideOkHttpClient() {
        // OkHttp runs application interceptors in the order added for the request and in reverse
        // for the response. So the device-control rewrite runs first on the reply, then sensor
        // list, then device info, then logging, which logs the rewritten body. The return-code fix
        // runs last on the fully reshaped JSON. Both network interceptors run closer to the wire
        // than all of these.
        return getUnsafeOkHttpClientInstance()
                .newBuilder()
                .addInterceptor(new HandleReturnCodeInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(getLevel()))
                .addInterceptor(new HandleDeviceInfoInterceptor())
                .addInterceptor(new HandleSensorListInterceptor())
                .addInterceptor(new HandleDeviceControlInterceptor())
                .addNetworkInterceptor(new HeaderInterceptors())
                .addNetworkInterceptor(new RestInterceptors())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /*
     *  读取响应体文本并交给子类处理
     */
    public abstract class ResponseBodyInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            String url = request.url().toString();
            Response response = chain.proceed(request);

            final ResponseBody responseBody = response.body();
            if (responseBody != null) {
                long contentLength = responseBody.contentLength();
                BufferedSource source = responseBody.source();
                // Loads the whole body into the source's buffer without consuming it, so the
                // original response can still be read downstream if the subclass returns it
                // unchanged.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                if ("gzip".equals(response.headers().get("Content-Encoding"))) {
                    // Decompresses a clone so the raw gzip bytes stay in the original buffer; the
                    // local variable then points at the inflated copy.
                    GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
                MediaType contentType = responseBody.contentType();
                Charset UTF8 = Charset.forName("UTF-8");
                // Uses the declared charset when the content type names one, else UTF-8.
                Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8) == null ? UTF8 : contentType.charset(UTF8);
                // contentLength is -1 when the length is unknown, so only an explicit zero length
                // skips the hook.
                if (charset != null && contentLength != 0) {
                    return intercept(response, url, buffer.clone().readString(charset));
                }
            }
            return response;
        }

        /**
         * Subclasses return either the same response or a copy carrying a rewritten body; the text
         * is always read from a clone.
         */
        abstract Response intercept(Response response, String url, String json);
    }

    /*
     *  处理控制返回值
     */
    class HandleDeviceControlInterceptor extends ResponseBodyInterceptor {
        HandleDeviceControlInterceptor() {
            super();
        }

        @Override
        Response intercept(Response response, String url, String bodyString) {
            // The do/while(false) block acts as a labelled exit: each break falls through to
            // returning the unmodified response.
            do {
                if (url == null) {
                    break;
                }
                // Only the switch-control endpoint on the default platform host is rewritten;
                // requests to a per-user host with the same path are left alone.
                if (!url.startsWith("http://plat.agri-cloud.example/Plc/SwitchPlc")) {
                    break;
                }

                try {
                    JSONObject responseResultJson = new JSONObject(bodyString);
                    String msgResult = null;
                    try {
                        // getString throws when the key is absent, so the empty catch just leaves
                        // msgResult null.
                        msgResult = responseResultJson.getString("msg");
                    } catch (JSONException e) {
                    }
                    if (TextUtils.isEmpty(msgResult)) {
                        // Copies the "data" value into "msg" so callers can read the result text
                        // from one place. If "data" is also missing, get throws and the outer
                        // catch returns the original response.
                        responseResultJson.put("msg", responseResultJson.get("data"));
                    }

                    if (response.body() != null) {
                        MediaType contentType = response.body().contentType();
                        String responseBodyString = responseResultJson.toString();
                        ResponseBody body = ResponseBody.create(contentType, responseBodyString);
                        return response.newBuilder().body(body).build();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (false);
            return response;
        }
    }

    /*
     *  处理传感器值
     */
    class HandleSensorListInterceptor extends ResponseBodyInterceptor {
        HandleSensorListInterceptor() {
            super();
        }

        @Override
        Response intercept(Response response, String url, String bodyString) {
            do {
                if (url == null) {
                    break;
                }
                if (!url.contains("Device/GetSensorEquipmentList")) {
                    break;
                }

                // Flattens a grouped list: "Data" holding [{list:[a,b]},{list:[c]}] becomes
                // "Data":[a,b,c], and "Code" and "Msg" are set to the success values.
                try {
                    List<JSONObject> dataJson = new ArrayList<>();
                    JSONObject responseResultJson = new JSONObject(bodyString);
                    // A missing or non-array "Data" throws here, which is caught and leaves the
                    // response unchanged.
                    JSONArray responseDataJson = responseResultJson.getJSONArray("Data");
                    if (responseDataJson == null) {
                        break;
                    }

                    if (responseDataJson.length() > 0) {
                        int len = responseDataJson.length();
                        for (int j = 0; j < len; j++) {
                            JSONObject object = responseDataJson.getJSONObject(j);
                            JSONArray list = object.getJSONArray("list");
                            int responseListSize = list.length();
                            for (int k = 0; k < responseListSize; k++) {
                                dataJson.add(list.getJSONObject(k));
                            }
                        }
                        responseResultJson.put("Code", ReturnCode.SUCCESS_INT);
                        responseResultJson.put("Msg", ReturnCode.SUCCESS_STRING);
                        responseResultJson.put("Data", new JSONArray(dataJson));
                    }

                    // With an empty "Data" array the body is only re-serialized, with no success
                    // code added.
                    String responseBodyString = responseResultJson.toString();
                    if (response.body() != null) {
                        MediaType contentType = response.body().contentType();
                        ResponseBody body = ResponseBody.create(contentType, responseBodyString);
                        return response.newBuilder().body(body).build();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (false);
            return response;
        }
    }

    /*
     *  处理返回值
     */
    class HandleDeviceInfoInterceptor extends ResponseBodyInterceptor {
        HandleDeviceInfoInterceptor() {
            super();
        }

        @Override
        Response intercept(Response response, String url, String bodyString) {
            try {
                do {
                    if (url == null) {
                        break;
                    }
                    if (!url.contains("/Device/GetEquipmentModel")) {
                        break;
                    }
                    if (bodyString == null) {
                        break;
                    }
                    // Only bodies wrapped in parentheses around a "result" object are handled;
                    // anything else breaks out unchanged.
                    if (!bodyString.startsWith("({\"result\":")) {
                        break;
                    }
                    if (!bodyString.endsWith("})")) {
                        break;
                    }

                    // Every parenthesis character is removed, not only the outer pair, before
                    // parsing.
                    String toBeJson2 = bodyString.replace("(", "").replace(")", "");
                    JSONObject responseResultJson2 = new JSONObject(toBeJson2);
                    // The inner "result" object replaces the whole body, so the outer wrapper is
                    // dropped from what callers receive.
                    responseResultJson2 = responseResultJson2.getJSONObject("result");
                    if (responseResultJson2 == null) {
                        break;
                    }

                    JSONArray rows = responseResultJson2.getJSONArray("rows");
                    String json;
                    // For {"result":{"rows":[r0,r1]}} the new body is
                    // {"rows":r0,"code":…,"msg":…}: only the first row survives, as an object
                    // rather than an array. Empty rows are passed through with no code added.
                    if (rows != null && rows.length() > 0) {
                        responseResultJson2.put("code", ReturnCode.SUCCESS_INT);
                        responseResultJson2.put("msg", ReturnCode.SUCCESS_STRING);
                        responseResultJson2.put("rows", rows.get(0));
                        json = responseResultJson2.toString();
                    } else {
                        json = responseResultJson2.toString();
                    }

                    if (response.body() != null) {
                        MediaType contentType = response.body().contentType();
                        ResponseBody body = ResponseBody.create(contentType, json);
                        return response.newBuilder().body(body).build();
                    }
                } while (false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }

    /*
     *  处理返回值中的code字段
     */
    class HandleReturnCodeInterceptor extends ResponseBodyInterceptor {
        HandleReturnCodeInterceptor() {
            super();
        }

        @Override
        Response intercept(Response response, String url, String bodyString) {
            try {
                JSONObject object = new JSONObject(bodyString);
                // Bodies that are not a JSON object throw while parsing and are returned unchanged
                // by the empty catch.
                Object code = getCodeObject(object);
                // Paged replies that carry a total count but no code field are marked successful
                // under "Code", so callers can treat them like coded replies. A reply with a code
                // keeps it as is.
                if (code == null) {
                    Object total = getTotalObject(object);
                    if (total != null) {
                        object.put("Code", ReturnCode.SUCCESS_INT);
                    }
                }

                if (response.body() != null) {
                    MediaType contentType = response.body().contentType();
                    String responseBodyString = object.toString();
                    ResponseBody body = ResponseBody.create(contentType, responseBodyString);
                    return response.newBuilder().body(body).build();
                }
            } catch (Exception e) {
            }
            return response;
        }

        private Object getCodeObject(JSONObject object) {
            // Checks the lowercase key before the capitalized one; the first non-null lookup wins.
            String code = getString(object, "code");
            return code == null ? getString(object, "Code") : code;
        }

        private Object getTotalObject(JSONObject object) {
            String code = getString(object, "total");
            return code == null ? getString(object, "Total") : code;
        }

        /**
         * Turns any lookup failure, such as a missing key, into null so the callers can chain
         * fallbacks.
         */
        private String getString(JSONObject object, String name) {
            try {
                return object.getString(name);
            } catch (Exception e) {
                return null;
            }
        }

        private Object getDataObject(JSONObject object) {
            // Searches "rows", then "data", then "Data"; for each key it tries an array, then an
            // object, then any value, and returns the first hit or null.
            Object data = getJSONArray(object, "rows");
            data = data == null ? getJSONObject(object, "rows") : data;
            data = data == null ? getObject(object, "rows") : data;

            data = data == null ? getJSONArray(object, "data") : data;
            data = data == null ? getJSONObject(object, "data") : data;
            data = data == null ? getObject(object, "data") : data;

            data = data == null ? getJSONArray(object, "Data") : data;
            data = data == null ? getJSONObject(object, "Data") : data;
            return data == null ? getObject(object, "Data") : data;
        }

        private Object getJSONArray(JSONObject object, String name) {
            try {
                return object.getJSONArray(name);
            } catch (Exception e) {
                return null;
            }
        }

        private Object getJSONObject(JSONObject object, String name) {
            try {
                return object.getJSONObject(name);
            } catch (Exception e) {
                return null;
            }
        }

        private Object getObject(JSONObject object, String name) {
            try {
                return object.get(name);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
