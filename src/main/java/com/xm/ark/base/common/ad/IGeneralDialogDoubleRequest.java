package com.xm.ark.base.common.ad;

/**
 * The request that doubles the reward shown in a winning dialog.
 */
public interface IGeneralDialogDoubleRequest {

    void doRequest(IDoubleListener listener);
}
