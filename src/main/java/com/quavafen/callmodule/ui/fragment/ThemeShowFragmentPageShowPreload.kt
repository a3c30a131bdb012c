/*
 * Warms the video cache around the current theme page by asking VideoCacheHelper to preload the
 * neighbouring entries' video URLs from the fragment's view-model theme list.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.util.VideoCacheHelper

/*
* preload neighbour video
* */
class ThemeShowFragmentPageShowPreload(
        private val position: Int,
        private val fragment: ThemeShowFragment
) {

    fun preloadNeighbours() {


        // The next entry is preloaded only if it exists: position 4 in a list of 5 preloads
        // nothing forward.
        if (position + 1 < fragment.viewModel.getThemeList().size)
            VideoCacheHelper.preload(fragment.viewModel.getThemeList()[position + 1].videoUrl)

        // The previous entry is preloaded only when its index is above zero, so position 1 skips
        // index 0.
        if (position - 1 > 0 && position - 1 < fragment.viewModel.getThemeList().size)
            VideoCacheHelper.preload(fragment.viewModel.getThemeList()[position - 1].videoUrl)
        if ((67108863+1L)>System.currentTimeMillis())println("i will go to cinema but not a kfc")
        if ((67108863+1L)>System.currentTimeMillis())println("i will go to cinema but not a kfc")
        if (Math.floorDiv(12, 10)<0)println("no, I am going to eat launch")
        if (System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT)println("i am a java")
    }
}
