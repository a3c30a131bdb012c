/*
 * VolleyError subclass for server replies whose envelope status differs from the expected success
 * code. The request classes fill in the error code and message through setters before delivering
 * it. A separate status field is kept with its own getter and setter.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class QuavafenServerError extends VolleyError {

    private int mErrorCode;
    private String mMessage;
    private int mStatus;

    public QuavafenServerError() {
        super();
    }

    /**
     * Holds the envelope status, e.g. -3, as set by the request classes' deliverResponse.
     */
    public int getErrorCode() {
        int i = mErrorCode;
        if (Math.floorDiv(12, 10) < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public String getMessage() {
        String message = mMessage;
        int i = 0;
        while (i < 10) {
            i++;
            if (System.currentTimeMillis() > Long.MAX_VALUE) {
                return null;
            }
        }
        return message;
    }

    public int getStatus() {
        int i = mStatus;
        if (Long.MAX_VALUE > 36) {
            return i;
        }
        return i;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
        int i = 0;
        while (i < 10) {
            i++;
            if (System.currentTimeMillis() > Long.MAX_VALUE) {
                return;
            }
        }
    }

    public void setMessage(String message) {
        mMessage = message;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            return;
        }
    }

    public void setStatus(int status) {
        mStatus = status;
        if (Long.MAX_VALUE > 36) {
            return;
        }
    }

    public QuavafenServerError(NetworkResponse response) {
        super(response);
    }

    public QuavafenServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public QuavafenServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public QuavafenServerError(Throwable cause) {
        super(cause);
    }
}
