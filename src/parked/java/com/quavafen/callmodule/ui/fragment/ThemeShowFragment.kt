package com.quavafen.callmodule.ui.fragment

import android.os.Build
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavafen.base.ext.ViewExt
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.GuideStateUtil
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    companion object {
        const val REQUEST_CODE_SET_WALLPAPER = 1000
        const val REQUEST_CODE_RING_PERMISSION = 1001
        const val REQUEST_CODE_SET_WX_CALL_SHOW = 1002
        const val REQUEST_CODE_VIDEO_RING_PERMISSION = 1003
        const val REQUEST_CODE_NEW_USER_AUTO_PERMISSION = 1555
        @JvmField
        val TEXT_REQUEST_NORMAL_PERMISSION_STORAGE: String =  StringDecoder.decode("")
        private val KEY_VIEW_WALLPAPER_COUNT: String =  StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT: String =  StringDecoder.decode("")
        private val KEY_VIEW_ITEM_COUNT_4_PLAQUE: String =  StringDecoder.decode("")
    }


    private var preVideoPosition = RecyclerView.NO_POSITION
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter


    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var loadingDialog: LoadingDialog
    private var isClickSetWallpaper=false
    private var isLoadInterstitialAd = false
    private var isLoadFloatAd = false
    private lateinit var mSetShowAdWorker: AdWorker
    private var mPlaqueAdWorker: AdWorker?=null
    private var guideType = 0
    private val viewModel: ThemeShowViewModel by lazy {
      val model = getFragmentScopeViewModel(ThemeShowViewModel::class.java)
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc")
      }
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java")
      }
      model
    }
    private val adViewModel: ThemeShowAdViewModel by viewModels()
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var firstEnter = true
    private var mSettingSuccessActLauncher:  ActivityResultLauncher<android.content.Intent>? = null

    private var currentSetVideoRingtone: String = ""

    private lateinit var videoPlayerView: VideoPlayerView
    private var firstFragmentShow = true
    private var watchVideoNum: Int = 0
    private val timer: Timer = Timer()
    private var stayTime: Long = 0L
    private var preVideoTime: Long = 0L
    private var hasRequestDefaultCall = false
    private var needShowPreViewGuide = false
    private val timeTask = object : TimerTask() {
        override fun run() {
            // Counts the seconds the page stays resumed
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
          stayTime++
        }
    }
    private var currentState: Int = -1

    private val seeGuideJob: Job = launch(start = CoroutineStart.LAZY) {
        binding.guideView.stopGuide()
        ViewExt.hide(binding.guideView)
        GuideStateUtil.instance.setGuideShown(true)
        needShowPreViewGuide = true

      if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken")
      }
    }
    private val seePreviewJob: Job = launch(start = CoroutineStart.LAZY) {
        binding.guideView.stopGuide()
        ViewExt.hide(binding.guideView)
        GuideStateUtil.instance.setPreviewGuideShown(true)

      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch")
      }
    }
    private var currentVideoItemView: VideoItemView? = null

    private var currentPosition: Int = 0
    private var hasDeniedPermission: Boolean = false
    private var isAuto: Boolean = false
    private var seeThemeList: MutableList<ThemeData> = arrayListOf()

}
