package com.xm.ark.base.common.ad;

/**
 * Answer of a request to double a reward.
 */
public interface IDoubleListener {

    void onSuccess(int reward);

    void onFail(String msg);
}
