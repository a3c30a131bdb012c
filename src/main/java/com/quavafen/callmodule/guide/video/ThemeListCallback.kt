/*
 * Turns a network response into a list of ThemeData for a callback. A failure, or a payload that
 * parses to no ThemeList, yields an empty list. A parsed ThemeList first advances the view model's
 * pageIndex and then delivers its list.
 */
package com.quavafen.callmodule.guide.video

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class ThemeListCallback internal constructor(
    private val viewModel: NewUserVideoViewModel,
    private val callback: ((List<ThemeData>) -> Unit)
) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        callback.invoke(mutableListOf())
    }

    override fun onSuccess(t: Any?) {
        val jsonStr = EncodeUtils.decryptByPublic(t.toString())
        var themeList: ThemeList? =
            JSON.parseObject(
                URLDecoder.decode(
                    jsonStr,
                    StringDecoder.decode("")
                ), ThemeList::class.java
            )
        if (themeList != null) {
            // pageIndex goes up only when parsing gives a ThemeList. A ThemeList whose list is
            // null still counts, and it is delivered as an empty list.
            viewModel.pageIndex++
            callback.invoke(themeList.list.orEmpty())
        } else {
            callback.invoke(mutableListOf())
        }
    }
}
