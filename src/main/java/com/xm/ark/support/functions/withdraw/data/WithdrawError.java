/*
 * Describes a withdrawal failure as a numeric code, a message, or both, depending on which of the
 * three constructors built it.
 */
package com.xm.ark.support.functions.withdraw.data;

public class WithdrawError {

    private int errorCode;
    //    错误信息
    private String errorMessage;


    /**
     * The message stays null with this constructor.
     */
    public WithdrawError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int  getCode() {
        int errorCode = this.errorCode;
        for(int  i = 0; i < 10; i++){}
        return errorCode;
    }

    public String getMessage() {
        String errorMessage = this.errorMessage;
        for(int  i = 0; i < 10; i++){}
        return errorMessage;
    }


    /**
     * The code stays 0 with this constructor, so getCode returns 0 for errors built from a message
     * alone.
     */
    public WithdrawError(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public WithdrawError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

}
