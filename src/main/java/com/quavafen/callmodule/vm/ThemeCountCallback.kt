/*
 * Copies two integers from a JSON response into KvStore and ignores failures, so the stored values
 * stay as they were.
 */
package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSONObject
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.KvStore

internal class ThemeCountCallback : IResponse<Any> {
    override fun onSuccess(o: Any?) {
        (o as JSONObject?).also {
            val data1 = it?.getInteger(StringDecoder.decode(""))
            val data2 = it?.getInteger(StringDecoder.decode(""))
            KvStore.putInt(StringDecoder.decode(""), data2);
            KvStore.putInt(StringDecoder.decode(""), data1);
        }
    }

    override fun onFailure(code: String?, msg: String?) {
    }

}
