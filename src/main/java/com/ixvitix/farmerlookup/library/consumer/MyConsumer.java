/*
 * Supplies the routing step for consumers: onAccept records the entity and passes it to
 * getDataResult. Subclasses then only implement onResult and onSuccess.
 */
package com.ixvitix.farmerlookup.library.consumer;

import com.galrerel.android.base.data.result.ResultEntity;

public abstract class MyConsumer<T> extends BaseConsumer<T> {

    /**
     * This field is separate from BaseConsumer's field. The overridden accessors below read and
     * write only this one.
     */
    private ResultEntity<T> mResultEntity;

    public MyConsumer() {
        super();
    }

    @Override
    public void onAccept(ResultEntity<T> resultEntity) {
        setResultEntity(resultEntity);
        getDataResult(resultEntity);
    }

    @Override
    public ResultEntity<T> getResultEntity() {
        return mResultEntity;
    }

    @Override
    public void setResultEntity(ResultEntity<T> mResultEntity) {
        this.mResultEntity = mResultEntity;
    }
}
