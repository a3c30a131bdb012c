package com.test.rommatch.service;

import android.service.notification.NotificationListenerService;

/**
 * 通知使用权服务：用户在“通知使用权”中开启后，来电页可取得媒体会话（接听键）
 */
public class NotificationService extends NotificationListenerService {
}
