/*
 * Invoking this starts the view model's album video download, using the fragment's host activity.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 下载视频操作
 */
class DownloadVideoAction(private val fragment: ThemeShowFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.downloadVideoInAlbum(fragment.requireActivity())
    }
}
