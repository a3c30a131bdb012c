/*
 * Shows a call screen for CallManager's number, either as a themed CallView or as plain name and
 * location text. initView picks a theme file path, choosing the contact's own theme over the
 * global one and a downloaded video over a downloaded image. It then sets up CallView with accept
 * and reject actions, or falls back to the text views. onCallEvent receives events between
 * onCreate and onDestroy and handles only code 8, refreshing the name and location for a new
 * number.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavafen.callmodule.call.CallManager
import com.quavafen.callmodule.call.CallView
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentInCallBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callmodule.util.SystemUtil
import com.xm.ark.base.common.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ThemePathManager

class InCallFragment : SimpleFragment<FragmentInCallBinding>() {

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentInCallBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("")
    override fun initView() {
        val number = CallManager.getInstance().phoneNumber
        val theme: ThemeData?
        var isVideo = false
        var themePath: String? = null
        // A contact theme is looked up only for a non-empty number; an empty number goes straight
        // to the global theme.
        theme = if (!TextUtils.isEmpty(number)) ThemeDao.getSingleContactTheme(number) else null
        // Once a contact theme exists, the global theme is never checked, so a contact theme with
        // neither video nor image downloaded leaves themePath null and leads to the text fallback.
        if (theme != null) {
            // Video comes first: a video theme whose video is downloaded uses getSubFilePath,
            // otherwise a downloaded image uses getBaseFilePath, both keyed by theme.id.
            if (theme.isVideo() && theme.isVideoDownloadSuccess) {
                themePath = ThemePathManager.getSubFilePath(theme.id)
                isVideo = true
            } else if (theme.isImageDownloadSuccess) {
                themePath = ThemePathManager.getBaseFilePath(theme.id)
                isVideo = false
            }
        } else {
            // Global theme paths come from ThemePathManager without an id, checked in the same
            // video-before-image order.
            val globalTheme = ThemeDao.getCurrentSettingTheme()
            if (globalTheme != null) {
                if (globalTheme.isVideo() && globalTheme.isVideoDownloadSuccess) {
                    themePath = ThemePathManager.getDataDirPath()
                    isVideo = true
                } else if (globalTheme.isImageDownloadSuccess) {
                    themePath = ThemePathManager.getCallDir()
                    isVideo = false
                }
            }
        }
        // CallView is used only when a path was chosen and KeyValueStore.getPrimaryFlag() is true;
        // if either fails, the plain name and location views are shown instead.
        if (!TextUtils.isEmpty(themePath) && KeyValueStore.getPrimaryFlag()) {
            // A failing setPhoneNumber is only logged, so the rest of the CallView setup still
            // runs.
            try {
                binding.callView.setPhoneNumber(number)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Type 0 marks a video source and 1 an image, matching the isVideo value set together
            // with themePath.
            binding.callView.setType(if (isVideo) 0 else 1)
            binding.callView.setVideoSource(themePath)
            binding.callView.setVisibility(View.VISIBLE)
            binding.callView.setOnUserActionListener(object : CallView.UserActionListener {
                override fun actionAccept() {
                    // Accept calls endCallCompat with the possibly null activity, the same call
                    // endCallButton makes.
                    CallManager.getInstance().endCallCompat(activity)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                override fun actionReject() {
                    // Reject hangs up, the same call as hangUpButton.
                    CallManager.getInstance().hangUp()
                    if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            })
        } else {
            val displayInfo = SystemUtil.getContactNameByNumber(number, requireActivity())
            // Falls back to the raw number when no contact name is found.
            binding.nameView.text = displayInfo ?: number
            if (!TextUtils.isEmpty(number)) {
                // Location is queried only for a non-empty number and only when every listed
                // permission is granted.
                if (PermissionHelper.instance.hasAllPermissions(PermissionHelper.instance.getPermissionList(), requireContext())) {
                    SystemUtil.queryPhoneNumberInfo(requireContext(), number) { numberInfo ->
                        if (numberInfo != null) {
                            // locationView appears only if province or city is non-empty, joined
                            // by one space.
                            if (!TextUtils.isEmpty(numberInfo.province) || !TextUtils.isEmpty(numberInfo.city)) {
                                binding.locationView.visibility = View.VISIBLE
                                binding.locationView.text = numberInfo.province + " " + numberInfo.city
                            }
                        }
                    }
                }
            }
        }
        // Both buttons are wired in either branch, so they work whether or not CallView is shown.
        binding.hangUpButton.setOnClickListener { CallManager.getInstance().hangUp() }
        binding.endCallButton.setOnClickListener { CallManager.getInstance().endCallCompat(activity) }
    }


    /**
     * MAIN thread mode delivers events on the main thread, so binding views can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("")
    fun onCallEvent(event: MessageEvent) {
        when (event.what) {
            // Code 8 relabels the screen for the number in event.data; requireContext throws if
            // the fragment is detached, and no permission check comes before this location query.
            8 -> {
                val name = SystemUtil.getContactNameByNumber(event.data, requireContext())
                binding.nameView.text = name ?: event.data
                if (!TextUtils.isEmpty(event.data)) {
                    SystemUtil.queryPhoneNumberInfo(requireContext(), event.data) { numberInfo ->
                        if (numberInfo != null) {
                            if (!TextUtils.isEmpty(numberInfo.province) || !TextUtils.isEmpty(numberInfo.city)) {
                                binding.locationView.visibility = View.VISIBLE
                                binding.locationView.text = numberInfo.province + " " + numberInfo.city
                            }
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }
                }
            }
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregistration in onDestroy to limit event delivery to this
        // fragment's lifetime.
        EventBus.getDefault().register(this)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops delivery and releases the bus's reference to this fragment.
        EventBus.getDefault().unregister(this)
        for (i in 0 until 10) {
        }
    }
}
