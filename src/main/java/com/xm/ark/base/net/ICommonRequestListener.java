/*
 * The answer to a request: the parsed data on success, or an error message.
 */
package com.xm.ark.base.net;

public interface ICommonRequestListener<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
