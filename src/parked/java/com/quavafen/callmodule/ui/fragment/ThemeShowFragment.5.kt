package com.quavafen.callmodule.ui.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.hideView
import com.quavafen.base.ext.showView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.databinding.DialogClearCallshowBinding
import com.quavafen.callmodule.databinding.FragmentThemeShowBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.quavafen.callmodule.ui.dialog.ClearCallShowDialog
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.ui.dialog.SetWallpaperDialog
import com.quavafen.callmodule.ui.dialog.SupportAuthorDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.permission.HuaweiPermissionImpl
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.OVPermissionImpl
import com.quavafen.callmodule.ui.permission.XiaomiPermissionImpl
import com.quavafen.callmodule.ui.view.ImageTextView
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callshow.oo0
import com.obraren.tool.utils.KvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.SettingsStore2

class ThemeShowFragment : SimpleFragment<FragmentThemeShowBinding>() {

    internal lateinit var videoPlayerView: VideoPlayerView
    private lateinit var loadingDialog: LoadingDialog

    private var mSettingSuccessActLauncher: ActivityResultLauncher<Intent>? = null

    private var currentPosition = 0

    private var currentVideoItemView: VideoItemView? = null

    private var watchVideoNum = 0 //已观看视频数量

    private var needShowPreViewGuide = false  //true-需要展示过渡页引导标记

    private fun dismissDialogAndShowSetShowAd(
        dialog: SetWallpaperDialog,
        fragment: ThemeShowFragment,
        view: View
    ) {
        dialog.dismiss()
        fragment.showSetShowAd(4)
    }

    private fun isFirstSetCallShow() {
        // 根据不同ROM实现不同权限授权接口
        val impl: ISettingPermission = if (RomUtils.isHuawei() || "HONOR".equals(Build.BRAND, true)) {
            HuaweiPermissionImpl(viewModel.lastQuery)
        } else if (RomUtils.isXiaomi()) {
            XiaomiPermissionImpl(viewModel.lastQuery)
        } else {
            OVPermissionImpl(viewModel.lastQuery)
        }

        // 请求权限
        impl.checkAndRequestPermission(requireActivity()) { hasPermission ->
            oo0.oo0("") + hasPermission
            handleAfterRequestPermission(hasPermission)
        }
    }

    private fun jumpToSettingSuccessAct() {
        val intent = Intent(requireContext(), SettingSuccessPreviewActivity::class.java)
        intent.putExtra(oo0.oo0(""), viewModel.currentTheme)
        intent.putExtra(oo0.oo0(""), viewModel.lastQuery + oo0.oo0(""))
        mSettingSuccessActLauncher?.launch(intent)
    }

