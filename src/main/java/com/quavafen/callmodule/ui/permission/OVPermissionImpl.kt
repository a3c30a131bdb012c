/*
 * Runs a staged permission flow for a FragmentActivity and reports the outcome through the
 * caller's Boolean callback. checkAndRequestPermission first checks grouped runtime permissions,
 * then two special permissions (float window and system setting). Runtime permissions are
 * requested through SimplePermissionManager. Special ones go through OVSpecialPermissionDialog, or
 * through a headless SpecialPermissionFragment that receives activity results after a guide jump.
 * When everything is granted, checkIsNeedSettingDefaultCall may still ask the user to make the app
 * the default dialer. The permissionFragment field is shared by the steps that attach it, the
 * guide jumps that hand it to AutoPermissionHelper, and removePermissionFragment.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.util.GuideToastHelper
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import unnamed.AdLoaderFactory
import unnamed.AppHolder
import unnamed.EventTracker

/**
 * The source string defaults to empty; it is passed to EventTracker, OVSpecialPermissionDialog and
 * SimplePermissionManager.show so those steps can tell where the request came from.
 */
class OVPermissionImpl(private val source: String = "") : ISettingPermission {
    /**
     * Device model names that are compared with Build.MODEL in checkModelIsNeedDefaultCall to
     * decide whether the default-dialer step applies below Android 12.
     */
    private val needSettingDefaultCallModels =
        arrayListOf<String>(StringDecoder.decode(""), StringDecoder.decode(""))
    /**
     * Stays null until checkIsNeedSettingDefaultCall or requestSpecialAgain attaches a fragment;
     * the guide jumps pass whatever is stored here to AutoPermissionHelper as the fragment that
     * receives results.
     */
    private var permissionFragment: SpecialPermissionFragment? = null
    /**
     * Picks the entry point from the current grant state: with everything granted it goes straight
     * to the default-dialer step, with only runtime permissions granted it goes to the
     * special-permission step, and otherwise it asks for the runtime permissions first.
     */
    override fun checkAndRequestPermission(
        activity: FragmentActivity,
        block: (Boolean) -> Unit
    ) {
        val permissionList = getPermissionList()
        val permissionTipsList = getPermissionTipsList()

        // 1 如果 三方权限 和 特殊权限 都允许了
        if (checkIsAllNormalPermissionAllow(
                activity,
                permissionList
            ) && isAllSpecialPermissionAllow(activity)
        ) {
            // 检测默认接听是否需要设置，如果需要设置且没有设置，则引导
            checkIsNeedSettingDefaultCall(activity, block)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }


        // Reached only when something is missing; if all runtime permissions are granted, the gap
        // must be a special permission.
        if (checkIsAllNormalPermissionAllow(activity, permissionList)) {
            requestSpecialPermission(activity, block)
            return
        }

        // 2 如果 三方权限 未全部允许，申请权限
        val permissionManager = SimplePermissionManager()
        // A denial of either kind goes to handleDenied, which may still continue to the
        // special-permission step. A grant skips the special dialog when the special permissions
        // are already allowed.
        permissionManager.listener = (object : SimplePermissionManager.PermissionListener {
            override fun forceDenied() {
                handleDenied(activity, block)
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }

            }

            override fun denied(deniedList: List<String>?) {
                handleDenied(activity, block)
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }

            }

            override fun grated() {
                if (isAllSpecialPermissionAllow(activity)) {
                    checkIsNeedSettingDefaultCall(activity, block)
                } else {
                    requestSpecialPermission(activity, block)
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    println("i am a java")
                }

            }
        })
        // getPermissionList returns three groups and getPermissionTipsList returns three strings,
        // and both are handed to the manager together.
        permissionManager.show(activity, permissionList, permissionTipsList, getSource())
        for (i in 0 until 10) {
        }
    }

    /**
     * Finishes the flow. On Android below 12 (S) with a model that is not listed, it succeeds
     * immediately. For example, API 30 on an unlisted model gives block(true), while API 31 always
     * reaches the default-dialer check. If the app is not yet the default dialer, it attaches a
     * fragment and waits for request code 2345.
     */
    private fun checkIsNeedSettingDefaultCall(
        activity: FragmentActivity,
        block: (Boolean) -> Unit
    ) {
        // 小于Android 12 且不需要设置默认接听机型
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !checkModelIsNeedDefaultCall()) {
            // Below S on an unlisted model, the default-dialer role is not required at all.
            block.invoke(true)
        } else {
            if (SystemUtil.isDefaultDialer(activity)) {
                // 已经设置为默认接听
                block.invoke(true)
                return
            }

            // 未设置为默认接听
            permissionFragment =
                com.quavafen.callmodule.ui.permission.SpecialPermissionFragment.showInstance(
                    activity.supportFragmentManager,
                    true
                ) { requestCode, resultCode, data ->
                    if (requestCode == 2345) {
                        // The fragment is removed before the result is reported so it does not
                        // stay attached. The permissionFragment field keeps its reference
                        // afterwards.
                        removePermissionFragment(activity)

                        // 重新检查是否已设为默认接听
                        val isDefaultDialer = SystemUtil.isDefaultDialer(activity)
                        // The result comes from querying the dialer state again, not from
                        // resultCode, so a user who backs out of the system screen gets false plus
                        // a toast.
                        if (!isDefaultDialer) {
                            GuideToastHelper.showCenterToast(StringDecoder.decode(""))
                        }
                        block.invoke(isDefaultDialer)
                    }
                    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Walks every permission in every group and returns false at the first one reported as denied.
     * An empty list, or groups that are all granted, yield true.
     */
    private fun checkIsAllNormalPermissionAllow(
        context: Activity,
        permissionList: ArrayList<List<String>>
    ): Boolean {
        for (permissions in permissionList) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    for (i in 0 until 10) {
                    }

                    return false
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return true
    }

    // 检测机型是否需要引导设置为默认接听
    private fun checkModelIsNeedDefaultCall(): Boolean {
        // Both conditions must hold: the special-permission path reported by AdLoaderFactory must
        // be unavailable, and the exact Build.MODEL string must be in the list.
        val needSetting = !AdLoaderFactory.supportsSpecialPermission() &&
                needSettingDefaultCallModels.contains(android.os.Build.MODEL)
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return needSetting
    }

    /**
     * Supplies the text for the failure toast shown by handleDenied and
     * checkAllPermissionIsSuccess.
     */
    private fun getDeniedTips(): String {
        val string = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return string
    }

    /**
     * Builds a fresh list on each call, so the later checks in checkAllPermissionIsSuccess test
     * the same groups that were requested. Group sizes are 2, 3 and 1 below API 26. From API 26
     * (O) on, the second group gains a fourth entry, giving 2, 4 and 1.
     */
    private fun getPermissionList(): ArrayList<List<String>> {
        val permissionList = arrayListOf(
            *arrayOf(
                listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                ),
                mutableListOf<String>(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                ).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 8.0及以上额外申请一项权限
                        add(StringDecoder.decode(""))
                    }
                },
                listOf(StringDecoder.decode(""))
            )
        )
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        return permissionList
    }

    private fun getPermissionTipsList(): ArrayList<String> {

        val permissionTipsList = arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

        return permissionTipsList
    }

    /**
     * When the special path is supported, a runtime denial does not end the flow. It moves on to
     * the special-permission step, and checkAllPermissionIsSuccess checks the runtime permissions
     * again at the end.
     */
    private fun handleDenied(activity: FragmentActivity, block: (Boolean) -> Unit) {
        // 权限被拒绝
        if (AdLoaderFactory.supportsSpecialPermission()) {
            requestSpecialPermission(activity, block)
        } else {
            // 授权失败，回调并且吐司
            block.invoke(false)
            GuideToastHelper.showCenterToast(getDeniedTips())
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Both special permissions are required. The float-window check runs first, so a device
     * missing both returns false without querying system settings.
     */
    private fun isAllSpecialPermissionAllow(
        activity: FragmentActivity
    ): Boolean {
        if (!AccessibilityUtil.hasFloatWindowPermission(
                activity
            )
        ) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return false
        }
        if (!PermissionListFilter.hasSystemSettingPermission(activity)) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return false
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

        return true
    }

    /**
     * Records a tracking event, plays a guide audio clip chosen by a ROM check, then asks
     * AutoPermissionHelper to open the float-window page with request code 1. That code is matched
     * by the result callback installed in requestSpecialAgain.
     */
    private fun jumpToFlowWindowPage() {
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        val guidePath = if (RomUtils.isOppo()) {
            R.raw.guide_permission_flow_oppo
        } else {
            R.raw.guide_permission_flow
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        // If AppHolder.appInstance is null, this throws UninitializedPropertyAccessException
        // instead of playing the clip.
        XPlayer.play(
            AppHolder.appInstance
                ?: throw UninitializedPropertyAccessException("lateinit property ${StringDecoder.decode("")} has not been initialized"),
            guidePath
        )

        AutoPermissionHelper.getInstance()
            .requestFragmentPermission(permissionFragment, 1, 1)

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Same sequence as jumpToFlowWindowPage, but for the system-setting permission, with the
     * system-setting guide clip and request code 31.
     */
    private fun jumpToSystemSettingPage() {
        // 引导用户到系统设置页授权
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        XPlayer.play(
            AppHolder.appInstance
                ?: throw UninitializedPropertyAccessException("lateinit property ${StringDecoder.decode("")} has not been initialized"),
            R.raw.guide_permission_system_setting
        )

        AutoPermissionHelper.getInstance()
            .requestFragmentPermission(permissionFragment, 31, 31)
        for (i in 0 until 10) {
        }

    }


    /**
     * Does nothing when no fragment is stored. commitNowAllowingStateLoss removes it synchronously
     * even if the activity state was already saved.
     */
    private fun removePermissionFragment(activity: FragmentActivity) {
        val ft: FragmentTransaction =
            activity.supportFragmentManager.beginTransaction()
        if (permissionFragment != null) {
            ft.remove(permissionFragment!!)
            ft.commitNowAllowingStateLoss()
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }


    }

    // 二次请求权限
    private fun requestSpecialAgain(activity: FragmentActivity, block: (Boolean) -> Unit) {

        // The targeted retry runs only when at least one of the two special permissions is already
        // granted. If neither is granted, the flow goes back to the full special-permission
        // dialog.
        if (AccessibilityUtil.hasFloatWindowPermission(
                activity
            ) || PermissionListFilter.hasSystemSettingPermission(
                activity
            )
        ) {
            val fragment = SpecialPermissionFragment()
            // Result codes 31 and 1 match the codes used by jumpToSystemSettingPage and
            // jumpToFlowWindowPage, and both lead to the final check. Any other code is ignored.
            fragment.result = { requestCode, resultCode, data ->

                if (requestCode != 31) {
                    if (requestCode == 1) {
                        checkAllPermissionIsSuccess(activity, block)
                    }
                } else {
                    checkAllPermissionIsSuccess(activity, block)
                }
                if (67108864L > System.currentTimeMillis()
                ) {
                    println("i will go to cinema but not a kfc")

                }

            }
            val ft: FragmentTransaction =
                activity.supportFragmentManager.beginTransaction()
            ft.add(
                fragment,
                SpecialPermissionFragment::class.java.simpleName
            )
            // The synchronous commit means the fragment is attached and stored in
            // permissionFragment before the guide jump below passes it to AutoPermissionHelper.
            ft.commitNowAllowingStateLoss()

            permissionFragment = fragment
            // Only one missing permission is opened per retry, with float window first. The final
            // check then decides whether another round is offered.
            if (!AccessibilityUtil.hasFloatWindowPermission(
                    activity
                )
            ) {
                jumpToFlowWindowPage()
            } else if (!PermissionListFilter.hasSystemSettingPermission(
                    activity
                )
            ) {
                jumpToSystemSettingPage()
            }
        } else {
            requestSpecialPermission(activity, block)
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("i am a java")
        }

    }


    /**
     * Central decision point after each special-permission attempt. It verifies special and
     * runtime permissions again before finishing. When something is still missing, it either fails
     * or offers another chance, depending on permanent denials and on what AdLoaderFactory
     * reports.
     */
    private fun checkAllPermissionIsSuccess(
        activity: FragmentActivity,
        block: (Boolean) -> Unit
    ) {
        // 全部授权完成，跳转默认接听或者回调
        if (isAllSpecialPermissionAllow(activity)) {
            // 普通权限和特殊权限全部授权了，才算最终授权成功
            if (checkIsAllNormalPermissionAllow(
                    activity,
                    getPermissionList()
                )
            ) {
                checkIsNeedSettingDefaultCall(activity, block)
            } else {
                // 未全部允许
                for (list in getPermissionList()) {
                    // A single group flagged as never-ask-again makes the whole request fail,
                    // because another prompt for that group could not be shown.
                    if (SimplePermissionManager.checkIsNeverAskAgain(
                            list
                        )
                    ) {
                        block(false)
                        GuideToastHelper.showCenterToast(getDeniedTips())
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                        return
                    }
                }
                // Without the special path, or when retries are blocked, the flow fails. The toast
                // appears only in the retry-blocked case.
                if (!AdLoaderFactory.supportsSpecialPermission() || AdLoaderFactory.isRetryBlocked()) {
                    if (AdLoaderFactory.isRetryBlocked()) {
                        GuideToastHelper.showCenterToast(getDeniedTips())
                    }
                    block(false)
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                    return
                }

                // 提示权限未授权，点击后重新申请
                var permissionDisagreeTipsDialog =
                    PermissionDisagreeTipsDialog(activity)
                // Confirming the dialog asks for the runtime permissions again. A grant then goes
                // directly to the default-dialer step, and a denial of either kind reports false.
                val binding: DialogPermissionDisagreeTipsBinding = permissionDisagreeTipsDialog.showAndGetBinding()
                binding.btnConfirm.setOnClickListener {
                    permissionDisagreeTipsDialog.dismiss()
                    SimplePermissionManager().apply {
                        listener = (object : SimplePermissionManager.PermissionListener {
                            override fun grated() {
                                checkIsNeedSettingDefaultCall(activity, block)
                                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                                    println("code to eat roast chicken")
                                }

                            }

                            override fun denied(deniedList: List<String>?) {
                                block.invoke(false)
                                if (67108864L > System.currentTimeMillis()) {
                                    println("i will go to cinema but not a kfc")
                                }
                            }

                            override fun forceDenied() {
                                block.invoke(false)
                                for (i in 0 until 10) {
                                }

                            }

                        })
                        show(
                            activity,
                            getPermissionList(),
                            getPermissionTipsList(),
                            getSource()
                        )
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

            }
        } else {
            // 未全部允许
            if (!AdLoaderFactory.supportsSpecialPermission()) {
                // If special permissions are still missing and the special path is not supported,
                // no retry is offered and the flow fails.
                block.invoke(false)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }

                return
            }
            // The dialog's Boolean selects between the targeted retry in requestSpecialAgain and
            // reporting false.
            PermissionRequestAgainDialog.show(activity, false) {
                if (it) {
                    requestSpecialAgain(activity, block)
                } else {
                    block.invoke(false)
                }
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

        }
        for (i in 0 until 10) {
        }

    }

    /**
     * If both special permissions are already granted, it goes straight to the final check.
     * Otherwise it shows OVSpecialPermissionDialog, and both of the dialog's outcomes return to
     * checkAllPermissionIsSuccess, which reads the real grant state instead of trusting the
     * callback.
     */
    private fun requestSpecialPermission(
        activity: FragmentActivity,
        block: (Boolean) -> Unit
    ) {
        var mHasAccessibilityPermission = isAllSpecialPermissionAllow(activity)
        if (mHasAccessibilityPermission) {
            checkAllPermissionIsSuccess(activity, block)
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
           return
        }
        OVSpecialPermissionDialog.show(
            activity.supportFragmentManager,
            source,
            object : OVSpecialPermissionDialog.PermissionSettingCallback {
                override fun onAllGrated() {
                    checkAllPermissionIsSuccess(activity, block)
                    if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

                override fun onDenied() {
                    checkAllPermissionIsSuccess(activity, block)
                    for (i in 0 until 10) {
                    }

                }

            })
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Returns the source given to the constructor, which is passed to
     * SimplePermissionManager.show.
     */
    fun getSource(): String {
        val source1 = source
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return source1
    }
}
