/*
 * Mirrors a three-level JSON reply: key at the top, then data.code, then data.data.accessToken.
 * Reaching the token means checking each level for null, since Gson leaves absent objects null.
 */
package com.ixvitix.farmerlookup.library.model.bean;

import android.support.annotation.Keep;

/**
 * 萤石令牌：key 为 appKey，data 为萤石接口的回执
 */
@Keep
public class TokenBean {

    private String key;
    private DataBean data;

    public String getKey() {
        return key;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Shrinkers treat nested classes as classes of their own, so each carries its own Keep.
     */
    @Keep
    public static class DataBean {

        private String code;//"200" 为成功
        private TokenDataBean data;

        public String getCode() {
            return code;
        }

        public TokenDataBean getData() {
            return data;
        }
    }

    @Keep
    public static class TokenDataBean {

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