    private fun onPageShow(view: VideoItemView?, position: Int) {
        currentVideoItemView = view
        currentPosition = position
        if (view == null) {
            return
        }
        view.findViewById<View>(R.id.view_video_item_back).hideView()
        view.findViewById<View>(R.id.view_video_item_voice_switch).hideView()
        view.findViewById<View>(R.id.view_video_item_like).showView()
        if (KvStore.getBoolean("NEW_PEOPLE", true)) {
            // 新用户 ，隐藏返回、声音
            view.findViewById<View>(R.id.view_video_item_back).hideView()
            view.findViewById<View>(R.id.view_video_item_voice_switch).hideView()
        } else {
            // 自动播放时隐藏返回键
            view.findViewById<View>(R.id.view_video_item_back).visibility =
                if (viewModel.isAutoPlay) View.GONE else View.VISIBLE
            //声音按钮
            view.findViewById<View>(R.id.view_video_item_voice_switch).showView()
            // 壁纸按钮
            view.findViewById<View>(R.id.view_video_item_wallpaper).showView()
        }

        val isWifiOnly = viewModel.isWifiOnly

        if (isWifiOnly) {
            // 上报点击埋点
            val page = oo0.oo0("")
            val module = oo0.oo0("")
            try {
                val jsonObject = JSONObject()
                jsonObject.put("ck_module", module)
                jsonObject.put("contentid", "")
                jsonObject.put("page", page)
                jsonObject.put("csource_id", "")
                SensorsDataAPI.sharedInstance().track("app_click", jsonObject)
            } catch (e: Exception) {
                "" + e.message
            }
            // 显示返回、音量、点赞，隐藏壁纸按钮，显示设置壁纸
            view.findViewById<View>(R.id.view_video_item_back).showView()
            view.findViewById<View>(R.id.view_video_item_voice_switch).showView()
            view.findViewById<View>(R.id.view_video_item_like).showView()
            view.findViewById<View>(R.id.view_video_item_wallpaper).hideView()
            view.findViewById<ImageTextView>(R.id.view_wallpaper_item)
                .apply {
                    // 显示点击设置壁纸按钮
                    showView()
                    setWallpaperTextView()
                    setOnClickListener {
                        val fragmentActivity = activity ?: return@setOnClickListener
                        SupportAuthorDialog(fragmentActivity,
                            authorCallback(this@ThemeShowFragment)).show()
                    }
                }
            //插屏时间
            countAndShowInterstitialAd()

        } else {
            view.findViewById<ImageTextView>(R.id.view_wallpaper_item).apply {
                setThemeResource(false)
                setOnClickListener {
                    viewModel.reportTabChange(3)
                    if (textView.text == oo0.oo0("")) {
                        clickSetCallShow()
                    }
                }
            }

            //看视频时间 信息流
            countAndShowFloatAd()

            // 上报埋点
            watchVideoNum++
            val date = viewModel.lastSavedPath
            val title = view.data?.title
            EventTracker.track(oo0.oo0(""),
                title, null, date, 4)
        }

        // 重置按钮状态
        view.findViewById<View>(R.id.view_video_item_back).visibility =
            if (viewModel.isAutoPlay) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.view_video_item_voice_switch).showView()
        if (SettingsStore2.isFeatureOn) {
            view.findViewById<View>(R.id.view_video_item_wallpaper).hideView()
        }
        val data = viewModel.themeList[position]

        if (viewModel.themeList.isNullOrEmpty())  return

        view.resetSetShowBtnText()
        view.resetWxShowBtnText()
        // 加载详情数据
        launch(Dispatchers.o0o00OOO()) {
            loadPageShowData(position,this@ThemeShowFragment)
        }


        // 判断是否需要获取下一页列表数据
        if (position > viewModel.themeList.size - 7 && !viewModel.isStillLoading) {
            viewModel.getNextPageThemeList()
        }

        if (videoPlayerView.isPlaying(data)) {
            // 相同资源，直接返回
            return
        }
        // 播放真实视频
        videoPlayerView.reset()
        /** 设置播放器到VideoItemView */
        view.setPlayerView(videoPlayerView)
        // 添加前先从原父容器移除掉
        (videoPlayerView.parent as? ViewGroup)?.removeView(videoPlayerView)
        view.setMuteIcon()
        // 添加VideoView实例到当前播放视频类目下
        view.findViewById<ViewGroup>(R.id.view_video_item_video_parent)
            .addView(videoPlayerView)
        // 设置播放器Loading监听器
        videoPlayerView.setLoadCompleteListener { loadingDialog.dismiss() }
        // 判断如果当前不在可见区域，则暂停播放
        if (!isVisibleToUser()) {
            videoPlayerView.pause(false)
        }
        videoPlayerView.start(data, position)
        if (needShowPreViewGuide && !KeyValueStore.instance.getSeptenaryFlag()){
            gotoShowSeeVideoGuide(2)
        }
    }

    private fun preSetRing(){
        launch {
            viewModel.getSettingThemeData()?.let { oldTheme ->
                val dialog = ClearCallShowDialog(requireContext())
                (dialog.showAndGetBinding() as DialogClearCallshowBinding).let { dialogBinding ->
                    dialogBinding.clearSetButton.setOnClickListener {
                        dialog.dismiss()
                        ThemeDao.remove(oldTheme)
                        stopSetShowAnim()
                        setRing()
                    }
                    dialogBinding.setOnlyButton.setOnClickListener {
                        dialog.dismiss()
                        setRing()
                    }
                }
            } ?: run { setRing()}
        }
    }
}
