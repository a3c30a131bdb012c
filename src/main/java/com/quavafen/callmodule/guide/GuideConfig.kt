package com.quavafen.callmodule.guide

import callshow.common.bean.TablePlaqueConfigBean

/**
 * One entry of the guide's config list (ConfigResponseCallback), a function config whose type turns on a guide switch.
 * [firstRun]: the guide has not started yet in this run of the app (GuideManager clears it).
 */
class GuideConfig : TablePlaqueConfigBean() {
    companion object {
        @JvmField
        var firstRun = true
    }
}
