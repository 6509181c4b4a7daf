/*
 * Builds an API through BaseServiceClient and captures standard output to see what its interceptor
 * prints, switching debug mode off for the second call and back on afterwards. The expected codes
 * are 200 for prefix demo and 300 for prefix nobody.
 */
package com.galrerel.android.base.net;

import com.galrerel.android.base.data.result.ResultEntity;
import com.galrerel.foursituation.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseServiceClientTest extends AppTestSupport {

    interface Api {
        @POST("login/PlatformVerify")
        Observable<ResultEntity<Object>> verify(@Query("Prefix") String prefix, @Query("ids") String ids,
                                                @Query("note") String note);
    }

    /** Query values reach the server unchanged; in debug mode the header interceptor logs them as JSON. */
    @Test
    public void requestsPassThroughAndDebugModeLogsQuery() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush makes each printed line reach the buffer before the assertions read it.
        System.setOut(new PrintStream(log, true));
        try {
            Api api = BaseServiceClient.getInstance().provideServiceApi(Api.class, "http://platform.example/");
            // blockingFirst waits for the first emission, so the call completes before the checks
            // run.
            ResultEntity<Object> found = api.verify("demo", "[1,2]", "").blockingFirst();
            assertEquals(200, found.getCode());
            assertNotNull(found.getData());
            // The logged JSON shows ids as the array [1,2], not a quoted string, and keeps the
            // empty note as "".
            assertTrue(log.toString().contains("intercept request:{\"Prefix\":\"demo\",\"ids\":[1,2],\"note\":\"\"}"));

            BaseServiceClient.setDebugMode(false);
            // Clears output from the first call so the check below sees only the second.
            log.reset();
            assertEquals(300, api.verify("nobody", "x", "y").blockingFirst().getCode());
            assertFalse(log.toString().contains("intercept request:"));
        } finally {
            // Restored in finally so a failed assertion still leaves debug mode and System.out as
            // other tests expect.
            BaseServiceClient.setDebugMode(true);
            System.setOut(out);
        }
    }
}
