/*
 * Runs the app's OkHttp client from ServiceClient with one more interceptor appended at the end of
 * its chain, which answers every call itself with a fixed 200 JSON body, so the test reads back
 * exactly what the interceptors already on the client make of that reply. received returns the
 * rewritten body text and entity parses it with Gson. Each test pairs paths and bodies that must
 * be rewritten with ones that must pass through byte for byte.
 */
package com.galrerel.foursituation.model.server;

import com.google.gson.GsonBuilder;
import com.galrerel.android.base.data.result.ResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

/** The response rewriting of the app client's interceptors and how the results read as ResultEntity. */
@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {

    /** The body the app receives when the server answers {@code body} to a call of {@code path}. */
    private static String received(String path, String body) throws IOException {
        // newBuilder keeps the configured client's interceptors, and the added one is last in the
        // chain, so it answers in place of the server and no request leaves the test.
        OkHttpClient client = ServiceClient.getInstance().provideOkHttpClient().newBuilder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build())
                .build();
        // The host is never contacted; only the path and query decide which rewrite, if any,
        // applies.
        Request request = new Request.Builder().url("http://platform.example" + path)
                .post(RequestBody.create(null, new byte[0])).build();
        // try-with-resources closes the response after string() has read the whole body.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Parsing into the raw ResultEntity class gives Data no type, so JSON objects come back as
     * Maps, arrays as Lists and numbers as Doubles, which is why CS_ID compares with 3.0.
     */
    private static ResultEntity<?> entity(String json) {
        return new GsonBuilder().setLenient().create().fromJson(json, ResultEntity.class);
    }

    /** Capture settings come as JSONP: the result object is unwrapped, losing every parenthesis on the way. */
    @Test
    public void captureJsonpIsUnwrapped() throws IOException {
        // The JSONP wraps the result object in parentheses and a "result" key, and the Msg itself
        // holds parentheses.
        String jsonp = "({\"result\":{\"Code\":200,\"Msg\":\"保存(成功)\",\"Data\":{\"CS_ID\":3}}})";
        ResultEntity<?> saved = entity(received("/CaptureSetting/SaveCaptureSet_JsonP", jsonp));
        assertEquals(200, saved.getCode());
        // "保存(成功)" reads as "保存成功": parentheses inside values are stripped too, not only the outer
        // wrapper.
        assertEquals("保存成功", saved.getMsg());
        assertEquals(3.0, ((Map<?, ?>) saved.getData()).get("CS_ID"));
        // A query string on a capture path still gets the unwrapping.
        assertEquals(200, entity(received("/CaptureSetting/GetCaptureMode_JsonP?CamKey=k", jsonp)).getCode());

        String plain = "{\"Code\":500,\"Msg\":\"(忙)\"}";
        // A plain object on a capture path comes back unchanged, parentheses in Msg included.
        assertEquals(plain, received("/CaptureSetting/GetCaptureMode_JsonP", plain));
        // JSONP on a path outside CaptureSetting is left alone.
        assertEquals(jsonp, received("/NTT_Capture/GetCaptureList", jsonp));
    }

    /** Sensor history comes as {total, rows}: it gains code 200; a reply without rows or with a Msg object stays. */
    @Test
    public void chartRowsGainSuccessCode() throws IOException {
        // The {total, rows} reply gains Code 200 and Msg "Success", and its rows become Data: one
        // row gives a list of size 1.
        ResultEntity<?> rows = entity(received("/IOT_Data/GetIDList?IDList=11", "{\"total\":1,\"rows\":[{\"ID_Value\":2}]}"));
        assertEquals(200, rows.getCode());
        assertEquals("Success", rows.getMsg());
        assertEquals(1, ((List<?>) rows.getData()).size());

        // Without a rows key the body comes back unchanged.
        assertEquals("{\"total\":0}", received("/IOT_Data/GetIDList", "{\"total\":0}"));
        String msgObject = "{\"Msg\":{\"text\":\"x\"},\"rows\":[]}";
        assertEquals(msgObject, received("/IOT_Data/GetIDList", msgObject));
        // On a path outside IOT_Data the body isn't rewritten, so it carries no Code and getCode
        // reads 0.
        assertEquals(0, entity(received("/Equipment/GetFieldList", "{\"total\":1,\"rows\":[]}")).getCode());
    }

    /** A receiver list answered with code 200 but no payload becomes a failure; anything else stays. */
    @Test
    public void emptyReceiverListIsAFailure() throws IOException {
        // A lower-case code of 200 with an empty rows array turns into Code 500 and Msg "Failure".
        ResultEntity<?> empty = entity(received("/WarnMan/GetWarnManList", "{\"code\":200,\"rows\":[]}"));
        assertEquals(500, empty.getCode());
        assertEquals("Failure", empty.getMsg());
        // A 200 reply with no Data at all fails the same way.
        assertEquals(500, entity(received("/WarnMan/GetWarnManList", "{\"Code\":200,\"Msg\":\"Success\"}")).getCode());

        String one = "{\"Code\":200,\"Msg\":\"Success\",\"Data\":[{\"WM_ID\":1}]}";
        // A receiver list holding one entry is returned unchanged.
        assertEquals(one, received("/WarnMan/GetWarnManList", one));
        String refused = "{\"Code\":401,\"Msg\":\"未登录\",\"Data\":[]}";
        // A non-200 code with an empty Data passes through as sent.
        assertEquals(refused, received("/WarnMan/GetWarnManList", refused));
        String empty2 = "{\"Code\":200,\"Msg\":\"Success\",\"Data\":[]}";
        // The same empty 200 reply on another path is not turned into a failure.
        assertEquals(empty2, received("/WarnRecord/GetWarnRecord", empty2));
    }
}
