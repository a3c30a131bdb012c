/*
 * Shows a non-cancelable permission prompt whose message and open-button action depend on an
 * integer type drawn from the companion constants. A Fragment or Activity handed to a secondary
 * constructor becomes the host for permission requests and result callbacks. When neither is
 * given, the open path falls back to the dialog itself or to its own activity. init fills the text
 * and wires both buttons, so the host must set optionListener before the close button is pressed
 * for it to be notified.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.databinding.DialogPermissionStrongBinding
import com.quavafen.callmodule.ui.activity.FixToolActivity
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.AutoPermissionHelper
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.EventBus
import callshow.common.util.ActivityStarter as ActivityJumper
import unnamed.Wallpapers

class PermissionStrongDialog(val type: Int) :
    CallShowBaseDialog<DialogPermissionStrongBinding>() {
    /**
     * At most one of these two hosts is set, depending on which secondary constructor was used.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null

    var optionListener: OptionCLickListener? = null

    interface OptionCLickListener{
        fun close()
    }
    fun addOptionListener(optionListener: OptionCLickListener){
        this.optionListener=optionListener
    }

    /**
     * With no arguments the dialog takes the CALLSHOW type, which gets the default text.
     */
    constructor(): this(CALLSHOW)

    constructor(type: Int, pageFragment: Fragment): this(type) {
        this.fragment = pageFragment
    }

    constructor(type: Int,  pageActivity: Activity): this(type) {
        this.activity = pageActivity
    }

    companion object {
        //新用户状态
        var NEW_USER = 0
        //回归用户状态
        var USER_RETURN = 1
        var SING = 2
        //来电秀权限提示
        var CALLSHOW = 3
        //壁纸权限状态
        var WALLPAPER = 4
        //铃声权限状态
        var RING = 5
        //铃声下的提示
        var RING_PERMISSION = 6
        //所有权限
        var ALL_PERMISSION = 7
        //开启通知栏权限
        var OPEN_NOTIFICATION=8
        //看广告权限提示
        var WATCH_ADVIDEO=9
        //来电秀铃声权限
        var VIDEO_RING_PERMISSION = 10
        //修改系统权限
        var MODIFY_SYSTEM_PERMISSION = 11
    }
    override fun init(view: View) {
        // The dialog can then be closed only through its two buttons.
        setCancelable(false)
        // Only WALLPAPER, RING, RING_PERMISSION and VIDEO_RING_PERMISSION have their own text.
        // Every other type, including CALLSHOW and MODIFY_SYSTEM_PERMISSION, shares the else
        // branch.
        val textRow1 = when (type) {
            WALLPAPER -> {
                StringDecoder.decode("")
            }

            RING -> {
                StringDecoder.decode("")
            }

            RING_PERMISSION -> {
                StringDecoder.decode("")
            }
            VIDEO_RING_PERMISSION -> {
                StringDecoder.decode("")
            }
            else -> {
                StringDecoder.decode("")
            }
        }
        binding.tvContent.text = textRow1
        // The listener is called before dismissal, and the EventBus event is posted afterwards.
        binding.btnClose.setOnClickListener {
            optionListener?.close()
            dismiss()
            EventBus.getDefault().post(MessageEvent(36, StringDecoder.decode("")))
        }
        binding.btnOpen.setOnClickListener {
            // Only these three types request a permission. All other types open FixToolActivity
            // instead.
            if (type == RING_PERMISSION||type==VIDEO_RING_PERMISSION||type==MODIFY_SYSTEM_PERMISSION) {
                // For example, RING_PERMISSION gets 1001, while VIDEO_RING_PERMISSION and
                // MODIFY_SYSTEM_PERMISSION both get 1003. The host receives this code back in its
                // result callback.
                val code = if(type == RING_PERMISSION) 1001 else 1003
                val isEmui = Wallpapers.isRom("EMUI")
                if (isEmui && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //点击权限弹窗里的开启按钮
                    val intent = Intent(StringDecoder.decode(""))
                    intent.data = Uri.parse(StringDecoder.decode("") + Utils.getApp().packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The explicit activity takes precedence over the fragment's activity. Without
                    // either, the dialog closes and nothing is launched.
                    if (activity != null)activity?.startActivityForResult(intent,code)
                    else if (fragment !=  null) fragment!!.requireActivity().startActivityForResult(intent,code)
                    else {
                        dismiss()
                        return@setOnClickListener
                    }
                    // If the floating guide fails to start, the inner dismiss is skipped, but the
                    // dismiss after the branch still closes the dialog.
                    try {
                        PermissionFloatDialog.startActivity(view.context)
                        dismiss()
                    } catch (e: Exception) {
                    }
                } else {
                    // The fragment host is preferred, then the activity. Without either, the
                    // dialog itself is passed as the fragment.
                    if (fragment != null) {
                        AutoPermissionHelper.getInstance().requestFragmentPermission(fragment!!,code, 31)
                    } else if (activity != null) {
                        AutoPermissionHelper.getInstance().showGuide(activity!!,code, 31)
                    } else {
                        AutoPermissionHelper.getInstance().requestFragmentPermission(this@PermissionStrongDialog,code, 31)
                    }
                }
                dismiss()
            } else {
                // FixToolActivity is launched only while the hosting activity is alive. Otherwise
                // the dialog stays open.
                if (getActivity() != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    ActivityJumper.startActivity(
                        requireActivity(),
                        FixToolActivity::class.java,
                        arrayOf(StringDecoder.decode("") to false)
                    )
                    dismiss()
                }
            }
        }
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // This inflates from the fragment's own layoutInflater rather than the inflater parameter.
        binding = DialogPermissionStrongBinding.inflate(layoutInflater, container, false)
    }
}
