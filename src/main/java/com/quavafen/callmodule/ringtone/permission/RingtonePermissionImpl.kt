/*
 * Asks for the ringtone feature's runtime permissions and a special system-setting permission,
 * then reports the outcome once through the caller's Boolean callback. checkAndRequestPermission
 * is the entry point: missing runtime permissions go through SimplePermissionManager, and a
 * missing special permission goes through a headless SpecialPermissionFragment via
 * requestSpecialPermission. After the settings screen returns, checkAndRequestPermissions checks
 * both again and decides between success, a settings toast, a disagree-tips dialog that asks
 * again, or a single "ask again" dialog. When AdLoaderFactory.isRetentionEnabled() is false, the
 * extra dialogs are skipped and refusals go straight to false.
 */
package com.quavafen.callmodule.ringtone.permission

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.PermissionRequestAgainDialog
import com.quavafen.callmodule.ui.permission.SimplePermissionManager
import com.quavafen.callmodule.ui.permission.SpecialPermissionFragment
import com.quavafen.callmodule.util.GuideToastHelper
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.GuideToastHelper as PermissionGuideHelper

import unnamed.AdLoaderFactory
import unnamed.EventTracker

/**
 * 铃声权限申请实现类
 */
class RingtonePermissionImpl : ISettingPermission {

    //二次挽留弹窗是否还可以显示（只显示一次）
    private var canRequestSpecial: Boolean = true
    /**
     * Holds the fragment added by requestSpecialPermission so removeSpecialFragment can detach it.
     * It is overwritten on each new request and is not cleared after removal.
     */
    private var specialFragment: SpecialPermissionFragment? = null

    /**
     * Decides the path from the current grants. Both granted gives true at once. Missing runtime
     * permissions opens the runtime dialog first. Runtime granted but the special permission
     * missing skips straight to the settings flow.
     */
    override fun checkAndRequestPermission(
        activity: FragmentActivity,
        block: (Boolean) -> Unit
    ) {
        // Both getters build new lists on every read, so these locals avoid building them again
        // for the checks and the dialog below.
        val permissionList = permissionGroups
        val permissionText = permissionNames
        // 已经获取了权限
        if (hasAllPermissions(activity, permissionList) && checkSpecialPermission(activity)) {
            block(true)
            return
        }

        if (!hasAllPermissions(activity, permissionList)) {
            val permissionManager = SimplePermissionManager()
            permissionManager.listener = object : SimplePermissionManager.PermissionListener {
                // After runtime grants, the special permission is checked separately. Only when it
                // is also held does the callback get true here; otherwise the settings flow takes
                // over.
                override fun grated() {
                    if (hasSpecialPermission(activity)) {
                        block(true)
                    } else {
                        retrySpecialRequest(activity, block)
                    }
                }

                // Plain and forced denial are handled the same way, through onPermissionDenied.
                override fun denied(permission: List<String>?) {
                    onPermissionDenied(activity, block)
                }

                override fun forceDenied() {
                    onPermissionDenied(activity, block)
                }
            }
            permissionManager.show(
                activity,
                permissionList,
                permissionText,
                StringDecoder.decode("")
            )
        } else {
            requestSpecialPermission(activity, block)
        }

    }

    /**
     * With retention off, the callback gets false and a toast points to the settings action. With
     * retention on, the special-permission flow runs even though runtime permissions were refused.
     * Its final check in checkAndRequestPermissions then handles the refusal.
     */
    private fun onPermissionDenied(activity: FragmentActivity, block: (Boolean) -> Unit) {
        if (!AdLoaderFactory.isRetentionEnabled()) {
            block(false)
            GuideToastHelper.showCenterToast(getSettingsAction())
        } else {
            //处理二次挽留
            requestSpecialPermission(activity, block)
        }

    }

    private fun hasSpecialPermission(activity: FragmentActivity): Boolean {
        return checkSpecialPermission(activity)
    }

    /**
     * Supplies the toast text used on both "go to settings" refusal paths.
     */
    private fun getSettingsAction(): String {
        return StringDecoder.decode("")
    }

