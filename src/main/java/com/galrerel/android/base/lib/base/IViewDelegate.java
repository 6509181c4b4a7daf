package com.galrerel.android.base.lib.base;

import android.support.annotation.Keep;
import android.view.View;

import com.galrerel.android.base.lib.base.fragment.BasicFragment;

/**
 * Lookups are keyed by a string identifier chosen by the caller.
 */
@Keep
public interface IViewDelegate {

    /**
     * 根据标识获取 View
     *
     * @param unique
     * @return
     */
    View getView(String unique);

    /**
     * 根据标识获取 Fragment
     *
     * @param unique
     * @return
     */
    BasicFragment getFragment(String unique);
}
