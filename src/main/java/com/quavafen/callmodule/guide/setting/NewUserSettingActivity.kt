/*
 * Runs a full-screen new-user guide that previews a video call-show theme and leads the user into
 * setting it. initData wires the view model and requests A/B config 392; its answer, in
 * onCountDownUpdate, picks between a ticking countdown and a pulsing button. themeData feeds
 * showThemePreview. settingResult drives onSetCallShowResult, which either launches the success
 * preview or shows a popup ad and a toast; it is posted by the view model or by onResume's query
 * of the system in-call theme provider. The routed flags countDownEnabled and animateButtons are
 * filled by ARouter inject in initView and steer most branches.
 */
package com.quavafen.callmodule.guide.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import callshow.common.function.ab.CommonABTestManager
import callshow.common.function.permission.notification.NotificationHelper
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityNewUserSettingBinding
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus as LiveDataBus
import unnamed.AdManager
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.SettingsStore

/**
 * 新用户引导页设置
 */
@Route(path = "/guide/NewUserSettingActivity")
class NewUserSettingActivity : AbstractActivity<ViewBinding>(), View.OnClickListener {

    /**
     * Filled from the launch Intent by the generated injector; true selects the countdown and
     * interstitial path in the click handlers and the A/B callback.
     */
    @Autowired
    @JvmField
    var countDownEnabled = true

    /**
     * Routed flag: when true, initView starts the button animation, and it also picks which text
     * defaultText decodes.
     */
    @Autowired
    @JvmField
    var animateButtons = false

    private val viewModel: NewUserSettingViewModel by viewModels()

    /**
     * getBinding below inflates ActivityNewUserSettingBinding, which is what this cast relies on.
     */
    private val viewBinding: ActivityNewUserSettingBinding
        get() = binding as ActivityNewUserSettingBinding

    // 初始化主题
    private var theme: ThemeData? = null

    private var settingLauncher: ActivityResultLauncher<Intent>? = null

    // 视频播放器
    private var videoPlayer: VideoPlayerView? = null

    /**
     * Set only in onCountDownUpdate, so it stays true until the A/B answer arrives. Before then,
     * startButtonAnimation scales the button only when countdown is off.
     */
    private var hasSubtitle = true
    /**
     * Last in-call video path read in onResume. Empty means there is no baseline yet, so the first
     * read only records it and reports failure.
     */
    private var cachedTitle = ""

    /**
     * Recomputed on every access from GuideManager's cinema flag, so each tracking call reads the
     * flag's current value.
     */
    private val subtitle: String
        get() = StringDecoder.decode(if (GuideManager.getCinemaEnabled()) "" else "")

    private val defaultText: String
        get() = StringDecoder.decode(if (animateButtons) "" else "")

    /**
     * The scale pulse on tvCountDown runs only when countdown is off or the A/B value gave no
     * subtitle; INFINITE with REVERSE makes it grow and shrink back forever. The next-button
     * listener and the showing of viewNext happen in every case.
     */
    private fun startButtonAnimation() {
        if (!countDownEnabled || !hasSubtitle) {
            val buttonAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.new_user_setting_btn_scale)
            buttonAnimation.repeatCount = Animation.INFINITE
            buttonAnimation.interpolator = AccelerateDecelerateInterpolator()
            buttonAnimation.repeatMode = Animation.REVERSE
            viewBinding.tvCountDown.startAnimation(buttonAnimation)
        }

