/*
 * Adapts a Volley error callback to PositionConfigController. It stores the controller, position
 * ID, product ID and caller's listener when the request is built. On failure it passes them with
 * the error to onPositionConfigError, which can fall back to a cached config.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;

public final class PositionConfigErrorListener implements Response.ErrorListener {
    public final PositionConfigController controller;
    public final String adPosId;
    public final String adProductId;
    public final PositionConfigListener listener;

    public PositionConfigErrorListener(PositionConfigController controller, String adPosId, String adProductId, PositionConfigListener listener) {
        this.controller = controller;
        this.adPosId = adPosId;
        this.adProductId = adProductId;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The position ID goes before the product ID, matching the parameter order of
        // onPositionConfigError.
        controller.onPositionConfigError(adPosId, adProductId, listener, error);
    }
}
