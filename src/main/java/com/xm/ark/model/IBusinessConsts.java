/*
 * Declares one shared string constant, decoded once at interface initialization.
 */
package com.xm.ark.model;

import com.quavafen.callshow.StringDecoder;

public interface IBusinessConsts {

    /**
     * 返回路由 key 值
     */
    String KEY_BACK_ROUTE = StringDecoder.decode("");

}
