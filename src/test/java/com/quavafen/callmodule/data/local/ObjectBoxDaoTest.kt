/*
 * Checks ThemeDao, TabDao and the ObjectBox store behind them. Themes stored per category and page
 * come back by page. A like updates both the stored record and the like list. Cancelling a like
 * drops a non-current theme from its page, while the current theme keeps its record. Before each
 * test, setUp initialises MMKV and attaches the application to AppHolder. Each test works with its
 * own ids and category names.
 */
package com.quavafen.callmodule.data.local

import com.quavafen.callmodule.data.local.dao.TabDao
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.CallLogEntity
import com.quavafen.callmodule.data.model.CallLogEntity_
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.TopTab
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppHolder

@RunWith(RobolectricTestRunner::class)
class ObjectBoxDaoTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppHolder().attach(RuntimeEnvironment.getApplication())
    }

    @Test
    fun themeIsFoundByPageAndLikeListUpdatedAndRemoved() = runBlocking<Unit> {
        val theme = ThemeData(id = "t1", title = "rain", videoUrl = "v1", likeCount = 3)
        // Two themes are stored for category c1, page 2; page 1 of c1 is then expected empty, so
        // pages are kept apart.
        ThemeDao.putClassTheme(mutableListOf(theme, ThemeData(id = "t2", videoUrl = "v2")), "c1", 2)

        val page = ThemeDao.getClassThemeByPage("c1", 2)
        assertEquals(listOf("t1", "t2"), page.map { it.id })
        assertEquals("rain", page[0].title)
        assertTrue(ThemeDao.getClassThemeByPage("c1", 1).isEmpty())

        // addLike changes the very object passed in: likeCount goes from 3 to 4 on the instance
        // read from page 2.
        val stored = page[0]
        ThemeDao.addLike(stored)
        assertEquals(4, stored.likeCount)
        val liked = ThemeDao.getLikeThemeList().single { it.id == "t1" }
        // The like list holds the same stored record (same entityId) with the raised count, not a
        // second copy.
        assertEquals(stored.entityId, liked.entityId)
        assertEquals(4, liked.likeCount)

        // After cancelLike, t1 leaves both the like list and its page, leaving only t2, so
        // removeClassThemeByPage then reports 1 record removed.
        ThemeDao.cancelLike("t1")
        assertFalse(ThemeDao.getLikeThemeList().any { it.id == "t1" })
        assertEquals(listOf("t2"), ThemeDao.getClassThemeByPage("c1", 2).map { it.id })
        assertEquals(1L, ThemeDao.removeClassThemeByPage("c1", 2))
    }

    @Test
    fun currentThemeKeepsItsPlaceInAPageAndOutlivesItsLike() = runBlocking<Unit> {
        // The current, liked theme is stored first and shares the videoUrl "shared" with the theme
        // later put for c2, page 1. The page then lists "cur" instead of "other", so the current
        // record keeps its place.
        val current = ThemeData(id = "cur", videoUrl = "shared", isCurrentTheme = true, isLike = true)
        ThemeDao.put(current)
        ThemeDao.putClassTheme(mutableListOf(ThemeData(id = "other", videoUrl = "shared")), "c2", 1)
        assertEquals(listOf("cur"), ThemeDao.getClassThemeByPage("c2", 1).map { it.id })

        // Cancelling the like on the current theme keeps the record, with isLike now false, so
        // getCurrentSettingTheme still finds it.
        ThemeDao.cancelLike("cur")
        val kept = ThemeDao.getCurrentSettingTheme()!!
        assertEquals("cur", kept.id)
        assertFalse(kept.isLike)
        // Removed at the end, leaving no current theme behind.
        ThemeDao.remove(kept)
    }

    @Test
    fun storingTheSecondPageOfACategoryKeepsItsFirst() {
        // Page 1 is stored, then page 2 twice. The second store of page 2 replaces p2 with p2b and
        // leaves p1 on page 1.
        ThemeDao.putClassTheme(mutableListOf(ThemeData(id = "p1", videoUrl = "w1")), "c3", 1)
        ThemeDao.putClassTheme(mutableListOf(ThemeData(id = "p2", videoUrl = "w2")), "c3", 2)
        ThemeDao.putClassTheme(mutableListOf(ThemeData(id = "p2b", videoUrl = "w3")), "c3", 2)

        assertEquals(listOf("p1"), ThemeDao.getClassThemeByPage("c3", 1).map { it.id })
        assertEquals(listOf("p2b"), ThemeDao.getClassThemeByPage("c3", 2).map { it.id })
    }

    @Test
    fun aThemeIsTheSameAsAnotherOfItsIdInAnyCollection() {
        val stored = ThemeData(id = "t9", title = "rain")
        // equals is false against the bare id string. Yet a new ThemeData with only id t9 is found
        // in a hash set holding the titled one, so equals and hashCode ignore the title and match
        // on id.
        assertFalse(stored.equals("t9"))
        assertTrue(ThemeData(id = "t9") in hashSetOf(stored))
    }

    @Test
    fun missedCallEntityIsStoredAndReadBack() {
        val box = ObjectBox.store.boxFor(CallLogEntity::class.java)
        val call = CallLogEntity()
        call.callId = 42
        call.name = "Mum"
        call.number = "13800000000"
        call.date = 1700000000000L
        call.type = 3
        box.put(call)

        // The query by callId finds the stored row with all its fields, while a query for 43
        // counts 0 rows.
        val read = box.query().equal(CallLogEntity_.callId, 42L).build().findFirst()!!
        assertEquals("Mum", read.name)
        assertEquals("13800000000", read.number)
        assertEquals(1700000000000L, read.date)
        assertEquals(3, read.type)
        assertEquals(0L, box.query().equal(CallLogEntity_.callId, 43L).build().count())
    }

    @Test
    fun tabDaoKeepsTheOrderAndTheFirstList() {
        // Tabs come back in the order put (ids 3, 1, 2, not sorted by id). The second putAll, with
        // id 9, is expected to leave the first list in place.
        TabDao.putAll(mutableListOf(TopTab(id = 3, tabName = "hot"), TopTab(id = 1, tabName = "new"), TopTab(id = 2, tabName = "love")))
        TabDao.putAll(mutableListOf(TopTab(id = 9, tabName = "late")))
        assertEquals(listOf("hot", "new", "love"), TabDao.getTabList().map { it.tabName })
    }
}
