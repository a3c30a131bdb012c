package com.quavafen.callmodule.guide

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.response.IResponse

/**
 * 引导配置回调结果。
 * 成功会应用下发的引导配置，并触发引导流程。
 * 失败则仅触发引导流程。
 */
class ConfigResponseCallback(private val guideManager: GuideManager): IResponse {
    override fun onSuccess(data: Any?) {
        val configList = data as List<GuideConfig>
        guideManager.applyConfigList(configList)
        guideManager.runStageGuide()
    }

    override fun onFailure(errorCode: String?, errorMsg: String?) {
        val message = StringDecoder.decode("") + errorMsg
        guideManager.runStageGuide()
    }

}
