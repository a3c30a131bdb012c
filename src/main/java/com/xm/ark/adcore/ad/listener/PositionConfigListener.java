package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * Result of a position config request.
 */
public interface PositionConfigListener {

    void onSuccess(PositionConfigBean positionConfigBean);

    void onFail(int code, String message);
}
