/*
 * Robolectric tests of three small dialogs shown over a plain AppCompatActivity that setUp creates
 * after initialising MMKV and Utils. The common success dialog closes on its button and runs its
 * dismiss block. The default-call dialog counts down on the computation scheduler, which the test
 * swaps for a TestScheduler and tearDown restores through RxJavaPlugins.reset. The new-user
 * permission dialog passes true on confirm and false on cancel to its callback.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.util.KeyValueStore
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class SetSuccessDialogsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun commonSuccessDialogClosesOnItsButton() {
        // (the first close also posts the guide's bus event under its hidden key, which the guide's own steps share:
        // a guide that an earlier test left listening would run; the flag marks that post as done)
        KeyValueStore.instance.setNonaryFlag(true)
        val dialog = CommonSetSuccessDialog(CommonSetSuccessDialog.TYPE_CALL, activity)
        var dismissed = false
        dialog.setDismissBlock { dismissed = true }
        dialog.show()
        dialog.binding.actionButton.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun defaultCallSuccessDialogClosesItselfWhenTheCountdownEnds() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val dialog = DefaultCallSetSuccessDialog(activity).apply { show() }
        // After 6 simulated seconds the countdown reads 2 and the dialog is still up; one more
        // second closes it, so it closes at the 7-second mark. Each looper idle lets the
        // main-thread updates run before the checks.
        clock.advanceTimeBy(6, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals("2", dialog.binding.countdownText.text.toString())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun newUserPermissionDialogHandsTheChoiceOn() {
        val answers = ArrayList<Boolean>()
        NewUserPermissionDialog(activity) { answers.add(it) }.apply { show() }.binding.confirmButton.performClick()
        val cancelled = NewUserPermissionDialog(activity) { answers.add(it) }.apply { show() }
        cancelled.binding.cancelButton.performClick()
        assertEquals(listOf(true, false), answers)
        assertFalse(cancelled.isShowing)
    }
}
