package com.tiger.wxshow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.emulatandroid.server.ctsmislead.R

/**
 * The call show tab of the main screen: it shows the callmodule theme list (its route), handing it this tab's
 * arguments ("isFromWallpaper" tells the wallpaper tab from the call show tab).
 */
open class CallShowTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.call_show_tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            return
        }
        val list = ARouter.getInstance().build(THEME_LIST).navigation() as Fragment? ?: return
        list.arguments = arguments
        childFragmentManager.beginTransaction().replace(view.id, list).commit()
    }

    companion object {
        private const val THEME_LIST = "/callshow/ThemeListFragment"
    }
}
