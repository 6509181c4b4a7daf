/*
 * Checks how MyConsumer and the static helpers of BaseConsumer sort a ResultEntity into success or
 * a coded result. Replies are parsed from JSON with JsonUtil in two key styles, lowercase (code,
 * msg, rows) and capitalised (Code, Msg, Data). The results show that either style fills the same
 * entity fields.
 */
package com.ixvitix.farmerlookup.library.consumer;

import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.android.base.lib.interfaces.KvCallback;
import com.google.gson.reflect.TypeToken;
import com.ixvitix.farmerlookup.library.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyConsumerTest {

    /**
     * Parses a reply with the library's own JSON helper into an entity with a String payload, the
     * form the consumers receive.
     */
    private static ResultEntity<String> entity(String json) {
        return JsonUtil.fromJson(json, new TypeToken<ResultEntity<String>>() {
        });
    }

    /** Only code 200 is success; other codes keep the server's code and message; no reply is -2 (-1 for the static form). */
    @Test
    public void codesSplitIntoSuccessAndResult() {
        List<String> calls = new ArrayList<>();
        MyConsumer<String> consumer = new MyConsumer<String>() {
            @Override
            public void onSuccess(String msg, String data) {
                calls.add("ok:" + data);
            }

            @Override
            public void onResult(int code, String msg) {
                calls.add(code + ":" + msg);
            }
        };
        ResultEntity<String> ok = entity("{\"code\":200,\"msg\":\"Success\",\"rows\":\"x\"}");
        consumer.accept(ok);
        consumer.accept(entity("{\"Code\":201,\"Msg\":\"已受理\",\"Data\":\"y\"}"));
        consumer.accept(null);
        // Each accept call adds exactly one entry, so the list also shows that no reply reached
        // both callbacks.
        assertEquals(Arrays.asList("ok:x", "201:已受理", "-2:null"), calls);

        List<String> kv = new ArrayList<>();
        KvCallback<String, String> callback = new KvCallback<String, String>() {
            @Override
            public void onSuccess(String s) {
                kv.add("ok:" + s);
            }

            @Override
            public void onResult(int code, String s) {
                kv.add(code + ":" + s);
            }
        };
        // The static form passes only the data to onSuccess, so the success entry reads ok:x
        // without the message.
        BaseConsumer.getDataResultMsg(ok, callback);
        BaseConsumer.getDataResultMsg(null, callback);
        assertEquals(Arrays.asList("ok:x", "-1:null"), kv);
        assertTrue(BaseConsumer.getDataResultEnable(ok));
        // getDataResultEnable follows the same 200 rule: an entity holding only Code 500 is not
        // enabled.
        assertFalse(BaseConsumer.getDataResultEnable(entity("{\"Code\":500}")));
    }
}
