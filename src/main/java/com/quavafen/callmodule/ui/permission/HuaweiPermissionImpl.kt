/*
 * Runs a two-stage permission flow and reports the result through a Boolean callback.
 * checkAndRequestPermission first checks the grouped runtime permissions and asks for any missing
 * ones through SimplePermissionManager. It then handles special permissions with a headless
 * SpecialPermissionFragment, which AutoPermissionHelper uses to open settings pages. The
 * fragment's result callback branches on request code and returns to checkAllPermissionIsSuccess,
 * which rechecks everything and then grants, shows a toast, offers a retry dialog or denies. Each
 * instance holds the current fragment and a one-shot retry flag, so its state carries across
 * calls.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.function.player.XPlayer
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.util.GuideToastHelper
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.GuideToastHelper as PermissionGuideHelper
import unnamed.AdLoaderFactory
import unnamed.AppHolder
import unnamed.EventTracker

/**
 * source is only forwarded, to SimplePermissionManager.show and to every EventTracker.trackEvent
 * call, so events and dialogs can be told apart by caller.
 */
class HuaweiPermissionImpl(val source: String = "") : ISettingPermission {
    /**
     * Lets PermissionRequestAgainDialog appear at most once per instance; after the first showing,
     * a missing special permission goes straight to block(false).
     */
    private var isFirst = true
    /**
     * Set in requestSpecialPermission before any jump method runs, because those methods pass this
     * field, not a parameter, to AutoPermissionHelper.
     */
    private var permissionFragment: SpecialPermissionFragment? = null

