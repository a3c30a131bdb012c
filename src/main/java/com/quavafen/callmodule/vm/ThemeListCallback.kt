/*
 * Handles a theme list response. The payload is decrypted with EncodeUtils.decryptByPublic,
 * URL-decoded and parsed into a ThemeList. A non-empty list is posted to themeLiveData and cached
 * in ThemeDao under the model's page number and index. Failures are ignored.
 */
package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse

import java.net.URLDecoder

internal class ThemeListCallback(private val model: ThemeShowViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        JSON.parseObject(
            URLDecoder.decode(
                EncodeUtils.decryptByPublic(t.toString()),
                StringDecoder.decode("")
            ), ThemeList::class.java
        )?.also {
            // An empty list only clears hasNext on the parsed object, so observers receive
            // nothing.
            if (it.list.isNullOrEmpty()) {
                it.hasNext = false
            } else {
                model.themeLiveData.postValue(it.list)
                ThemeDao.putClassTheme(
                    it.list!!,
                    model.getPageNumber(),
                    model.getPageIndex()
                )
            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {

    }

}
