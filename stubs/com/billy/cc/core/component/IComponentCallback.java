// Stand-in for the CC component bus library (com.billy.cc.core.component), not served by any registry:
// written from this project's calls.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
