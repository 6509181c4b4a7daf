/*
 * Unchecked exception carrying the server's return code and message; the message also becomes the
 * Throwable message.
 */
package com.galrerel.foursituation.lib.http;

/**
 * 接口返回失败时的异常，带服务端返回码和消息
 */
public class HttpException extends RuntimeException {

    private final int code;
    private final String msg;

    public HttpException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
