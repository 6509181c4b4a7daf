package com.ixvitix.farmerlookup.library;

import com.galrerel.android.base.lib.interfaces.GenericCallback;
import com.galrerel.foursituation.AppTestSupport;
import com.ixvitix.farmerlookup.library.model.storage.ConfigStorage;

import java.util.function.Consumer;

/**
 * Base of the tests that call the farmerlookup library as its callers do, against the backend stand-in.
 */
public abstract class LibraryTestSupport extends AppTestSupport {

    /** Keeps what the library handed to a callback. */
    public static class Result<T> implements GenericCallback<T> {
        public T value;
        public Integer code;
        public Throwable error;
        /**
         * This is volatile because the callback may run on another thread while waitFor reads it
         * from the test thread.
         */
        public volatile boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onResult(int code, Throwable throwable) {
            this.code = code;
            error = throwable;
            done = true;
        }
    }

    /** Makes the call with a fresh callback and runs the main looper until the callback has been called. */
    public static <T> Result<T> await(String what, Consumer<Result<T>> call) {
        Result<T> result = new Result<>();
        call.accept(result);
        // The call may complete on the main looper, so waitFor must run it; a blocking wait would
        // hang.
        waitFor(what, () -> result.done);
        return result;
    }

    /** The user host a caller saves after the company check: the stand-in's demo company. */
    public static void useDemoHost() {
        // Calls that go to the company's host read this saved host, so it must be set before them.
        ConfigStorage.saveUserHost("demo.sq.example");
    }
}
