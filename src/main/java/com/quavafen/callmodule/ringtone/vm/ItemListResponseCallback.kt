/*
 * Decrypts, URL-decodes and parses one page of theme items, posts them to RingtoneViewModel.themes
 * and advances the view model's page counter; each failure path posts an empty list instead.
 */
package com.quavafen.callmodule.ringtone.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import java.util.Random

internal class ItemListResponseCallback(private val model: RingtoneViewModel) : IResponse<Any> {
    override fun onSuccess(response: Any?) {
        if (response == null) {
            model.mutableThemes.postValue(ArrayList())
            return
        }
        val body = JSON.parseObject(
            URLDecoder.decode(
                EncodeUtils.decryptByPublic(
                    response.toString()
                ), StringDecoder.decode("")
            ), ThemeList::class.java
        )
        if (body == null) {
            model.mutableThemes.postValue(ArrayList())
            return
        }
        // The next page is one past the page the server reports, so a plain getRingtoneItemList
        // call fetches the following page; for example, currPage 3 sets currentPage to 4, even if
        // the list turns out empty.
        model.currentPage = body.currPage + 1
        if (!body.list.isNullOrEmpty()) {
            model.mutableThemes.postValue(
                body.list!!.map {
                    // Each item gets a random popularity from 30 to 89 inclusive, since
                    // nextInt(60) yields 0 to 59.
                    it.apply { ringtoneHot = (30 + Random().nextInt(60)) }
                }
            )
        } else {
            model.mutableThemes.postValue(ArrayList())
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        model.mutableThemes.postValue(ArrayList())
    }
}
