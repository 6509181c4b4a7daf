/*
 * Handles RxJava error callbacks. Each throwable goes to onError together with whether the network
 * is available, and when it is not, a long prompt is shown first.
 */
package com.ixvitix.farmerlookup.library.consumer;

import android.widget.Toast;

import com.ixvitix.farmerlookup.library.R;
import com.galrerel.android.base.lib.utils.NetworkUtil;
import com.ixvitix.farmerlookup.library.util.ToastUtil;

import io.reactivex.functions.Consumer;

public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        onError(throwable, checkNetwork());
    }

    /**
     * Showing the network-disabled prompt is a side effect of this check, and it happens once per
     * error, before onError runs.
     */
    private boolean checkNetwork() {
        boolean enable = NetworkUtil.isNetworkAvailable();
        if (!enable) {
            ToastUtil.showPrompt(R.string.network_disabled, Toast.LENGTH_LONG);
        }
        return enable;
    }

    public abstract void onError(final Throwable throwable, final boolean isNetEnable);
}
