/*
 * Robolectric tests of the contact picker and its view model. Two tests open the picker without
 * the contacts permission and poll until the empty text appears, then drive the top bar. With
 * nothing chosen, the right action keeps the screen open and the left one closes it. With one
 * contact marked and passed to the row listener, the right action finishes with that contact as
 * the result. The third test calls the view model directly: it saves a theme over a contact's
 * stored one in ThemeDao, then checks the result LiveData for both a filled and an empty contact
 * list.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.adapter.ContactAdapter
import com.quavafen.callmodule.vm.ContactSeletViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHolder

@RunWith(RobolectricTestRunner::class)
class ContactSelectActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        AppHolder().attach(app)
    }

    @Test
    fun showsNoContactsWithoutTheContactsPermissionAndLeavesOnBack() {
        val activity = Robolectric.buildActivity(ContactSelectActivity::class.java).setup().get()
        // The list is loaded asynchronously, so the loop idles the main looper up to 300 times, 10
        // ms apart (about 3 s), and stops as soon as the empty text is visible; if it never
        // appears, the assertion below fails.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.tvEmpty.visibility == View.VISIBLE) break
            Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, activity.binding.tvEmpty.visibility)
        assertEquals(0, activity.binding.rvContact.adapter!!.itemCount)

        activity.binding.topBar.tvRight.performClick()
        // With no contact chosen, the confirm action does not close the picker.
        assertFalse(activity.isFinishing)
        activity.binding.topBar.ivLeft.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChosenRowReachesThePickerWhoseSetButtonReturnsIt() {
        val activity = Robolectric.buildActivity(ContactSelectActivity::class.java).setup().get()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.tvEmpty.visibility == View.VISIBLE) break
            Thread.sleep(10)
        }
        // no contact is listed here, and a row's colours are hidden (drawing one throws): the adapter is given one, and
        // the row's click is what the row runs once tapped (it marks the contact, then calls the adapter's listener)
        val adapter = activity.binding.rvContact.adapter as ContactAdapter
        val ann = ContactInfo("1", "Ann", "10086", "", 0, false, "", "")
        adapter.setNewData(mutableListOf(ann))
        ann.select = true
        adapter.mOnItemClickListener.onItemClick(adapter, activity.binding.rvContact, 0)

        activity.binding.topBar.tvRight.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // The returned list must hold exactly the one contact that was marked and handed to the
        // listener.
        assertEquals(listOf(ann), result.getParcelableArrayListExtra<ContactInfo>(""))
    }

    @Test
    fun savingGivesEachChosenContactTheThemeInPlaceOfItsOldOne() = runBlocking<Unit> {
        // A theme already stored for number 10086 is the entry the save has to replace.
        ThemeDao.put(ThemeData(id = "old", phoneNumber = "10086", isTheme = true))
        val model = ContactSeletViewModel()
        model.themeData = ThemeData(id = "rain", title = "rain")
        model.setContactList(listOf(ContactInfo("1", "Ann", "10086", "", 0, true, "", "")))
        // saveTheme returns a Job; join waits for the coroutine, and idling the main looper lets
        // any main-thread update of saveThemeResult run before it is read.
        model.saveTheme().join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, model.saveThemeResult.value)
        // Only the new id is left in the contact theme list, so the old entry for the same number
        // was replaced rather than kept beside it.
        assertEquals(listOf("rain"), ThemeDao.getContactThemeList().map { it.id })
        assertEquals("10086", ThemeDao.getSingleContactTheme("10086")!!.phoneNumber)

        // A model given no theme and no contacts reports false rather than saving.
        val empty = ContactSeletViewModel()
        empty.saveTheme().join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, empty.saveThemeResult.value)
    }
}
