/*
 * The result of a WeChat payment: success, or failure with a code and a message.
 */
package com.xm.ark.base.beans.wx;

public interface IWXPayCallBack {

    void paySuccess();

    void payFail(int code, String msg);
}
