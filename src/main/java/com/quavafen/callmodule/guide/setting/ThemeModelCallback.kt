/*
 * Decodes a theme-list response through the same decrypt, URL-decode and fastjson steps as
 * ThemeListCallback. Before the callback runs, it advances the view model's pendingSelectedIndex.
 * On failure the callback receives an empty list and pendingSelectedIndex is not touched.
 */
package com.quavafen.callmodule.guide.setting

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class ThemeModelCallback(
    private val viewModel: NewUserSettingViewModel,
    private val callback: (List<ThemeData>) -> Unit
) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        callback(ArrayList())
    }

    override fun onSuccess(value: Any?) {
        val themeList =
            JSON.parseObject(
                URLDecoder.decode(
                    EncodeUtils.decryptByPublic(
                        value.toString()
                    ),
                    StringDecoder.decode("")
                ),
                ThemeList::class.java
            )

        // The index is set before the callback, so the callback already sees the new value. For
        // example, selectedIndex 3 with total 10 gives 4. selectedIndex 10 with total 10, or a
        // null ThemeList, resets it to 1.
        viewModel.pendingSelectedIndex =
            if (themeList != null && viewModel.selectedIndex < themeList.total) viewModel.selectedIndex + 1 else 1

        callback(themeList?.list.orEmpty())
    }
}