        viewBinding.viewNext.setOnClickListener {
            onNextClicked()
        }
        NotificationHelper.show(viewBinding.viewNext)
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityNewUserSettingBinding.inflate(inflater)
    }

    /**
     * Passes the routed countDownEnabled to the view model, then asks it for the banner ad and
     * theme data; the results come back through the two observers below.
     */
    override fun initData() {
        viewModel.setSettingEnabled(countDownEnabled)
        viewModel.showBannerAd(viewBinding.adFrameLayout)
        viewModel.getSingleData()
        registerAbTest()

        viewModel.themeData.observe(this) { theme ->
            showThemePreview(theme)
        }

        viewModel.settingResult.observe(this) { result ->
            onSetCallShowResult(result)
        }
    }

    override fun initView() {
        // Must run before the flags are read below. Until it runs, countDownEnabled and
        // animateButtons hold their declared defaults (true and false).
        ARouter.getInstance().inject(this)
        val trackScreenViewTitle = if (countDownEnabled) StringDecoder.decode("") else defaultText
        EventTracker.trackShow(trackScreenViewTitle, subtitle = subtitle)
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is created during setup rather than when the success screen is opened.
        settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSettingResult(result)
        }

        GuideManager.setPendingLaunch(false)

        // This loading overlay stays up until the video player reports load complete in
        // showThemePreview.
        viewBinding.rlLoading.show(StringDecoder.decode(""))
        viewBinding.tvCountDown.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)

        val stringTheme = StringDecoder.decode("")
        val spannableString = SpannableString(stringTheme)
        // The title and its colour's name are hidden (""): Color.parseColor throws for an empty name and a span past the
        // text's end throws. An empty name keeps the title's own colour, as VideoIndicatorView keeps its paint's.
        val themeColor = StringDecoder.decode("")
        if (themeColor.isNotEmpty() && stringTheme.length >= 5) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(themeColor)),
                0,
                5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        viewBinding.tvTitle.text = spannableString

        if (countDownEnabled) {
            GuideManager.setLevelSet(false)
        }

        if (animateButtons) {
            startButtonAnimation()
        }
    }

    override fun onBackPressed() {
        // Back is disabled on this screen
    }

    override fun onClick(v: View?) {
        // In the countdown flow both buttons do the same thing: they track the click and show an
        // interstitial. Otherwise tv_count_down jumps to the clapping animation and cancels
        // loading, while tv_cancel posts a bus event and closes the screen.
        when (v?.id) {
            R.id.tv_count_down -> {
                if (countDownEnabled) {
                    EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), subtitle = subtitle)
                } else {
                    EventTracker.trackClick(defaultText, StringDecoder.decode(""), subtitle = subtitle)
                }
                if (countDownEnabled) viewModel.showInterstitialAd(this) else cancelCountDown()
            }
            R.id.tv_cancel -> {
                if (countDownEnabled) {
                    EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), subtitle = subtitle)
                } else {
                    EventTracker.trackClick(defaultText, StringDecoder.decode(""), subtitle = subtitle)
                }
                if (countDownEnabled) {
                    viewModel.showInterstitialAd(this)
                } else {
                    LiveDataBus.post(StringDecoder.decode(""), "")
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        videoPlayer?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // pendingCheck is cleared only on a Xiaomi device with video ringtone support; elsewhere
        // it stays set and the check is skipped on every resume.
        if (pendingCheck) {
            if (RomUtils.isXiaomi() && VideoRingtoneHelper.isSupported(this)) {
                pendingCheck = false
                // Maps the read path onto settingResult. Example: a first read of "a" with
                // cachedTitle empty posts false and caches "a". A later read of "b" differs, so
                // the theme is saved and true is posted. Reading "b" again then posts false only
                // if a video download was flagged. Any non-null path clears the downloaded flag.
                val callback: (Boolean, String?) -> Unit = { _, filePath ->
                    if (filePath == null) {
                        viewModel.settingResult.postValue(false)
                    } else {
                        if (cachedTitle.isEmpty()) {
                            viewModel.settingResult.postValue(false)
                            cachedTitle = filePath
                        } else if (cachedTitle != filePath) {
                            SettingCallShowManager.saveCurrentTheme()
                            // The ringtone flag is switched off before true is posted, so
                            // onSetCallShowResult skips the ringtone step for this result; that
                            // method switches it back on at its end.
                            SettingCallShowManager.setRingtoneEnabled(false)
                            viewModel.settingResult.postValue(true)
                            cachedTitle = filePath
                        } else if (SettingCallShowManager.isVideoDownloaded()) {
                            viewModel.settingResult.postValue(false)
                        }
                        SettingCallShowManager.setVideoDownloaded(false)
                    }
                }
                // Reads the current in-call video path from the system theme manager
                try {
                    val query = contentResolver.query(
                        Uri.parse("content://com.android.thememanager.incall"), null, null, null, null
                    )
                    if (query == null) {
                        callback(false, null)
                    } else {
                        // use closes the cursor even if reading throws. The loop overwrites path
                        // on each row, so the last row wins, and with no rows the path stays empty
                        // but still counts as a successful read.
                        query.use { cursor ->
                            var path = ""
                            if (cursor.moveToFirst()) {
                                do {
                                    // getColumnIndex gives -1 when there is no path column, and
                                    // getString then throws. That exception reaches the catch
                                    // below and is reported as a failed read.
                                    path = cursor.getString(cursor.getColumnIndex("path"))
                                } while (cursor.moveToNext())
                            }
                            callback(true, path)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(false, null)
                }
            }
        }
    }

    /**
     * Each themeData emission builds a new VideoPlayerView, adds it to the full-screen container
     * and starts it; the overlay shown in initView is hidden once that player reports load
     * complete.
     */
    private fun showThemePreview(theme: ThemeData) {
        this.theme = theme

        videoPlayer = VideoPlayerView(this)
        videoPlayer?.let {
            viewBinding.flFullContainer.addView(it)
            it.setLoadCompleteListener {
                viewBinding.rlLoading.hide()
            }
            it.start(theme)
        }
    }

    /**
     * Without a current theme the click does nothing, not even tracking. Otherwise it tracks the
     * click, hides the next button and ends the countdown as tv_count_down does when countdown is
     * off.
     */
    private fun onNextClicked() {
        if (!SettingCallShowManager.hasCurrentTheme()) {
            return
        } else {
            if (countDownEnabled && !hasSubtitle) {
                EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), subtitle = subtitle)
            } else {
                EventTracker.trackClick(defaultText, StringDecoder.decode(""), subtitle = subtitle)
            }
        }

        NotificationHelper.hide(viewBinding.viewNext)
        cancelCountDown()
    }

    /**
     * groupId is not used; only value matters. A value that differs from the decoded marker means
     * there is a subtitle. In the countdown flow that starts the view model's category theme load,
     * with per-second tick text and onCountDownFinished at the end. Without a subtitle,
     * tvCountDown gets static text, and the countdown flow also starts the pulsing button.
     */
    private fun onCountDownUpdate(groupId: Int, value: String) {
        hasSubtitle = value != StringDecoder.decode("")
        if (countDownEnabled && hasSubtitle) {
            viewModel.loadCategoryTheme(this, subtitle,
                onTick = { second ->
                    viewBinding.tvCountDown.text = "${StringDecoder.decode("")}${second}${
                        StringDecoder.decode("")
                    }"
                },
                onFinish = {
                    onCountDownFinished()
                }
            )
        } else {
            if (countDownEnabled) {
                viewBinding.tvCountDown.text = StringDecoder.decode("")
            } else {
                viewBinding.tvCountDown.text = StringDecoder.decode("")
            }
        }

        if (countDownEnabled && !hasSubtitle) {
            startButtonAnimation()
        }
    }

    private fun onCountDownFinished() {
        showLottieAnimation()
    }


    /**
     * Hides the main content, pauses the preview and loops the clapping Lottie forever. The empty
     * listener on tvAnimationJump swallows taps. onSetCallShowResult stops and hides the animation
     * when a result arrives.
     */
    private fun showLottieAnimation() {
        NotificationHelper.hide(viewBinding.clContent)
        videoPlayer?.pause()
        viewBinding.lavClapping.imageAssetsFolder = StringDecoder.decode("")
        viewBinding.lavClapping.setAnimation(StringDecoder.decode(""))
        viewBinding.lavClapping.repeatCount = LottieDrawable.INFINITE
        viewBinding.lavClapping.visibility = View.VISIBLE
        viewBinding.tvAnimationJump.visibility = View.VISIBLE
        viewBinding.tvAnimationJump.setOnClickListener { }
        viewBinding.lavClapping.playAnimation()
    }

    private fun cancelCountDown() {
        showLottieAnimation()
        viewModel.cancelLoading(this@NewUserSettingActivity)
    }

    /**
     * Only RESULT_OK from the success preview finishes setting; any other result leaves this
     * screen open.
     */
    private fun onSettingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.finishSetting(this@NewUserSettingActivity)
        }
    }

    /**
     * A null result is handled like false. On success the ringtone is set only while
     * SettingCallShowManager's ringtone flag is on, and the video URL is stored only if the system
     * ringtone call succeeded. The success preview is then launched, and its result comes back
     * through onSettingResult. Both branches end by switching the ringtone flag back on.
     */
    private fun onSetCallShowResult(result: Boolean?) {
        val ad = AdManager.getInstance().getAdCloseCallback()
        ad?.setAppForeground(true)

        if (viewBinding.lavClapping.visibility == View.VISIBLE) {
            viewBinding.lavClapping.cancelAnimation()
            viewBinding.tvAnimationJump.visibility = View.GONE
            viewBinding.lavClapping.visibility = View.GONE
        }
        viewBinding.rlSettingLoading.show(StringDecoder.decode(""))
        if (result == true) {
            EventTracker.trackResult(StringDecoder.decode(""), SettingCallShowManager.currentTheme.title, StringDecoder.decode(""), StringDecoder.decode(""))
            if (SettingCallShowManager.isRingtoneEnabled()) {
                KeyValueStore.encodeString(StringDecoder.decode(""), SettingCallShowManager.currentTheme.title)
                // 设置铃声
                val setSuccess = SystemUtil.setSystemRingtone(this@NewUserSettingActivity, SettingCallShowManager.currentTheme.ringtone)
                if (setSuccess) {
                    SettingsStore.setStoredValue(SettingCallShowManager.currentTheme.videoUrl)
                }
            }
            EventReporter.report(10739, StringDecoder.decode(""))
            val intent = Intent(this, SettingSuccessPreviewActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), theme)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            settingLauncher?.launch(intent)
        } else {
            if (SettingCallShowManager.hasCurrentTheme()) {
                EventTracker.trackResult(StringDecoder.decode(""), SettingCallShowManager.currentTheme.title, StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                EventTracker.trackResult(StringDecoder.decode(""), "", StringDecoder.decode(""), StringDecoder.decode(""))
            }
            viewModel.showPopupAd(this@NewUserSettingActivity)
            ToastUtils.showLong(StringDecoder.decode(""))
        }

        SettingCallShowManager.setRingtoneEnabled(true)
    }

    private fun registerAbTest() {
        CommonABTestManager.requestConfig(392) { groupId, value ->
            onCountDownUpdate(groupId, value)
        }
    }

    companion object {
        // Set from outside to re-check the system in-call video on the next resume
        var pendingCheck = false
    }
}
