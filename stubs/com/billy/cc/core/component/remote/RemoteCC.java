// Stand-in for the CC component bus library (com.billy.cc.core.component), not served by any registry:
// written from this project's calls.
package com.billy.cc.core.component.remote;

import com.billy.cc.core.component.CC;

import java.io.Serializable;

/**
 * The action and id of a call (the id names the component), carried in an Intent extra to the
 * activity a component starts.
 */
public class RemoteCC implements Serializable {
    private final String actionName;
    private final String callId;

    public RemoteCC(CC cc) {
        actionName = cc.getActionName();
        callId = cc.getCallId();
    }
}
