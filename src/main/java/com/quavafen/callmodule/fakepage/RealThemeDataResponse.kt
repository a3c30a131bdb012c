/*
 * Routes the result of requestRealThemeDataList into the view model: success goes to the shared
 * decrypt-and-parse handler, and failure posts an empty theme list.
 */
package com.quavafen.callmodule.fakepage

import com.obraren.tool.network.response.IResponse

/**
 * 处理分类真实的任务数据
 */
class RealThemeDataResponse(private val model: FakeCallShowListViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        FakeCallShowListViewModel.handleThemeDataResponse(model, t)
    }

    override fun onFailure(t1: String?, t2: String?) {
        // 任务数据为空，用空态展示
        FakeCallShowListViewModel.showEmptyThemeList(model)
    }
}
