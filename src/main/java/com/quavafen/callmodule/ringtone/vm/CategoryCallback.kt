/*
 * Parses the text of a successful network reply into a list of CategoryBean and hands it to the
 * callback; an empty parse or a failure hands over an empty list.
 */
package com.quavafen.callmodule.ringtone.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.obraren.tool.network.response.IResponse

class CategoryCallback(
    private val callBack: (categoryList: List<CategoryBean>) -> Unit
) : IResponse<Any> {
    override fun onSuccess(result: Any?) {
        if (result != null) {
            val list =
                JSON.parseArray(result.toString(), CategoryBean::class.java)
            if (list.isNotEmpty()) callBack(list)
            else callBack(arrayListOf())
        }
    }

    /**
     * Failure gives the same shape as an empty success.
     */
    override fun onFailure(code: String?, msg: String?) {
        callBack(arrayListOf())
    }
}
