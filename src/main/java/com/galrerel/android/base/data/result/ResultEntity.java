/*
 * A Gson-mapped API envelope holding a result code, a message and a payload. @Keep stops shrinking
 * tools from renaming the fields that Gson fills by reflection.
 */
package com.galrerel.android.base.data.result;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回结果：{Code, Msg, Data}(也接受小写键，列表接口的 rows)
 */
@Keep
public class ResultEntity<T> {

    @SerializedName(value = "Code", alternate = {"code"})
    private int code;

    @SerializedName(value = "Msg", alternate = {"msg"})
    private String msg;

    /**
     * Keys absent from the JSON leave code at 0 and msg and data null.
     */
    @SerializedName(value = "Data", alternate = {"data", "rows"})
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
