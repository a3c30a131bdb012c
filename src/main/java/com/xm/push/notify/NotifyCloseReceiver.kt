package com.xm.push.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/** The close button of a notice: cancels the notice whose id the intent carries. */
class NotifyCloseReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(EXTRA_NOTIFY_ID, -1)
        if (id != -1) {
            NotificationManagerCompat.from(context).cancel(id)
        }
    }

    companion object {
        const val EXTRA_NOTIFY_ID = "notify_id"
    }
}
