/*
 * Handles a further page of themes, parsed the same way as ThemeListCallback but never cached in
 * ThemeDao.
 */
package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse

import java.net.URLDecoder

internal class ThemeListPageCallback(private val model: ThemeShowViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        JSON.parseObject(
            URLDecoder.decode(
                EncodeUtils.decryptByPublic(t.toString()),
                StringDecoder.decode("")
            ), ThemeList::class.java
        )?.also {
            // A null or empty list means no more pages, so loading turns off and nothing is
            // posted.
            it.hasNext = !it.list.isNullOrEmpty()
            model.setStillLoading(false)
            model.setLoading(it.hasNext)

            if (it.hasNext) {
                model.themeLiveData.postValue(it.list)
            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        // Steps the page index back by one and clears stillLoading; setLoading is not called, so
        // loading keeps its value.
        model.setPageIndex(model.getPageIndex() - 1)
        model.setStillLoading(false)
    }
}
