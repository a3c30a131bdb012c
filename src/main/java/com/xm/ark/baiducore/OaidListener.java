/*
 * A single callback object handed to the MIIT mdid SDK, which reports whether an OAID device
 * identifier is supported and gives a supplier for it. The private constructor keeps instance the
 * only object.
 */
package com.xm.ark.baiducore;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.quavafen.callshow.StringDecoder;

public final class OaidListener implements IIdentifierListener {
    public final static OaidListener instance = new OaidListener();

    private OaidListener() {
    }

    @Override
    public final void OnSupport(boolean isSupport, IdSupplier oaidSupplier) {
        int index = baiduSource.initialIndex;
        // The supplier can be null, so it is checked before getOAID is called; the returned OAID
        // is not stored.
        if (null != oaidSupplier) {
            oaidSupplier.getOAID();
            StringDecoder.decode("");
        }
    }
}