    /**
     * Returns permission groups, and each inner list is checked and reported as a unit. Example:
     * with non-lite mode on API 26+, the groups hold 2, 2 and 1 entries; below API 26 the middle
     * group holds 1; in lite mode with tips disabled only the first group of 2 is returned.
     */
    private fun getPermissionList(context: Context): java.util.ArrayList<List<String>> {
        val permissionFirst = arrayListOf(listOf(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ))
        // The same condition is used in getPermissionTipsList, which keeps the tips list at one
        // entry per group.
        if (!VideoRingtoneHelper.isLiteMode(context) || AdLoaderFactory.isTipsEnabled()) {
            val listTwo = mutableListOf(
                    StringDecoder.decode("")
            )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        listTwo.add(
                                StringDecoder.decode("")
                        )
                    }
            permissionFirst.add(
                    listTwo
            )
            permissionFirst.add(listOf(
                    StringDecoder.decode("")
            ))
        }
        return permissionFirst
    }

    /**
     * Returns 1 tip or 3 tips, matching the group count from getPermissionList, since both lists
     * are passed together to SimplePermissionManager.show.
     */
    private fun getPermissionTipsList(context: Context): java.util.ArrayList<String> {
        val listTwo = arrayListOf(
                StringDecoder.decode("")
        )
        if (!VideoRingtoneHelper.isLiteMode(context) || AdLoaderFactory.isTipsEnabled()) {
            listTwo.add(
                    StringDecoder.decode("")
            )
            listTwo.add(
                    StringDecoder.decode("")
            )
        }
        return listTwo
    }

    //检查和请求相关权限
    override fun checkAndRequestPermission(
        activity: FragmentActivity,
        block: (granted: Boolean) -> Unit
    ) {
        val permissionFirst = getPermissionList(activity)
        val permissionTipsFirst = getPermissionTipsList(activity)
        // Both the normal groups and the special permissions are already granted, so nothing is
        // shown and the caller gets true at once.
        if (checkIsAllNormalPermissionAllow(activity, permissionFirst) && isAllSpecialPermissionAllow(activity)) {
            block(true)
            return
        }
        // Only the special permissions are missing, so the runtime dialog is skipped.
        if (checkIsAllNormalPermissionAllow(activity,permissionFirst)) {
            requestSpecialPermission(activity, block)
        } else {
            // After the runtime request, granted goes on to the special stage. Both denial
            // callbacks go to handleDenied, which may still try the special stage on some ROMs.
            SimplePermissionManager().also { permission: SimplePermissionManager ->
                permission.listener = (object : SimplePermissionManager.PermissionListener {
                    override fun grated() {
                        if (isAllSpecialPermissionAllow(activity)) {
                            block(true)
                        } else {
                            requestSpecialPermission(activity, block)
                        }
                    }

                    override fun denied(deniedPermissions: List<String>?) {
                        handleDenied(activity, block)
                    }

                    override fun forceDenied() {
                        handleDenied(activity, block)
                    }
                })
            }.show(activity, permissionFirst, permissionTipsFirst, source)
        }
    }

    //检查普通权限是否允许
    private fun checkIsAllNormalPermissionAllow(context: Activity, permissionList: ArrayList<List<String>>): Boolean {
        // Any permission in any group reported as PERMISSION_DENIED makes the whole check false.
        // An empty list, or empty groups, gives true.
        permissionList.forEach {
            it.forEach { permission ->
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    //检查所有权限同意(包括特殊权限)
    private fun checkAllPermissionIsSuccess(
        activity: FragmentActivity,
        block: (granted: Boolean) -> Unit
    ) {
        // Final gate after every request path. If special permissions are present it rechecks the
        // runtime groups, because handleDenied can reach the special stage while runtime
        // permissions are still missing.
        if (isAllSpecialPermissionAllow(activity)) {
            val permissionFirst = getPermissionList(activity)
            if (checkIsAllNormalPermissionAllow(activity, permissionFirst)) {
                block(true)
            } else {
                //特殊情况处理
                //用户点击永不询问
                permissionFirst.forEach {
                    // The return leaves checkAllPermissionIsSuccess itself, because forEach is
                    // inline. The first group marked never-ask-again ends the flow with false plus
                    // a toast, and no later group is checked.
                    if (SimplePermissionManager.checkIsNeverAskAgain(it)) {
                        block(false)
                        GuideToastHelper.showCenterToast(getDeniedTips(activity))
                        return
                    }
                }
                //未点击永不询问
                if (!AdLoaderFactory.isModernRom() || AdLoaderFactory.isTipsEnabled()) {
                    // On this path false is always reported, and the toast is shown only when tips
                    // are enabled.
                    if (AdLoaderFactory.isTipsEnabled()) {
                        GuideToastHelper.showCenterToast(getDeniedTips(activity))
                    }
                    block(false)
                } else {
                    // On the remaining path the user can confirm a retry. The lists are rebuilt
                    // and requested again, and that second result goes straight to block without
                    // another special-permission check.
                    val disagreeDialog = PermissionDisagreeTipsDialog(activity)
                    val dialogBind = disagreeDialog.showAndGetBinding()
                    dialogBind.btnConfirm.setOnClickListener {
                        disagreeDialog.dismiss()
                        //再次请求权限
                        SimplePermissionManager().also { permission: SimplePermissionManager ->
                            permission.listener = (object : SimplePermissionManager.PermissionListener {
                                override fun grated() {
                                    block(true)
                                }

                                override fun denied(deniedPermissions: List<String>?) {
                                    block(false)
                                }

                                override fun forceDenied() {
                                    block(false)
                                }
                            })
                        }.show(activity, getPermissionList(activity), getPermissionTipsList(activity), source)
                    }
                }
            }
        } else {

            // Special permissions are still missing. On a modern ROM the user gets one retry offer
            // per instance, which starts the special stage again. Otherwise the result is false.
            if (AdLoaderFactory.isModernRom() && isFirst) {
                isFirst = false
                PermissionRequestAgainDialog.show(activity, false) {
                    if (it) {
                        requestSpecialPermission(activity, block)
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
     * Lite mode without tips picks one message and every other case picks the other, the same
     * split used to size the permission lists.
     */
    private fun getDeniedTips(context: Context): String {
        return if (VideoRingtoneHelper.isLiteMode(context)&&!AdLoaderFactory.isTipsEnabled()){
            StringDecoder.decode("")
        }else{
            StringDecoder.decode("")
        }
    }

    /**
     * On a non-modern ROM a runtime denial is final. On a modern ROM the flow moves to the special
     * stage anyway, and checkAllPermissionIsSuccess later sees the runtime permissions still
     * missing.
     */
    private fun handleDenied(activity: FragmentActivity, block: (granted: Boolean) -> Unit) {
        if (!AdLoaderFactory.isModernRom()) {
            block(false)
            val deniedTips=getDeniedTips(activity)
            GuideToastHelper.showCenterToast(deniedTips)
        } else {
            requestSpecialPermission(activity, block)
        }
    }

    private fun requestSpecialPermission(
        activity: FragmentActivity,
        block: (granted: Boolean) -> Unit
    ) {
        // Nothing to request here, so the flow goes straight to the final check instead of
        // attaching a fragment.
        if (isAllSpecialPermissionAllow(activity)) {
            checkAllPermissionIsSuccess(activity, block)
            return
        }
        val fragment = SpecialPermissionFragment()
        // The callback is set before the fragment is added, so every result from the settings
        // pages reaches this dispatcher. It only acts on RESULT_OK.
        fragment.result = { requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    100 -> {
                        removePermissionFragment(activity)
                        checkAllPermissionIsSuccess(activity, block)
                    }
                    // After request code 31 the events are tracked and the guide is stopped. If
                    // the floating-window step is still needed, the fragment stays attached for
                    // request code 1; otherwise it is removed and the final check runs.
                    31 -> {
                        PermissionGuideHelper.stopGuide()
                        if (PermissionListFilter.isSpecialPermissionGranted(activity)) {
                            EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                                    source
                            )
                        } else {
                            EventTracker.trackEvent(
                            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                                    source
                            )
                        }

                        //请求完权限之后直接去请求权限
                        if (isNeedFlowWindowPermission(activity)) {
                            jumpToFlowWindowPage()
                        } else {
                            removePermissionFragment(activity)
                            checkAllPermissionIsSuccess(activity, block)
                        }
                    }
                    // Request code 1 comes from jumpToFlowWindowPage. Its result is tracked by
                    // whether the accessibility service is now enabled, and then the final check
                    // runs in every case.
                    1 -> {
                        PermissionGuideHelper.stopGuide()
                        if (AccessibilityUtil.isServiceEnabled(activity)) {
                            EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                                    source
                            )
                        } else {
                            EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                                    source
                            )
                        }
                        removePermissionFragment(activity)
                        checkAllPermissionIsSuccess(activity, block)
                    }
                }

            }
        }

        // commitNowAllowingStateLoss attaches the fragment synchronously, so the request calls
        // made just below already have an attached fragment to start pages from.
        activity.supportFragmentManager.beginTransaction().add(fragment, SpecialPermissionFragment::class.java.simpleName).commitNowAllowingStateLoss()
        permissionFragment = fragment

        // A modern ROM requests the special permission first and the floating window second, with
        // the second step also chained from the request-code 31 result. Other ROMs use the single
        // list flow that returns request code 100.
        if (AdLoaderFactory.isModernRom()) {
            if (!PermissionListFilter.isSpecialPermissionGranted(activity)) {
                jumpToSystemSettingPage()
            } else if (isNeedFlowWindowPermission(activity)) {
                jumpToFlowWindowPage()
            }
        } else {
            jumpPermissionList()
        }
    }

    private fun jumpPermissionList() {
        // Request code 100 is the only code whose result goes straight to removing the fragment
        // and running the final check.
        AutoPermissionHelper.getInstance().requestFragmentPermissionWithFlag(permissionFragment, 100, false)
    }

    private fun removePermissionFragment(activity: FragmentActivity) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Removes only the most recently stored fragment, and does nothing if none was ever added.
        permissionFragment?.let {
            transaction.remove(it)
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * True when PermissionListFilter reports the special permission granted and the device either
     * is in lite mode, is on API 26 or later, or has the accessibility service enabled.
     */
    private fun isAllSpecialPermissionAllow(context: FragmentActivity):Boolean {
        return (VideoRingtoneHelper.isLiteMode(context)||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O||
            AccessibilityUtil.isServiceEnabled(context)
                ) &&
                PermissionListFilter.isSpecialPermissionGranted(context)
    }

    /**
     * Exactly the negation of the first clause in isAllSpecialPermissionAllow. Example: non-lite
     * mode, API 25 and the service off give true, so the extra floating-window step is needed.
     */
    private fun isNeedFlowWindowPermission(context: Activity):Boolean {
        return (!VideoRingtoneHelper.isLiteMode(context)&&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O&&
            !AccessibilityUtil.isServiceEnabled(context)
                )
    }

    private fun jumpToSystemSettingPage() {
        //埋点+申请系统权限弹窗
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        // The guide sound plays before the settings page opens. The result comes back to the
        // fragment callback under request code 31.
        XPlayer.play(AppHolder.application, R.raw.guide_permission_system_setting)
        AutoPermissionHelper.getInstance().requestFragmentPermission(permissionFragment, 31, 31)
    }


    private fun jumpToFlowWindowPage() {
        //埋点+申请悬浮窗弹窗
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        // A ROM check from RomUtils picks which of two guide sounds to play. The request itself is
        // the same either way and returns under request code 1.
        val isOppo = RomUtils.isOppo()
        if (isOppo) {
            //如果是奥普
            XPlayer.play(AppHolder.application, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.play(AppHolder.application, R.raw.guide_permission_flow)
        }
        AutoPermissionHelper.getInstance().requestFragmentPermission(permissionFragment, 1, 1)
    }
}
