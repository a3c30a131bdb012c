/*
 * Callback that receives a position type together with an eCPM value.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.global.AdPositionType;

public interface EcpmCallback {

    void onEcpmReported(@AdPositionType int positionType, double ecpm);
}
