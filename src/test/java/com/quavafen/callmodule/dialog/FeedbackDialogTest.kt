/*
 * Shows FeedbackDialog in a plain AppCompatActivity. Submit must do nothing until a feedback
 * option is checked, and then dismiss the dialog.
 */
package com.quavafen.callmodule.dialog

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.databinding.DialogFeedbackBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    @Test
    fun submitsOnlyOnceAnOptionIsChecked() {
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = FeedbackDialog.show(activity.supportFragmentManager)
        // Idling the main looper lets the fragment transaction that adds the dialog run, so its
        // binding is ready.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding as DialogFeedbackBinding

        binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting with nothing checked must leave the dialog added.
        assertTrue(dialog.isAdded)

        val adapter = binding.rvFeedback.adapter!!
        // The row at position 1 is created and bound directly through the adapter, then clicked,
        // which the test expects to check that option.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With an option checked, submit dismisses the dialog.
        assertFalse(dialog.isAdded)
    }
}
