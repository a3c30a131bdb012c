/*
 * String constants, each produced by StringDecoder.decode when the interface is first initialized.
 * Interface fields are implicitly public static final, so every implementing or referencing class
 * shares the same values. Being plain Strings, any of them can be returned from
 * BaseNetController.getFunName or passed as the serviceName argument of its getUrl.
 */
package com.xm.ark.base.net;

import com.quavafen.callshow.StringDecoder;

public interface IServerFunName {
    String MAIN_SERVICE = StringDecoder.decode("");
    String NEWS_SERVICE = StringDecoder.decode("");
    String SHENCE_SERVICE = StringDecoder.decode("");
    String CONFIG_SERVICE = StringDecoder.decode("");
    String ADP_SERVICE = StringDecoder.decode("");
    String ADP_ASSIST_SERVICE = StringDecoder.decode("");
    String ACTIVITY = StringDecoder.decode("");
    String OPEN_SERVICE = StringDecoder.decode("");
    String CURRENCY_SERVICE = StringDecoder.decode("");
    String ACCOUNT_SERVICE = StringDecoder.decode("");

    /**
     * The COMMERCE_ constants form a second group alongside the ones above and are built the same
     * way.
     */
    String COMMERCE_SDK_SERVICE = StringDecoder.decode("");
    String COMMERCE_COMMON_SERVICE = StringDecoder.decode("");
    String COMMERCE_ATTRIBUTION_SERVICE = StringDecoder.decode("");
    String COMMERCE_DISTRIBUTED_SERVICE = StringDecoder.decode("");
    String COMMERCE_PAY_SERVICE = StringDecoder.decode("");
    String COMMERCE_SHENCE_SERVICE = StringDecoder.decode("");
    String COMMERCE_COIN_SERVICE = StringDecoder.decode("");
    String COMMERCE_OPEN_SERVICE = StringDecoder.decode("");
    String COMMERCE_CONTENT_SERVICE = StringDecoder.decode("");

    String COMMERCE_XMUSTANG_SERVICE = StringDecoder.decode("");
    String COMMERCE_DATA_SERVICE = StringDecoder.decode("");

    String COMMERCE_LINK_SERVICE = StringDecoder.decode("");

}
