/*
 * Handles the guide config request. On success it parses the response text as a list of
 * GuideConfig, applies that list to the manager and then runs the stage guide; on failure it only
 * runs the stage guide.
 */
package com.quavafen.callmodule.guide

import com.alibaba.fastjson.JSON
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.response.IResponse

/**
 * 引导配置回调结果。
 * 成功会应用下发的引导配置，并触发引导流程。
 * 失败则仅触发引导流程。
 */
class ConfigResponseCallback(private val guideManager: GuideManager): IResponse<Any?> {
    override fun onSuccess(data: Any?) {
        val configList = JSON.parseArray(data.toString(), GuideConfig::class.java)
        GuideManager.applyConfigList(guideManager, configList)
        GuideManager.runStageGuide(guideManager)
    }

    override fun onFailure(errorCode: String?, errorMsg: String?) {
        val message = StringDecoder.decode("") + errorMsg
        GuideManager.runStageGuide(guideManager)
    }

}
