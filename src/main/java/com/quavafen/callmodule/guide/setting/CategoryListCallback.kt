/*
 * Wraps a network response for a caller's lambda. A failure yields an empty list, and a successful
 * payload is parsed with fastjson as a CategoryBean array.
 */
package com.quavafen.callmodule.guide.setting

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.obraren.tool.network.response.IResponse

class CategoryListCallback(
    private val callback: (List<CategoryBean>) -> Unit
) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        callback(ArrayList())
    }

    override fun onSuccess(value: Any?) {
        try {
            val categoryList =
                JSON.parseArray(value.toString(), CategoryBean::class.java)

            // reversed() returns a new list, so the callback gets the parsed categories last-first
            // while categoryList itself is left unchanged.
            callback(categoryList.reversed())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
