package com.xm.ark.base.services.function.common;

/**
 * A failed call's code and message.
 */
public class CommonResp {

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** A failed request as a CommonResp: the server's own code and message, else -1 and the error's message. */
    public static CommonResp dealByVolleyError(com.android.volley.VolleyError error) {
        if (error instanceof com.xm.ark.base.net.QuavafenServerError) {
            com.xm.ark.base.net.QuavafenServerError serverError = (com.xm.ark.base.net.QuavafenServerError) error;
            return new CommonResp(serverError.getErrorCode(), serverError.getMessage());
        }
        return new CommonResp(-1, error == null ? null : error.getMessage());
    }
}
