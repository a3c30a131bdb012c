/*
 * Chooses a permission implementation by device maker and hands it the activity and the result
 * callback. Huawei ROMs or the HONOR brand get HuaweiPermissionImpl, Xiaomi ROMs get
 * XiaomiPermissionImpl, and every other device falls back to OVPermissionImpl.
 */
package com.quavafen.callmodule.ui.permission

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.RomUtils

object CallshowPermissionManager {

    /**
     * @param fromSource 权限检查发起的来源
     * @param block 检查完成后回调是否有权限
     */
    fun checkAndRequestPermission(
        activity: FragmentActivity,
        fromSource: String,
        block: (hasPermission: Boolean) -> Unit,
    ) {
        when {
            // The brand check ignores case, so "Honor" and "honor" also match.
            RomUtils.isHuawei() || Build.BRAND.equals(
                "HONOR",
                ignoreCase = true
            ) -> HuaweiPermissionImpl(fromSource)
            RomUtils.isXiaomi() -> XiaomiPermissionImpl(fromSource)
            else -> OVPermissionImpl(fromSource)
        }.checkAndRequestPermission(activity) {
            block(it)
        }
    }
}
