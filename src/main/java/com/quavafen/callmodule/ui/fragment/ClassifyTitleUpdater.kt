/*
 * Puts the view model's last query as the classify title on the list item at the tab-type
 * position, if that item is a video item view.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 更新分类标题
 */
class ClassifyTitleUpdater(private val fragment: ThemeShowFragment) {

    suspend fun update() {
        // A tab type of zero or less, an empty position or a non-video item leaves every title
        // unchanged.
        if (fragment.viewModel.getTabType() > 0 && (fragment.layoutManager.findViewByPosition(fragment.viewModel.getTabType()) is com.quavafen.callmodule.ui.view.VideoItemView)) {
            val videoView = fragment.layoutManager.findViewByPosition(fragment.viewModel.getTabType()) as com.quavafen.callmodule.ui.view.VideoItemView?
            videoView?.setClassifyTitle(fragment.viewModel.getLastQuery())
        }
    }

}
