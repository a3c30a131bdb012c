package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import callshow.common.util.ActivityStarter
import callshow.common.util.SuccessDialogConfig
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.simple.permission.PermissionRequester
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.dialog.PermissionFloatDialog
import com.quavafen.callmodule.ui.dialog.PermissionStrongDialog
import com.quavafen.callmodule.ui.dialog.RuyiSettingSuccessDialog
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import unnamed.CommonExt
import unnamed.EventTracker
import unnamed.SettingsStore2

class ThemeShowFragment: SimpleFragment<FragmentThemeShowBinding>() {

    private lateinit var layoutManager: LinearLayoutManager

    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 设置前的准备工作
     */
    private fun prepareToSet() {
        val pos = layoutManager.findFirstVisibleItemPosition()
        if (pos !in 0 until viewModel.themeList.size) {
            ToastUtils.showLong(StringDecoder.decode(""))
            return
        }
        //更新一下viewModel的数据
        viewModel.currentTheme = viewModel.themeList[pos]
    }

    /**
     * 注册startActivityForResult的回调
     */
    private fun registerLauncher() {
        mSettingSuccessActLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    adViewModel.showInterstitialAdDefault(requireActivity())
                }
            }
    }

    /*
      -----------来电秀
     */


    /**
     * 设置来电秀
     */
    private fun setCallShow() {
        startSetShowAnim(3)
        viewModel.downVideo(requireContext())
    }

    /**
     * 按类型执行设置
     */
    fun setCallShowFromType(type: Int) {
        //设置的准备工作
        prepareToSet()
        when (type) {
            4 -> {
                //曝光上报
                EventTracker.exposeReport(
                    StringDecoder.decode(""),
                    viewModel.currentTheme.title,
                    StringDecoder.decode("")
                )
                ThemeShowViewModel.postEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewModel.currentTheme.id,
                )
                if (CommonExt.safeActivity(this) == null) return
                PermissionRequester.Builder.instance.apply {
                    withPermissions(PermissionHelper.instance.getSettingPermissionList())
                    withListener(object : PermissionRequester.PermissionListener {
                        override fun denied() {
                            stopSetShowAnim()
                            ToastUtils.showLong(StringDecoder.decode(""))
                        }

                        override fun forceDenied() {
                            CommonExt.trace(this)
                        }

                        override fun grated() {
                            setWallpaper()
                        }
                    })
                    requestPermissions(requireActivity())
                }
            }
            5 -> {
                preSetRing()
            }
            6 -> {
                if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                    startSetShowAnim(6)
                    viewModel.downWxVideo(activity, 1002)
                } else {
                    checkCallShowPermission()
                }
            }
            else -> {}
        }
    }

    /**
     * 请求常规权限
     */
    private fun requestNormalPermission(block: (() -> Unit)? = null) {
        PermissionRequester.Builder.instance.apply {
            withPermissions(PermissionHelper.instance.getPermissionList())
            withListener(object : PermissionRequester.PermissionListener {
                override fun grated() {
                    //上报权限请求结果
                    EventTracker.reportPermission(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.pageSource
                    )
                    block?.invoke()
                }

                override fun forceDenied() {
                    if (CommonExt.safeActivity(this@ThemeShowFragment) == null) return
                    Toast.makeText(
                        requireActivity(),
                        StringDecoder.decode(""),
                        Toast.LENGTH_LONG
                    ).show()
                    //上报权限请求结果
                    EventTracker.reportPermission(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.pageSource
                    )
                }

                override fun denied() {
                    if (CommonExt.safeActivity(this@ThemeShowFragment) == null) return
                    hasDeniedPermission = true
                    KvStore.putBoolean(StringDecoder.decode(""), true)
                    stopSetShowAnim()
                    val dialog = PermissionDisagreeTipsDialog(requireActivity())
                    val binding = dialog.showAndGetBinding<DialogPermissionDisagreeTipsBinding>()
                    binding.permissionBtn.setOnClickListener {
                        dialog.dismiss()
                        requestNormalPermissionByNewUser()
                    }
                    //上报权限请求结果
                    EventTracker.reportPermission(
                        StringDecoder.decode(""),
                        viewModel.currentTheme.title,
                        StringDecoder.decode(""),
                        viewModel.pageSource
                    )
                    block?.invoke()
                }
            })
            requestPermissions(requireActivity())
        }
        //曝光上报
        ThemeShowViewModel.postEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewModel.currentTheme.id,
        )
    }

    /**
     * 非小米机型且未授予悬浮窗权限时，跳转设置页申请
     */
    private fun requestPermissionHuawei() {
        if (!RomUtils.isXiaomi() && !PermissionListFilter.hasFloatPermission(
                requireContext()
            )
        ) {
            val intent = Intent(StringDecoder.decode(""))
            intent.data = Uri.parse(StringDecoder.decode("") + Utils.getApp().packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.startActivityForResult(intent, 1003)
            try {
                PermissionFloatDialog.startActivity(requireActivity())
            } catch (e: Exception) {
            }
        } else {
            setCallShow()
        }
    }

    /**
     * 设置默认拨号
     */
    private fun setDefaultDialer() {
        if (SystemUtil.isDefaultDialer(requireActivity())) {
            setCallShow()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (RomUtils.isOppo() || RomUtils.isVivo())) {
                //Android 12 及以上的 OPPO/vivo 机型
                val context: Context = requireActivity()
                val intent = Intent()
                val version = RomUtils.getRomInfo().version
                if (RomUtils.isHuawei()) {
                    //适配华为5.0.1版本
                    if (version.isNotEmpty() && version.contains("5.0.1")) {
                        intent.component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings\$PreferredListSettingsActivity"
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            context.startActivity(intent)
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                //默认走这里
                intent.action = TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                intent.putExtra(
                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    context.packageName
                )
                ActivityStarter.start(context, intent)
            } else {
                setCallShow()
            }
        }
    }

    /*
      -----------来电铃声
     */


    /**
     * 请求权限后设置铃声
     */
    private fun setRing() {
        if (CommonExt.safeActivity(this) == null) {
            return
        }
        PermissionRequester.Builder.instance.apply {
            withPermissions(PermissionHelper.instance.getSettingPermissionList())
            withListener(object : PermissionRequester.PermissionListener {
                override fun grated() {
                    if (!PermissionListFilter.hasFloatPermission(
                            requireContext()
                        )
                    ) {
                        stopSetShowAnim()
                        //弹出权限引导弹窗
                        PermissionStrongDialog(
                            PermissionStrongDialog.Companion.RING_PERMISSION,
                            this@ThemeShowFragment
                        ).show(parentFragmentManager)
                    } else {
                        startSetShowAnim(5)
                        viewModel.downRing()
                    }
                }

                override fun denied() {
                    stopSetShowAnim()
                    ToastUtils.showLong(StringDecoder.decode(""))
                }

                override fun forceDenied() {
                    CommonExt.trace(this)
                }
            })
            requestPermissions(requireActivity())
        }
    }

    /**
     * 设置成功之后的dialog
     */
    fun setSuccessDialog(type: Int) {
        val dialogContent = when (type) {
            3 -> {
                StringDecoder.decode("")
            }
            4 -> {
                StringDecoder.decode("")
            }
            5 -> {
                StringDecoder.decode("")
            }
            6 -> {
                StringDecoder.decode("")
            }
            else -> {
                StringDecoder.decode("")
            }
        }
        val ctx = activity ?: return
        if (SuccessDialogConfig.useRuyiStyle() && SettingsStore2.getCachedValue() != "64" && !CommonExt.isInstallWx()) {
            RuyiSettingSuccessDialog.newInstance(childFragmentManager)
        } else if (CommonExt.isInstallWx() && type == 3)  {
            jumpToSettingSuccessAct()
        } else {
            SettingSuccessDialog(ctx, dialogContent, { _ ->
                adViewModel.showInterstitialAdDefault(requireActivity())
            }).show()
        }
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            KvStore.putBoolean("NEW_PEOPLE", false)
        }
    }
}
