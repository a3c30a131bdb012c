/*
 * Receives the category callback started by requestCategory and posts a CategoryBean list to the
 * view model's categories LiveData, substituting an empty list when the payload parses to nothing
 * or the request fails.
 */
package com.quavafen.callmodule.fakepage

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.obraren.tool.network.response.IResponse

/**
 * 假数据分类数据
 */
class CategoryResponse(private val model: FakeCallShowListViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        val categoryList = JSON.parseArray(t.toString(), CategoryBean::class.java)
        if (!categoryList.isNullOrEmpty()) {
            // postValue hands the list to the main thread, so this works whichever thread the
            // network callback runs on.
            FakeCallShowListViewModel.getMutableCategories(model).postValue(categoryList as List<CategoryBean>)
        } else {
            FakeCallShowListViewModel.getMutableCategories(model).postValue(ArrayList())
        }
    }

    /**
     * status and msg are ignored, so observers cannot tell a failure from an empty result.
     */
    override fun onFailure(status: String?, msg: String?) {
        // 任务数据为空，用空态展示
        FakeCallShowListViewModel.getMutableCategories(model).postValue(ArrayList())
    }
}
