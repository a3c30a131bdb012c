package com.xm.push.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import callshow.common.function.shortcut.ShortcutHelper
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.xm.push.LocalPushManager
import com.xm.push.R
import com.xm.push.bean.PushConfig

/**
 * A local notice drawn by [createRemoteViews]; a tap enters the app through its launch screen as [getShortcutType].
 * [show] builds the views where it is called: call it off the main thread when the views load images.
 */
abstract class BaseNotifyPush(private val config: PushConfig) {

    protected abstract fun getNotifyId(): Int

    /** The channel's name, also its id. */
    protected abstract fun getChannelName(): String

    protected abstract fun getShortcutType(): ShortcutType

    /** A persistent notice stays until its close button is pressed. */
    protected abstract val isPersistent: Boolean

    protected abstract fun createRemoteViews(context: Context): RemoteViews

    fun getPushConfig(): PushConfig = config

    protected fun getClosePendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, NotifyCloseReceiver::class.java)
            .putExtra(NotifyCloseReceiver.EXTRA_NOTIFY_ID, getNotifyId())
        return PendingIntent.getBroadcast(context, getNotifyId(), intent, FLAGS)
    }

    /** Posts the notice, unless local notices are turned off ([LocalPushManager.setPushEnabled]). */
    fun show(context: Context) {
        if (!LocalPushManager.isPushEnabled(context)) return
        val channelId = getChannelName()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(
                NotificationChannel(channelId, getChannelName(), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val entry = ShortcutParcel(getShortcutType(), getChannelName(), "", "")
        val contentIntent = PendingIntent.getActivity(
            context, getNotifyId(), ShortcutHelper.createIntent(context, entry), FLAGS
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.push_small_icon)
            .setCustomContentView(createRemoteViews(context))
            .setContentIntent(contentIntent)
            .setOngoing(isPersistent)
            .setAutoCancel(!isPersistent)
            .build()
        NotificationManagerCompat.from(context).notify(getNotifyId(), notification)
    }

    private companion object {
        const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
