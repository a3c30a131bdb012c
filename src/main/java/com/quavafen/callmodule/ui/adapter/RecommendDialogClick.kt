package com.quavafen.callmodule.ui.adapter

/** A tap on a recommended theme's picture or button: open it. */
interface RecommendDialogClick {
    fun enter()
}
