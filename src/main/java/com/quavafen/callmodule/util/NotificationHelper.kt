/*
 * Reports whether the app may post notifications, using NotificationManagerCompat so that one call
 * works across Android versions.
 */
package com.quavafen.callmodule.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.quavafen.callshow.StringDecoder

/**
 * 通知助手类，用于管理应用的通知功能
 */
object NotificationHelper {

    init {
        // 解码两个结果未被使用的字符串
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * 检查应用的通知权限是否已开启
     * @param context 上下文
     * @return 如果通知权限已开启返回true，否则返回false
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        // Gives one answer for the whole app, not for any single channel.
        return notificationManager.areNotificationsEnabled()
    }
}
