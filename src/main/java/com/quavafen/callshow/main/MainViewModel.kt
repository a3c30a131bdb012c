/*
 * Loads the main screen's tab list from a remote endpoint and maps tabs to fragments. loadTab
 * hands the request to TabListResponse, whose callbacks either publish the tabs sorted by index or
 * set the empty flag. buildFragments does not read tabs itself; the caller passes a list and an
 * optional shortcut parcel, and it publishes one fragment per tab in index order.
 */
package com.quavafen.callshow.main

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import callshow.common.error.ErrorFragment
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.web.CommonWebFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.bean.MainTabBean
import com.tiger.wxshow.fragment.CallShowTabFragment
import com.tiger.wxshow.fragment.WallpaperShowFragment
import com.xm.ark.adcore.web.SceneWebFragment
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.CommonParams
import com.obraren.tool.utils.DebugConfig

class MainViewModel : AbstractViewModel() {

    private val lock = LoadLock()

    /**
     * Receives the fetched tabs already sorted by index; an empty result never reaches it.
     */
    val tabs: Live<List<MainTabBean>> = Live()

    /**
     * Set to true when the fetch fails or returns an empty list; nothing in this class sets it
     * back to false.
     */
    val empty: Live<Boolean> = Live()

    /**
     * Replaced as a whole list on each buildFragments call, with the same length and order as the
     * sorted input tabs.
     */
    val fragments: Live<List<Fragment>> = Live()

    /**
     * Orders tabs by ascending index; because sortedWith is stable, tabs with equal index keep
     * their input order, so indexes 3, 1, 3 become 1, 3, 3 with the two 3s in their original
     * relative order.
     */
    private class TabIndexComparator : Comparator<MainTabBean> {
        override fun compare(o1: MainTabBean, o2: MainTabBean): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    fun loadTab() {
        // A null list is ignored entirely, leaving both tabs and empty untouched; only a non-empty
        // list is sorted and posted.
        val success: (List<MainTabBean>?) -> Unit = {
            if (it != null) {
                if (it.isEmpty()) {
                    empty.value = true
                } else {
                    tabs.postValue(it.sortedWith(TabIndexComparator()))
                }
            }
        }
        // The failure message is discarded; any failure just marks the screen as empty.
        val failure: (String) -> Unit = {
            empty.value = true
        }
        // The endpoint is the base URL chosen for the current debug mode plus a decoded path.
        CommonParams
            .buildRequest(CommonParams.selectBaseUrl(DebugConfig.getDebugMode()) + StringDecoder.decode(""))
            .execute(TabListResponse(success, failure))
    }

    fun buildFragments(shortcutParcel: ShortcutParcel?, tabs: List<MainTabBean>) {
        fragments.value = mutableListOf<Fragment>().apply {
            tabs.sortedWith(TabIndexComparator()).forEach {
                // Type 1 tabs become a web scene only for id 31, type 2 tabs are resolved from
                // their url, and every other type yields null, which becomes an ErrorFragment
                // below.
                val fragment: Fragment? = when (it.type) {
                    1 -> {
                        if (it.id == 31) {
                            SceneWebFragment().apply {
                                setUrl(it.url)
                            }
                        } else {
                            null
                        }
                    }

                    2 -> {

                        // The url is compared with decoded route names from top to bottom and the
                        // first equal one picks the fragment; no match falls through to the prefix
                        // checks.
                        when (it.url) {
                            StringDecoder.decode("") -> {
                                ARouter.getInstance().build(StringDecoder.decode("")).navigation() as Fragment?
                            }

                            StringDecoder.decode("") -> {
                                // This branch and the later CallShowTabFragment branch differ only
                                // in the isFromWallpaper flag.
                                CallShowTabFragment().apply {
                                    val bundle = Bundle()
                                    bundle.putBoolean("isFromWallpaper", false)
                                    arguments = bundle
                                }
                            }

                            StringDecoder.decode("") -> {
                                ARouter.getInstance().build(StringDecoder.decode("")).navigation() as Fragment?
                            }

                            StringDecoder.decode("") -> {
                                ARouter.getInstance().build(StringDecoder.decode("")).navigation() as Fragment?
                            }

                            StringDecoder.decode("") -> {
                                CallShowTabFragment().apply {
                                    val bundle = Bundle()
                                    bundle.putBoolean("isFromWallpaper", true)
                                    arguments = bundle
                                }
                            }

                            // Both wallpaper branches pass the same leading arguments and differ
                            // only in the fifth integer and the final flag.
                            StringDecoder.decode("") ->
                                WallpaperShowFragment.newInstance(StringDecoder.decode(""),
                                    2,
                                    56,
                                    StringDecoder.decode(""),
                                    3,
                                    false)

                            StringDecoder.decode("") ->
                                WallpaperShowFragment.newInstance(
                                    StringDecoder.decode(""),
                                    2,
                                    56,
                                    StringDecoder.decode(""),
                                    2,
                                    true)

                            else -> when {
                                // Urls with this prefix are routed through ARouter as a Uri; any
                                // exception during routing yields null, so the tab shows an
                                // ErrorFragment without the source argument.
                                it?.url?.startsWith(StringDecoder.decode("")) == true -> {
                                    try {
                                        ARouter.getInstance().build(Uri.parse(it?.url))
                                            .navigation() as Fragment?
                                    } catch (e: Exception) {
                                        null
                                    }
                                }

                                // Urls with either of these two prefixes open in a
                                // CommonWebFragment that receives the url in its arguments.
                                it?.url?.startsWith(StringDecoder.decode("")) == true || it?.url?.startsWith(
                                    StringDecoder.decode("")) == true -> {
                                    CommonWebFragment().apply {
                                        val bundle = Bundle()
                                        bundle.putString(StringDecoder.decode(""), it.url)
                                        arguments = bundle
                                    }
                                }

                                else -> {
                                    // Unlike the null cases, this ErrorFragment is non-null and so
                                    // still gets the source argument added below.
                                    ErrorFragment()
                                }
                            }

                        }

                    }
                    else -> {
                        null
                    }
                }
                // A null fragment is replaced by a bare ErrorFragment, keeping exactly one entry
                // per tab.
                add(if (fragment == null) {
                    ErrorFragment()
                } else {
                    // Existing arguments are extended rather than replaced, so values such as
                    // isFromWallpaper and the web url survive; the source is an empty string when
                    // there is no shortcut parcel or it has no source.
                    fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                        putString(StringDecoder.decode(""), shortcutParcel?.getSource() ?: "")
                    }
                    fragment
                })
            }
        }
    }
}
