/*
 * Turns the category request's reply into the list behind RingtoneViewModel.categories; failures
 * and empty results post an empty list, while a null success posts nothing.
 */
package com.quavafen.callmodule.ringtone.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.obraren.tool.network.response.IResponse

internal class CategoryResponseCallback(private val model: RingtoneViewModel) : IResponse<Any> {
    override fun onSuccess(response: Any?) {
        // A null reply returns without posting, so observers keep whatever category value they had
        // before.
        if (response == null) {
            return
        }
        val categories = JSON.parseArray(response.toString(), CategoryBean::class.java)
        if (categories.isNotEmpty()) {
            model.mutableCategories.postValue(categories)
        } else {
            model.mutableCategories.postValue(ArrayList())
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        model.mutableCategories.postValue(ArrayList())
    }
}
