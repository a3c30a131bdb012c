/*
 * Builds the request URL with the common parameters and sends it, handing the result to a
 * ConfigResponseCallback bound to this manager.
 */
package com.quavafen.callmodule.guide

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.CommonParams

/**
 * 从网络获取引导配置，结果交由 [ConfigResponseCallback] 处理
 */
fun GuideManager.fetchGuideConfig() {
    val url = StringDecoder.decode("")
    val buildUrl = CommonParams.buildUrl(url)
    val builder = CommonParams.buildRequest(buildUrl)
    builder.execute(ConfigResponseCallback(this))
}
