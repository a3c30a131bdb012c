/*
 * Shows a dialog that walks the user through two permission steps, one gated by
 * AccessibilityUtil.isAccessibilityEnabled and one by PermissionListFilter.isPermissionGranted,
 * and reports the outcome through PermissionSettingCallback. Each step plays a voice guide and
 * starts AutoPermissionHelper with its own request code. onActivityResult matches that code,
 * refreshes the rows with changeUiState and, through checkPermission, calls onAllGrated and closes
 * once both checks pass. When AppContextHolder.isAppReady is true, autoJump opens the next missing
 * step by itself after five seconds unless a step button was tapped, and the back key is
 * swallowed.
 */
package com.quavafen.callmodule.ui.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import callshow.common.base.BaseFragmentDialog
import callshow.common.function.permission.notification.NotificationHelper
import callshow.common.function.player.XPlayer

import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogOvSpecialPermissionBinding
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.GuideToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import unnamed.AppHolder
import unnamed.AppContextHolder
import unnamed.EventTracker

/**
 * OV专用权限弹窗
 */
class OVSpecialPermissionDialog(val source: String = "") :
    BaseFragmentDialog<DialogOvSpecialPermissionBinding>() {

    /**
     * Used only through safe calls, so with no callback set the dialog still dismisses on deny or
     * success, just without reporting.
     */
    var callback: PermissionSettingCallback? = null

    /**
     * Lets autoJump schedule its delayed jump at most once per dialog instance; it is cleared by
     * the first call that passes the app-ready check.
     */
    private var isFirst = true

    //@Volatile（防止指令重排），用于线程安全操作
    @Volatile
    private var isClick = false

    /**
     * Plays the OPPO-specific guide clip when RomUtils reports an OPPO ROM and the generic one
     * otherwise, then starts the flow with request code 1, which the first branch of
     * onActivityResult handles.
     */
    private fun jumpToFlowWindowPage() {
        EventTracker.trackEventWithSource(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), source
        )
        if (RomUtils.isOppo()) {
            XPlayer.play(AppHolder.application, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.play(AppHolder.application, R.raw.guide_permission_flow)
        }
        AutoPermissionHelper.getInstance()
            .requestFragmentPermission(this, 1, 1)
    }

    /**
     * Works like jumpToFlowWindowPage but has a single guide clip and uses request code 31, which
     * the second branch of onActivityResult handles.
     */
    private fun jumpToSystemSettingPage() {
        EventTracker.trackEventWithSource(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            source
        )
        XPlayer.play(AppHolder.application, R.raw.guide_permission_system_setting)
        AutoPermissionHelper.getInstance()
            .requestFragmentPermission(this, 31, 31)
    }


    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOvSpecialPermissionBinding {
        return DialogOvSpecialPermissionBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventTracker.trackPage(StringDecoder.decode(""))
        // When both checks fail and the app is ready, the flow-window step opens at once and
        // autoJump is skipped, so isFirst stays true and the first autoJump call comes from the
        // request-code-1 result instead; in every other case autoJump decides, and it returns at
        // once when the app is not ready.
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext()) &&
            !PermissionListFilter.isPermissionGranted(requireContext()) &&
            AppContextHolder.isAppReady()
        ) {
            jumpToFlowWindowPage()
        } else {
            autoJump()
        }
        // Sets each row to match the current grant state as the dialog first appears.
        changeUiState()
        //关闭弹窗，视为拒绝授权
        binding.btnClose.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            callback?.onDenied()
            dismissAllowingStateLoss()
        }
        //第一步：授权悬浮窗权限
        binding.btnFlowWindow.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            // Setting isClick before jumping cancels any pending autoJump, because its delayed
            // block checks this flag before acting.
            isClick = true
            jumpToFlowWindowPage()
        }
        //第二步：跳转系统设置授权
        binding.btnSystemSetting.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            isClick = true
            jumpToSystemSettingPage()
        }
    }

    /**
     * Both back and outside-touch cancelability follow isCanceledOnTouchOutsize from the base
     * class; the key listener below then takes over back handling.
     */
    override fun notCanceledOnTouchOutsize() {
        dialog?.setCancelable(isCanceledOnTouchOutsize())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // While the app is ready the back key is consumed and the dialog stays; otherwise
                // back counts as a denial like the close button, and returning false leaves the
                // key unconsumed.
                if (AppContextHolder.isAppReady()) {
                    return@setOnKeyListener true
                }
                callback?.onDenied()
                dismissAllowingStateLoss()
                return@setOnKeyListener false
            }
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        "${StringDecoder.decode("")}$requestCode${StringDecoder.decode("")}$resultCode${StringDecoder.decode("")}${data?.extras}"
        // Any result other than RESULT_OK is ignored, so the rows are not refreshed and no success
        // check runs for that return.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            //悬浮窗
            1 -> {
                GuideToastHelper.stopGuide()
                if (AccessibilityUtil.isAccessibilityEnabled(activity)) {
                    EventTracker.trackEventWithSource(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), source
                    )
                } else {
                    EventTracker.trackEventWithSource(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), source
                    )
                }
                changeUiState()
                // Passing true means that if the accessibility check still fails when the five
                // seconds end, the system-setting step opens instead of the flow-window one again.
                // Example: both checks fail at start, the user comes back from step 1 with
                // RESULT_OK but still not enabled and taps nothing for 5000 ms, so
                // jumpToSystemSettingPage runs.
                autoJump(true)
                checkPermission()
            }
            //系统设置
            31 -> {
                GuideToastHelper.stopGuide()
                if (PermissionListFilter.isPermissionGranted(activity)) {
                    EventTracker.trackEventWithSource(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), source
                    )
                } else {
                    EventTracker.trackEventWithSource(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), source
                    )
                }
                changeUiState()
                // autoJump is not called here, so returning from this step never schedules another
                // automatic jump.
                checkPermission()
            }
            else -> {}
        }
    }

    override fun initData() {

    }

    /**
     * Waits off the main thread, then switches back to Main before reading isClick, calling
     * requireContext and starting the next step.
     */
    private fun autoJump(isSettingBack: Boolean = false) {
        if (!AppContextHolder.isAppReady() || !isFirst) return
        isFirst = false
        lifecycleScope.launch(Dispatchers.Default) {
            delay(5000L)
            withContext(Dispatchers.Main) {
                if (!isClick) {
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    // 1、检查悬浮窗权限是否开启
                    if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
                        // Only the return from the flow-window step passes true, which moves the
                        // user forward to the second step rather than repeating the first.
                        if (isSettingBack) {
                            jumpToSystemSettingPage()
                        } else {
                            jumpToFlowWindowPage()
                        }
                    } else if (!PermissionListFilter.isPermissionGranted(requireContext())) {
                        // 2、检查系统设置权限是否开启
                        jumpToSystemSettingPage()
                    }
                }
            }
        }
    }

    private fun changeUiState() {
        if (PermissionListFilter.isPermissionGranted(requireContext())) {
            binding.btnSystemSetting.isEnabled = false
            binding.systemSettingTitle.alpha = 0.6f
            binding.systemSettingDesc.alpha = 0.6f
            NotificationHelper.hideIcon(binding.ivSystemSettingTodo)
            NotificationHelper.showIcon(binding.ivSystemSettingDone)
        } else {
            binding.btnSystemSetting.isEnabled = true
            binding.systemSettingTitle.alpha = 1f
            binding.systemSettingDesc.alpha = 1f
            NotificationHelper.showIcon(binding.ivSystemSettingTodo)
            NotificationHelper.hideIcon(binding.ivSystemSettingDone)
        }
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            binding.btnFlowWindow.isEnabled = false
            binding.flowWindowTitle.alpha = 0.6f
            binding.flowWindowDesc.alpha = 0.6f
            NotificationHelper.hideIcon(binding.ivFlowWindowTodo)
            NotificationHelper.showIcon(binding.ivFlowWindowDone)
        } else {
            binding.btnFlowWindow.isEnabled = true
            binding.flowWindowTitle.alpha = 1f
            binding.flowWindowDesc.alpha = 1f
            NotificationHelper.showIcon(binding.ivFlowWindowTodo)
            NotificationHelper.hideIcon(binding.ivFlowWindowDone)
        }
    }

    /**
     * Both checks must pass; otherwise nothing happens and the dialog stays open for the remaining
     * step.
     */
    private fun checkPermission() {
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())
            || !PermissionListFilter.isPermissionGranted(requireContext())
        ) {
            return
        }
        callback?.onAllGrated()
        dismissAllowingStateLoss()
    }

    companion object {

        fun show(
            fragmentManager: androidx.fragment.app.FragmentManager,
            source: String,
            callback: PermissionSettingCallback
        ): OVSpecialPermissionDialog {
            val dialog = OVSpecialPermissionDialog(source)
            // The callback is assigned before the transaction, so it is already set when initView
            // wires the listeners.
            dialog.callback = callback
            val transaction = fragmentManager.beginTransaction()
            transaction.add(dialog, StringDecoder.decode(""))
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state; the instance is returned so the caller can keep a handle on it.
            transaction.commitAllowingStateLoss()
            return dialog
        }
    }

    /**
     * onAllGrated is called only from checkPermission once both checks pass; onDenied comes from
     * the close button and from back while the app is not ready.
     */
    interface PermissionSettingCallback {

        fun onAllGrated()

        fun onDenied()
    }

}
