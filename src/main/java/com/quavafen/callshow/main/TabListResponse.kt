/*
 * Adapts a network response into the tab-list callbacks used by MainViewModel. A non-null payload
 * is serialized to JSON, cached through UrlCache and parsed back into MainTabBean objects; a null
 * payload falls back to the cached JSON. The failure callback runs with a decoded message when
 * neither source yields a list or the request fails.
 */
package com.quavafen.callshow.main

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import com.obraren.tool.network.response.IResponse

class TabListResponse(
    private val successCallback: (List<MainTabBean>) -> Unit,
    private val failureCallback: (String) -> Unit,
) : IResponse<Any> {
    override fun onSuccess(data: Any?) {
        // The cast is unchecked, so element types are not verified here.
        var result = data as List<MainTabBean>?
        if (result != null) {
            val jsonString = JSON.toJSONString(result)
            UrlCache.saveUrl(jsonString)
            // Parsing the freshly serialized JSON yields MainTabBean objects whatever element type
            // the payload actually held.
            result = JSON.parseArray(jsonString, MainTabBean::class.java)
        } else {
            // An empty cache leaves result null, which leads to the failure callback.
            if (!TextUtils.isEmpty(UrlCache.getSavedUrl())) {
                result = JSON.parseArray(UrlCache.getSavedUrl(), MainTabBean::class.java)
            }
        }
        return if (result == null) {
            failureCallback(StringDecoder.decode(""))
        } else {
            successCallback(result)
        }
    }

    /**
     * The error code and message are dropped; the caller only sees the decoded message.
     */
    override fun onFailure(code: String?, message: String?) {
        failureCallback(StringDecoder.decode(""))
    }
}
