package com.telnono.common.http;

/**
 * An error answer of the server: its message and status code.
 */
public class ApiException extends Exception {
    private final String msg;
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
