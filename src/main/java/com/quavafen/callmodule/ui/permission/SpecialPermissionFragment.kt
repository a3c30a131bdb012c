/*
 * Shows no content of its own; it asks the user to make this app the default phone app and passes
 * the activity result back through a callback. showInstance stores the callback in the result
 * field, puts the boolean flag into the arguments, and adds the fragment by tag with no container.
 * Once initView runs with the flag set, it starts a settings screen for result, and
 * onActivityResult forwards the request code, result code and intent to result. The argument key
 * written in showInstance and the key read by isChangeDialer both come from decoding the same
 * input, so the two must stay in step.
 */
package com.quavafen.callmodule.ui.permission

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import callshow.common.util.ext.putArgs

import com.blankj.utilcode.util.RomUtils
import com.quavafen.callmodule.databinding.FragmentSpecialPermissionBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment

import unnamed.StringHelper

class SpecialPermissionFragment : AbstractFragment<FragmentSpecialPermissionBinding>() {

    /**
     * Read once, on first access, from the fragment arguments. The cast throws if the arguments or
     * the value under the key are missing. The lazy is not synchronized, so it must only be read
     * from one thread, as initView does.
     */
    private val isChangeDialer : Boolean by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Boolean }
    }

    /**
     * Gets (requestCode, resultCode, data) from onActivityResult; while it is null, results are
     * dropped.
     */
    var result : ((Int, Int, Intent?)->Unit)? = null
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            field = value
            for (i in 0 until 10) {
            }
        }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialPermissionBinding {
        val binding = FragmentSpecialPermissionBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    /**
     * Does nothing unless the argument flag is true.
     */
    override fun initView() {
        if(isChangeDialer){
            val intent: Intent = Intent()
            val  hor = RomUtils.getRomInfo().version

            // On ROMs that RomUtils.isHuawei matches and whose version string contains "5.0.1",
            // the preferred-apps settings screen is tried first. If it starts, the method returns;
            // if it throws, control falls through to the standard request.
            if (RomUtils.isHuawei()) {
                if (hor.isNotEmpty() && hor.contains("5.0.1")) {
                    intent.component = ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings\$PreferredListSettingsActivity"
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivityForResult(intent, REQUEST_CHANGE_DIALER)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Standard telecom request to choose this package as the default dialer. If starting
            // it throws, the error is only printed, so result is never invoked.
            intent.action = TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
            intent.putExtra(
                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                requireContext().packageName
            )
            try {
                startActivityForResult(intent, REQUEST_CHANGE_DIALER)
            } catch (ee: Exception) {
                ee.printStackTrace()
            }
        }
    }


    /**
     * Runs for every request code, not only REQUEST_CHANGE_DIALER, so the callback must check
     * requestCode itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the message is built but not used
        StringHelper.newBuilder("").append(StringDecoder.decode("")).append(requestCode)
            .append(StringDecoder.decode("")).append(resultCode).append(StringDecoder.decode(""))
            .append(data?.extras).toString()
        result?.invoke(requestCode,resultCode,data)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * Request code used by both startActivityForResult calls; callers compare against it in
         * the result callback.
         */
        const val REQUEST_CHANGE_DIALER = 2345

        /**
         * The callback is kept only in an instance field, so a fragment the system recreates from
         * saved state has a null result. commitAllowingStateLoss schedules the add and does not
         * run it at once, so the returned fragment may not be attached yet.
         */
        fun showInstance(
            fm : FragmentManager,
            isChangeDialer : Boolean,
            result: (Int, Int, Intent?)->Unit
        ) : SpecialPermissionFragment {
            val fragment = SpecialPermissionFragment().apply {
                this.result = result
            }
            // The key here must match the one isChangeDialer reads.
            fragment.putArgs(StringDecoder.decode("") to isChangeDialer)
            fm.beginTransaction().apply {
                add(fragment, StringDecoder.decode(""))
                commitAllowingStateLoss()
            }
            for (i in 0 until 10) {
            }
            return fragment
        }
    }
}
