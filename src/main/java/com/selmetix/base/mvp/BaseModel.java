package com.selmetix.base.mvp;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of every request: {"code": int, "message": str, "result": X}.
 * Code 0 is success; 1001 and 4001 mean the login is no longer valid.
 */
public class BaseModel<T> {

    @SerializedName("code")
    private int errcode;
    @SerializedName("message")
    private String errmsg;
    @SerializedName("result")
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