    /**
     * 请求特殊权限
     * @param activity 活动
     * @param block 权限请求结果
     */
    private fun requestSpecialPermission(
        activity: FragmentActivity,
        block: (Boolean) -> Unit
    ) {
        // If the special permission is already held, no fragment is needed, and it goes straight
        // to the combined check.
        if (checkSpecialPermission(activity)) {
            checkAndRequestPermissions(activity,block)
        } else {
            val specialPermissionFragment = SpecialPermissionFragment()
            // The callback continues only for RESULT_OK with request code 31, the code passed to
            // requestFragmentPermission below. Any other result leaves the callback uncalled from
            // here.
            specialPermissionFragment.result = { requestCode, resultCode, _ ->
                if (resultCode == Activity.RESULT_OK && requestCode == 31) {
                    PermissionGuideHelper.stopGuide()
                    // The tracked event differs by whether the setting is now actually granted.
                    // Either way, the flow goes on to the full re-check.
                    if (PermissionListFilter.hasSystemSettingPermission(activity)) {
                        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    } else {
                        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    // The headless fragment is detached before the re-check, because the re-check
                    // may start a new request that adds another fragment.
                    removeSpecialFragment(activity)
                    requestAllPermissions(activity,block)
                }
            }
            val beginTransaction = activity.supportFragmentManager.beginTransaction()
            beginTransaction.add(specialPermissionFragment, SpecialPermissionFragment::class.java.simpleName)
            // A synchronous commit means the fragment is attached before requestFragmentPermission
            // uses it. Allowing state loss lets the commit run even after the activity's state is
            // saved.
            beginTransaction.commitNowAllowingStateLoss()
            this.specialFragment = specialPermissionFragment
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            //打开权限申请界面
            AutoPermissionHelper.getInstance().requestFragmentPermission(this.specialFragment, 31, 31)
        }

    }

    /**
     * 请求所有权限
     * @param activity 活动
     * @param block 权限请求结果
     */
    private fun checkAndRequestPermissions(activity: FragmentActivity, block: (Boolean) -> Unit) {
        // Runs after the special-permission step. With the special permission held, it re-checks
        // runtime permissions. Without it, at most one "ask again" dialog is offered.
        val hasSpecialPermission = checkSpecialPermission(activity)
        if (hasSpecialPermission) {
            //是否拥有所有权限
            if (hasAllPermissions(activity, permissionGroups)) {
                block(true)
            } else {
                //权限被设为不再询问时，直接提示用户去设置
                for (permission in permissionGroups) {
                    // A single never-ask-again permission ends the loop with false and a settings
                    // toast, since the system dialog would not appear again.
                    if (SimplePermissionManager.checkIsNeverAskAgain(permission)) {
                        block(false)
                        GuideToastHelper.showCenterToast(getSettingsAction())
                        return
                    }
                }
                // Without retention, a plain runtime refusal ends at false with no toast.
                if (!AdLoaderFactory.isRetentionEnabled()) {
                    block(false)
                    return
                }

                //弹窗提醒取消授权
                val dialog = PermissionDisagreeTipsDialog(activity)
                dialog.showAndGetBinding().apply {
                    btnConfirm.setOnClickListener {
                        dialog.dismiss()
                        val permissionManager = SimplePermissionManager()
                        // The confirm button re-opens the runtime dialog. Its result is reported
                        // through PermissionResultListener instead of this class's listener.
                        permissionManager.listener = PermissionResultListener(block)
                        permissionManager.show(activity, permissionGroups, permissionNames, StringDecoder.decode(""))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        } else {
            //二次询问挽留弹窗
            if (AdLoaderFactory.isRetentionEnabled() && canRequestSpecial) {
                // The flag is cleared before the dialog shows, so a second pass through this
                // branch on the same instance goes straight to false.
                canRequestSpecial = false
                PermissionRequestAgainDialog.show(activity, true) {
                    if (it) {
                        retrySpecialRequest(activity,block)
                    } else {
                        block(false)
                    }
                }
            } else {
                block(false)
            }
        }

    }

    /**
     * 移除特殊权限Fragment
     * @param activity 活动
     */
    private fun removeSpecialFragment(activity: FragmentActivity) {
        // If no fragment was stored, the transaction is begun but neither changed nor committed.
        activity.supportFragmentManager.beginTransaction().let {
            specialFragment?.apply {
                it.remove(this)
                it.commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * 重新请求特殊权限
     * @param activity 活动
     * @param block 权限请求结果
     */
    private fun retrySpecialRequest(activity: FragmentActivity, block: (Boolean) -> Unit) {
        // Retries share the normal special-permission path, including a fresh fragment and the 31
        // request code.
        requestSpecialPermission(activity, block)
    }

    /**
     * 请求所有权限
     * @param activity 活动
     * @param block 权限请求结果
     */
    private fun requestAllPermissions(activity: FragmentActivity, block: (Boolean) -> Unit) {
        checkAndRequestPermissions(activity,block)
    }

    /**
     * 该函数用于检查给定的活动（Activity）是否拥有所有必需的权限。
     *
     * @param activity 当前活动，用于检查权限。
     * @param permissionGroups 权限组列表，每个元素是一个字符串列表，代表一组权限。
     * @return 如果活动拥有所有权限组中的权限，则返回true；否则返回false。
     */
    private fun hasAllPermissions(
        activity: Activity,
        permissionGroups: ArrayList<List<String>>
    ): Boolean {
        // 遍历每个权限组
        permissionGroups.forEach { permissions ->
            permissions.forEach { permission ->
                // 检查权限是否被拒绝
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // Returns as soon as any single permission in any group is denied.
                    return false
                }
            }
        }
        // Reached when nothing is denied; an empty group list therefore counts as fully granted.
        return true
    }

    /**
     * 确定请求的权限组
     */
    private val permissionGroups: ArrayList<List<String>>
        get() =
            arrayListOf(
                listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

    /**
     * 确定请求的权限组，用来请求权限弹窗显示
     */
    private val permissionNames: ArrayList<String>
        get() =
            arrayListOf(
                StringDecoder.decode("")
            )

    /**
     * 检查特殊权限
     */
    private fun checkSpecialPermission(activity: FragmentActivity): Boolean {
        // The "special" permission is only the system-setting grant that PermissionListFilter
        // reports.
        return PermissionListFilter.hasSystemSettingPermission(activity)
    }
}
