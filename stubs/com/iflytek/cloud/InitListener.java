// Plain stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by any registry and native
// in the real SDK: written from this project's calls. No speech engine is installed here.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
