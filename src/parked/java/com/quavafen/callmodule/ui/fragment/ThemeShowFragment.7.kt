package com.quavafen.callmodule.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.hideView
import unnamed.showView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.utils.KvStore
import com.test.rommatch.util.AutoPermissionHelper
import java.util.Objects
import kotlinx.coroutines.Job
import org.json.JSONObject
import unnamed.AdLoaderFactory
import unnamed.PermissionOperatingUtil
import unnamed.SettingsStore2
import unnamed.StringHelper

// Excerpt: a part of ThemeShowFragment covering the guide overlay, the set-show ad flow,
// the voice tip, the set-show animation and the video browse tracking.
// Members used here and declared elsewhere in the class:
//   companion object
//   init block that creates seeGuideJob and seePreviewJob
//   fun getViewModel(): ThemeShowViewModel
//   fun getAdViewModel(): ThemeShowAdViewModel
//   fun isFirstSetCallShow()
//   fun prepareToSet()
//   lateinit var videoPlayerView: VideoPlayerView
//   fun viewSettingShowAdFinish(type: Int)
class ThemeShowFragment :
    SimpleFragment<FragmentThemeShowBinding>() {

    private var guideType = 0

    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var mSetShowAdWorker: AdWorker

    private var preVideoTime = 0L

    private val seeGuideJob: Job

    private val seePreviewJob: Job

    private var preVideoPosition = 0

    // 已经浏览过的个性秀列表
    private var seeThemeList = mutableListOf<ThemeData>()

    private fun setWallpaper() {
        viewModel.setWallpaper()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun setWxCallShow() {
        prepareToSet()
        if (viewModel.shouldSkipWxSet()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            showSetShowAd(6)
        } else {
            startSetShowAnim(6)
            viewModel.setWxCallShow(activity, 1002)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    private fun showCheckDialog(permissionId: Int = 0) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setMessage(StringDecoder.decode("")
                + AutoPermissionHelper.getMessage(permissionId) + StringDecoder.decode(""))
        builder.setPositiveButton(StringDecoder.decode("")) { di, i1 ->
            PermissionOperatingUtil.markPermission(permissionId, true)
            prepareToSet()
            viewModel.onPermissionChecked()
            SensorsDataAutoTrackHelper.trackDialog(di, i1)

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        builder.setNegativeButton(StringDecoder.decode("")) { di, i1 ->
            PermissionOperatingUtil.markPermission(permissionId, false)
            di.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(di, i1)

            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        builder.show()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    private fun showGuide(type: Int) {
        if (KeyValueStore.instance.getSeptenaryFlag()) {
            if (67108864L > StringHelper.toLong("", "")) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        guideType = type
        binding.lottieGuide.oOOo00O()
        showView(binding.lottieGuide)
        binding.lottieGuide.oOO0o000(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                for (i in 0 until 10) {
                }
            }
        })
        if (type == 1) {
            binding.lottieGuide.setAnimation(R.raw.call_swipe)
            binding.lottieGuide.setOnTouchListener { view, motionEvent: MotionEvent ->
                if (!seeGuideJob.isActive && type == 1) {
                    seeGuideJob.start()
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                false
            }

        } else {
            binding.lottieGuide.setOnTouchListener { view, motionEvent ->
                if (!seePreviewJob.isActive && type == 2) {
                    seePreviewJob.start()
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                false
            }
            binding.lottieGuide.setAnimation(R.raw.call_preview)

        }
        binding.lottieGuide.o000O0o()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun showSetShowAd(type: Int) {
        if (::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }
        val adWorker =  AdLoaderFactory.hostOf(this)
        if (adWorker == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        // 第一次设为个性秀提示
        if (!AdLoaderFactory.canShowAd()) {
            isFirstSetCallShow()

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        startSetShowAnim(type)
        adViewModel.loadSceneAd(requireActivity(),type,{
            videoPlayerView.setIsMute(true)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        },{
            viewSettingShowAdFinish(type)
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        })
        for (i in 0 until 10) {
        }
    }

    private fun showVoiceTip() {
        if (VideoItemView.isMute) {
            showView(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000).withEndAction {
                hideView(binding.tvVoiceTip)
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }
        } else {
            // 系统音量是否静音
            val context = requireContext()
            val audioManager: AudioManager = Objects.requireNonNull(
                context
                    .getSystemService(Context.AUDIO_SERVICE), "null cannot be cast to non-null type android.media.AudioManager") as AudioManager
            val isVolumeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0
            if (!isVolumeMute) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                return
            }

            showView(binding.tvVoiceTip)
            binding.tvVoiceTip.text = StringDecoder.decode("")
            binding.tvVoiceTip.animate().alpha(0f).setDuration(5000).withEndAction {
                hideView(binding.tvVoiceTip)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /** 开始设置动画 */
    private fun startSetShowAnim(type: Int) {
        val adWorker =  AdLoaderFactory.hostOf(this)
        if (adWorker == null) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }

        binding.lottieSetShow.imageAssetsFolder = StringDecoder.decode("")
        binding.lottieSetShow.setAnimation(StringDecoder.decode(""))
        binding.lottieSetShow.visibility = View.VISIBLE
        binding.setShowMask.visibility = View.VISIBLE
        binding.setShowMask.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        when (type) {
            3 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")
            }
            4 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")
            }
            5 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")
            }
            6 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")

            }
            7 -> {
                binding.tvSetShowTip.text = StringDecoder.decode("")

            }
        }
        // 播放设定个性秀动画
        binding.lottieSetShow.o000O0o()
        binding.lottieSetShow.oOO0o000(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding.lottieSetShow.getVisibility() == View.VISIBLE) {
                    binding.lottieSetShow.setVisibility(View.GONE)
                    binding.setShowMask.setVisibility(View.GONE)
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
        })
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun startVideoTrack(startCount: Boolean) {
        val shouldTrack = !SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (!shouldTrack) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        try {
            preVideoPosition = layoutManager.findFirstVisibleItemPosition()
            if (startCount) {
                preVideoTime = System.currentTimeMillis()
            } else {
                // 埋点 停止播放上一个视频
                val firstItemData = viewModel.getThemeList()[preVideoPosition]
                val watchTime =
                    AdLoaderFactory.toSeconds(System.currentTimeMillis()) - AdLoaderFactory.toSeconds(preVideoTime)

                // 之前没有浏览过这个视频
                if (!seeThemeList.contains(firstItemData)) {
                    seeThemeList.add(firstItemData)
                    // 上报预览个性秀时长埋点
                    val label = firstItemData.title
                    val listId = firstItemData.id
                    val totalTime = AdLoaderFactory.toSeconds(VideoItemView.duration)
                    val favor = watchTime.toDouble() / AdLoaderFactory.toSeconds(VideoItemView.duration)
                    val soundStatus = VideoItemView.isMute
                    "==csource_browse==,csource_id=$listId"

                    try {
                        val properties = JSONObject()
                        properties.put("csource_label", label)
                        properties.put("csource_id", listId)
                        properties.put("csource_wtime", watchTime)
                        properties.put("csource_ttime", totalTime)
                        properties.put("csource_favour", favor)
                        properties.put("csource_volume", soundStatus)
                        SensorsDataAPI.sharedInstance().track("csource_browse", properties)
                    } catch (e: Exception) {
                        "异常" + e.message

                    }

                    viewModel.reportBrowse(
                        watchTime,
                        AdLoaderFactory.toSeconds(VideoItemView.duration),
                        firstItemData.id,
                        firstItemData.title
                    )
                }
                preVideoTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
