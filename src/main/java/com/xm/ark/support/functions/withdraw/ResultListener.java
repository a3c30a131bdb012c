package com.xm.ark.support.functions.withdraw;

/**
 * The answer of a withdrawal request (WithdrawOutsideController).
 */
public interface ResultListener<T> {
    void onResult(T result);
}
