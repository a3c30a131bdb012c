/*
 * Robolectric tests of the liked-themes page. openWith initialises the app singletons, empties the
 * theme store, fills it with the given themes, then navigates by ARouter route and builds the
 * activity from the intent that navigation started. The list loads in the background, so each step
 * waits through await before asserting. Deleting the only liked theme must empty the list and show
 * the empty view. A second delete, tapped before the list is redrawn, must remove the row that was
 * tapped.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHolder

@RunWith(RobolectricTestRunner::class)
class MineLikeActivityTest {

    /**
     * Idles the main looper up to 300 times, 10 ms apart (about 3 s), and returns as soon as
     * done() holds; on timeout it returns quietly and the assertions that follow report the
     * failure.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Opens the liked-themes page over a store that holds [themes] alone. */
    private fun openWith(vararg themes: ThemeData): MineLikeActivity {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        AppHolder().attach(app)
        // a new install's store: no themes that earlier tests left
        ThemeDao.getThemeDataBox().run { getAll().forEach { remove(it) } }
        themes.forEach { ThemeDao.put(it) }
        ARouter.init(app)
        ARouter.getInstance().build("/callshow/CollectActivity").navigation(app)
        // Building from the intent the route navigation started gives the page whatever extras and
        // flags the route put on it.
        return Robolectric.buildActivity(MineLikeActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
    }

    @Test
    fun listsTheLikedThemesAndShowsTheEmptyViewOnceNoneIsLeft() {
        val activity = openWith(ThemeData(id = "liked", title = "rain", isLike = true), ThemeData(id = "other", title = "sun"))
        val list = activity.binding.recyclerView
        // childCount is awaited as well as itemCount because the delete button is looked up on a
        // laid-out child view.
        await { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        list.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        await { list.adapter!!.itemCount == 0 && activity.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.emptyView.visibility)
    }

    @Test
    fun aSecondDeleteBeforeTheListIsDrawnAgainRemovesTheThemeTapped() {
        val activity = openWith(*listOf("a", "b", "c").map { ThemeData(id = it, title = it, isLike = true) }.toTypedArray())
        val liked = { runBlocking { ThemeDao.getLikeThemeList() }.map { it.id } }
        // shown keeps the store's own order of the three ids, so the final assertion does not
        // assume they come back as a, b, c.
        val shown = liked()
        val list = activity.binding.recyclerView
        await { list.adapter!!.itemCount == 3 && list.childCount == 3 }

        list.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        // the first delete is stored; the second tap comes before the list is drawn again
        for (i in 0 until 300) {
            // Polls the store only, without idling the main looper, so the stored delete is seen
            // while the list still shows three rows.
            if (liked().size == 2) break
            Thread.sleep(10)
        }
        Thread.sleep(100)
        // Child 1 is the second drawn row; with shown[0] already gone from the store, this tap
        // must delete shown[1], leaving shown[2] alone.
        list.getChildAt(1).findViewById<View>(R.id.iv_delete).performClick()

        await { list.adapter!!.itemCount == 1 && liked().size == 1 }
        assertEquals(listOf(shown[2]), liked())
        assertEquals(1, list.adapter!!.itemCount)
    }
}
