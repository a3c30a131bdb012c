/*
 * Wraps a server refusal as a Volley error whose message goes to the superclass; code, errorCode
 * and toastMsg are set afterwards, and only code can be read back here.
 */
package com.obraren.tool.network.volley;

import com.android.volley.VolleyError;

/**
 * 服务器已应答但未返回成功标记时的错误
 */
public class CommonServerError extends VolleyError {

    private int code;
    private int errorCode;
    private String toastMsg;

    public CommonServerError(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
