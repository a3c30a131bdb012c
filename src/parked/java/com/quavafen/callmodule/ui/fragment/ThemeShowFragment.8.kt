package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.dialog.PermissionRetainDialog
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.AutoPermissionManager
import com.xm.ark.adcore.core.AdWorker
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoaderFactory
import unnamed.AdManager
import unnamed.EventTracker
import unnamed.WallpaperCompat

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var currentPosition = 0

    private var hasRequestDefaultCall = false

    private var mPlaqueAdWorker: AdWorker? = null

    private lateinit var mSetShowAdWorker: AdWorker

    lateinit var videoPlayerView: VideoPlayerView

    private fun stopSetShowAnim() {
        val visibility = binding.setShowAnimView.visibility
        if (visibility == View.VISIBLE) {
            binding.setShowAnimView.stopAnim()
            binding.setShowMask.visibility = View.GONE
            binding.setShowAnimView.visibility = View.GONE
        }
    }

    private fun viewSettingShowAdFinish(type: Int) {
        when (type) {
            3 -> {
                isFirstSetCallShow()
            }
            4 -> {
                setCallShowFromType(4)
            }
        }
    }

    private var watchVideoNum=0

    override fun doFragmentHide() {
        super.doFragmentHide()
        if (videoPlayerView.isPlaying) {
            videoPlayerView.pause()
        }

        VideoItemView.setPlayerNoVisible(true)
    }

    override fun doFragmentVisible() {
        super.doFragmentVisible()
        if (firstFragmentShow) {
            firstFragmentShow = false
        } else {
            if (viewModel.getThemeList().size > 0) {

                val data = viewModel.getThemeList()[currentPosition]

                videoPlayerView.reset()
                currentVideoItemView?.setPlayerView(videoPlayerView)

                // Move the shared player into the current item's container
                val parent = videoPlayerView.parent
                if (parent is ViewGroup) {
                    parent.removeView(videoPlayerView)
                }
                currentVideoItemView?.setMuteIcon()
                val parent1 = currentVideoItemView?.findViewById<ViewGroup>(R.id.view_video_item_video_parent)
                parent1?.addView(videoPlayerView)
                videoPlayerView.setLoadCompleteListener { startVideoTrack(true) }
                videoPlayerView.start(data, currentPosition)
                currentVideoItemView?.setClickPauseStatus(false)
            }
            videoPlayerView.pause(false)
        }
        VideoItemView.setPlayerNoVisible(false)
        videoPlayerView.setIsMute(false)
        videoPlayerView.onResume()
        if (hasRequestDefaultCall) {
            hasRequestDefaultCall = false
        }
    }

    private var firstFragmentShow = false

    private var currentVideoItemView: VideoItemView? = null

    private val timer = Timer()


    private var stayTime = 0L
    private val timeTask = object : TimerTask() {
        override fun run() {
            stayTime++
        }
    }

    override fun initView() {
        binding.run {
            loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener{
                override fun onRefresh() {
                    viewModel.loadThemeList()
                    binding.loadFailView.hide()
                }
            })
        }

        handleArgs()
        initPageContent()

        initObserver()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val inflate = FragmentThemeShowBinding.inflate(layoutInflater, container, false)
        setBinding(inflate)
    }

    override fun lazyLoad() {
        super.lazyLoad()

        if (viewModel.getCategoryName() == StringDecoder.decode("")) {
            viewModel.setPageType(12)
        }
        val data = viewModel.getThemeList()
        if (data.isNullOrEmpty()) {
            viewModel.loadThemeList()
            viewModel.loadMoreData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AutoPermissionHelper.setEnabled(true)
        var tv_type_set: RadioButton? = null
        when (requestCode) {
            64 -> {
                if (this::bottomSheetDialog.isInitialized) {
                    tv_type_set = bottomSheetDialog.findViewById(R.id.radio_type_default)
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    viewModel.getSelectedContacts().clear()
                    val parcelableArrayListExtra = data.getParcelableArrayListExtra<Uri>(StringDecoder.decode(""))
                    viewModel.getSelectedContacts().addAll(parcelableArrayListExtra!!)
                    if (viewModel.getSelectedContacts().isEmpty()) {
                        tv_type_set?.isChecked = true
                    }
                } else {
                    tv_type_set?.isChecked = true
                }
            }

            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    launch(Dispatchers.Main) {
                        delay(200)
                        if (AutoPermissionManager.hasAllPermissions()) {
                            setDefaultDialer()
                        } else {
                            if (AdLoaderFactory.getAttachedActivity(this@ThemeShowFragment) == null) {
                                return@launch
                            }
                            PermissionRetainDialog.show(requireActivity()) { setCallShow() }
                        }
                    }
                }
            }

            1555 -> {
                setDefaultDialer()
            }

            2048 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (viewModel.isSettingTheme()) {

                        if (AdLoaderFactory.getAttachedActivity(this) == null) {
                            return
                        }
                        setSuccessDialog(4)
                    }
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            1000 -> {
                if (WallpaperCompat.isWallpaperSet(requireContext())) {
                    if (AdLoaderFactory.getAttachedActivity(this) == null) {
                        return
                    }
                    setSuccessDialog(4)
                    if (viewModel.isSettingTheme()) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""), viewModel.getCurrentTheme().title,
                            StringDecoder.decode("")
                        )
                    }
                } else {
                    if (viewModel.isSettingTheme()) {
                        EventTracker.trackEvent(
                            StringDecoder.decode(""), viewModel.getCurrentTheme().title,
                            StringDecoder.decode("")
                        )
                    }
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }

            1001 -> {
                if (PermissionListFilter.isPermissionGranted(requireContext())) {

                    viewModel.onPermissionGranted()
                } else {
                    showCheckDialog(31)
                }
            }

            1002 -> {
                viewModel.updatePermissionResult(AdManager.getInstance().getPermissionChecker().checkAll(activity))
            }

            1003 -> {
                if (PermissionListFilter.isPermissionGranted(requireContext())) {
                    startSetShowAnim(3)
                    setCallShow()
                }
            }

            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        timer.schedule(timeTask, 0, 1000)
        registerLauncher()
    }


    override fun onDestroy() {
        startVideoTrack(false)
        val fromOpenScreen = CallShowRepository.getDownRun()
        fromOpenScreen?.run {
            cancel()
        }

        if (this::videoPlayerView.isInitialized) {
            videoPlayerView.release()
            videoPlayerView.removeAllVideoStateListener()
        }

        if (this::mSetShowAdWorker.isInitialized) {
            mSetShowAdWorker.destroy()
        }

        mPlaqueAdWorker?.destroy()

        timer.cancel()
        EventTracker.trackPageStay(
            StringDecoder.decode(""), stayTime, watchVideoNum
        )

        super.onDestroy()
    }
}
