/*
 * Envelope of an API reply: a status code, a message and a payload of type T, built by FastJson
 * through the no-arg constructor and setters.
 */
package com.zalvora.doctor.net;

/**
 * 接口返回: code 8 (or 3) success, 6 token invalid, 5 WeChat not bound.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
