/*
 * A MyConsumer for responses whose data is an untyped Object. Its onAccept just defers to
 * MyConsumer's routing.
 */
package com.ixvitix.farmerlookup.library.consumer;

import com.galrerel.android.base.data.result.ResultEntity;

public abstract class MsgConsumer extends MyConsumer<Object> {

    public MsgConsumer() {
        super();
    }

    @Override
    public void onAccept(ResultEntity<Object> resultEntity) {
        super.onAccept(resultEntity);
    }
}
