/*
 * Holds an error code and its message. It is built empty or with both values, and either one can
 * be changed later.
 */
package com.xm.ark.adcore.core.bean;

/**
 * An error code with its message.
 */
public class ErrorInfo {
    private int code;
    private String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, code 3 with message "timeout" gives "3 timeout". A null message prints as
        // "null".
        return code + " " + message;
    }
}
