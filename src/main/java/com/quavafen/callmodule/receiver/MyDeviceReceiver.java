package com.quavafen.callmodule.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * 设备管理器：修复页的“防止被清理”项请用户激活本应用为设备管理器，系统通过这个接收器回调激活状态
 */
public class MyDeviceReceiver extends DeviceAdminReceiver {
}
