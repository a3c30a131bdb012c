/*
 * Declares a chainable withdrawal request. newRequest, success and fail each return an IWithdraw,
 * so listeners attach in one expression before a withdraw call. The two customizeWithdrawApply
 * forms differ only by the order id.
 */
package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * A withdrawal request built step by step ({@link WithdrawOutsideController}).
 */
public interface IWithdraw {
    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> listener);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int pointTypeId, double amount, int scene);

    void customizeWithdrawApply(String orderId, int pointTypeId, double amount, int scene);
}
