/*
 * Runs the launch screen. It first works out whether the launch came from a shortcut, either from
 * a parcel extra or from loose string extras, and sends one tracking event for that shortcut type.
 * It then hands the anonymous StartupFlow object to start; its onStartupComplete handler sets up
 * caching, the permission guide and a CallReceiver broadcast. After that it either marks the
 * launch done or asks the view model for permissions, which can lead to a widget prompt and the
 * splash ad. StartupView's show and dismiss callbacks and a 40-second countdown move the progress
 * bar and end the wait. When launchDone fires, it opens the target page and finishes.
 */
package com.quavafen.callshow.module.launch

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import callshow.common.function.ab.CommonABTestManager
import callshow.common.function.permission.notification.NotificationHelper
import callshow.common.function.shortcut.ShortcutHelper
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import callshow.common.util.PageLoader
import callshow.common.util.ext.toDateString
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.hide
import com.quavafen.callmodule.call.CallReceiver
import com.quavafen.callmodule.guide.FirstShowRecord
import com.quavafen.callmodule.util.VideoCacheHelper
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.application.part.SyncStarter
import com.quavafen.callshow.view.StartupView
import com.test.rommatch.entity.AutoPermission
import com.test.rommatch.entity.PermissionConfig
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.AutoPermissionManager
import com.xm.ark.adcore.core.AdSdkCore
import com.xm.push.LocalPushManager
import com.xm.widget.WidgetManager
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.utils.KvStore

import java.util.Calendar

import org.json.JSONObject

import unnamed.AdLoaderFactory
import unnamed.DeviceIdProvider
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.StartupFlow

/**
 * Registered under this router path, so other screens can open it by path as well as by class.
 */
@Route(path = "/launch/LaunchActivity")
/**
 * Where we handle the logic of the launch.
 * 启动流程适配
 */
class LaunchActivity : AppCompatActivity(), StartupView.FinishCallback {

    /**
     * Scoped to this activity; its launchDone and permissionGranted live data, observed in
     * onCreate, drive navigation and the widget prompt.
     */
    private val viewModel: LaunchViewModel by viewModels()
    /**
     * Set to true only when the widget prompt is cancelled. While it is true, dismiss and the
     * timer skip markLaunchDone, and the next onResume clears it and shows the ad.
     */
    private var startupFinished = false
    private var startupView: StartupView? = null
    private var loadingText: TextView? = null
    private var progressBar: ProgressBar? = null
    private val logTag = StringDecoder.decode("")
    /**
     * When non-null, addWidget skips the widget prompt and navigateToMain opens the parcel's jump
     * path.
     */
    private var shortcutParcel: ShortcutParcel? = null
    /**
     * At most one timer runs, because startCountDown cancels the previous timer before creating a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var permissionCallback: StartupFlow? = object : StartupFlow {
        // useAppStartup picks the path: true marks the launch done at once, false runs the
        // fallback with ad loading, a countdown and a permission request.
        override fun onStartupComplete(useAppStartup: Boolean) {
            StringDecoder.decode("") + useAppStartup
            FirstShowRecord.recordFirstShowTime()
            CommonABTestManager.refresh()
            viewModel.refreshWidgetState()
            SyncStarter.startSync(this@LaunchActivity)
            //fallback
            if (!useAppStartup) {
                ShortcutHelper.ensureShortcut(this@LaunchActivity)
                startFallback()
                if (KvStore.getBoolean(
                        StringDecoder.decode(""),
                        true
                    )
                ) {
                    LocalPushManager.setPushEnabled(application, false)
                    KvStore.putBoolean(
                        StringDecoder.decode(""),
                        false
                    )
                }
            }
            VideoCacheHelper.init(applicationContext)
            val context = applicationContext
            AutoPermissionHelper.getInstance()
            // The permission guide is configured and started only when the manager reports that it
            // is not yet initialised.
            if (!AutoPermissionManager.isInitialized()) {
                val builder = PermissionConfig.Builder()
                builder.setDebug(false)
                builder.setShowGuide(true)
                builder.setProductId(BucketManager.getInstance().getProductId())
                builder.setDeviceId(DeviceIdProvider.getDeviceId(context))
                builder.setOaid(AdSdkCore.getDeviceIds().oaid ?: "")
                builder.setSourceType(9)
                // Each entry is stored under the same number that is passed to its setType, so a
                // second put for that number replaces the first.
                val permissions = HashMap<Int, AutoPermission>()
                // On Huawei the type 31 entry is always added. The type 1 entry is added only when
                // video ringtones are unsupported and the API level is below 26. For example, API
                // 24 without support yields two entries, while API 28 yields one.
                if (RomUtils.isHuawei()) {
                    val ringPermission = AutoPermission()
                    ringPermission.setType(31)
                    ringPermission.setIcon(com.quavafen.callmodule.R.mipmap.ic_permission_set_ring)
                    ringPermission.setTitle(StringDecoder.decode(""))
                    permissions[31] = ringPermission
                    if (!VideoRingtoneHelper.isSupported(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        val floatPermission = AutoPermission()
                        floatPermission.setType(1)
                        floatPermission.setIcon(com.quavafen.callmodule.R.mipmap.ic_permission_floatwindow)
                        floatPermission.setTitle(StringDecoder.decode(""))
                        permissions[1] = floatPermission
                    }
                }
                // On vivo or OPPO both entries are added without further checks. On any other ROM
                // that is not Huawei, the map passed on is empty.
                if (RomUtils.isVivo() || RomUtils.isOppo()) {
                    val floatPermission = AutoPermission()
                    floatPermission.setType(1)
                    floatPermission.setIcon(com.quavafen.callmodule.R.mipmap.ic_permission_floatwindow)
                    floatPermission.setTitle(StringDecoder.decode(""))
                    permissions[1] = floatPermission
                    val ringPermission = AutoPermission()
                    ringPermission.setType(31)
                    ringPermission.setIcon(com.quavafen.callmodule.R.mipmap.ic_permission_set_ring)
                    ringPermission.setTitle(StringDecoder.decode(""))
                    permissions[31] = ringPermission
                }
                builder.setPermissions(permissions)
                AutoPermissionHelper.getInstance().start(context, builder.build())
            }
            // An explicit intent, so the broadcast reaches CallReceiver only.
            sendBroadcast(
                Intent(this@LaunchActivity, CallReceiver::class.java)
                    .apply { action = StringDecoder.decode("") })
            // Runs last, so navigation or the permission request starts only after the setup
            // above.
            handleLaunchResult(useAppStartup)
        }

        // The countdown runs for 40,000 ms in 100 steps, so it ticks every 400 ms.
        fun startFallback() {
            StringDecoder.decode("")
            startupView?.loadAd()
            val timeOut = 40 * 1000L
            startCountDown(timeOut, 100)
        }
    }
    /**
     * Added as a lifecycle observer in onCreate and used by addWidget for the add-widget request.
     */
    private val widgetManager: WidgetManager = WidgetManager()

    private fun getLogTag(): String = logTag

    private fun getStartupView(): StartupView? = startupView

    private fun getProgressBar(): ProgressBar? = progressBar

    private var progress: Int = 10

    private fun getPermissionCallback(): StartupFlow? = permissionCallback

    private fun setPermissionCallback(callback: StartupFlow?) {
        this.permissionCallback = callback
    }

    private fun setStartupFinished(startupFinished: Boolean) {
        this.startupFinished = startupFinished
    }

    /**
     * The order is: parse the shortcut, track it, register observers and analytics, bind views,
     * start the startup flow, then observe the view model.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.emulatandroid.server.ctsmislead.R.layout.sct6)
        // A parcel extra wins; the separate string extras are read only when no parcel was passed.
        val parcelExtra = intent?.getParcelableExtra<ShortcutParcel>("shortcut_parcel")
        var parcel = parcelExtra
        if (parcel == null) {
            parcel = intent
                ?.let { intentData ->
                    // 快捷方式类型
                    val typeStr = intentData.getStringExtra("shortcut_type")
                    // 快捷方式名称
                    val name = intentData.getStringExtra("shortcut_name")
                    // 支持的跳转页面
                    val pageName =
                        intentData.getStringExtra("shortcut_jump_path") ?: ""
                    // 支持的指定tab名称
                    val tabName =
                        intentData.getStringExtra("shortcut_jump_tab") ?: ""
                    // Both type and name are required. ShortcutType.valueOf throws
                    // IllegalArgumentException for a type string that matches no constant.
                    if (typeStr != null && name != null) {
                        ShortcutParcel(ShortcutType.valueOf(typeStr), name, pageName, tabName)
                    } else {
                        null
                    }
                }
        }
        if (parcel != null) {
            // Each shortcut type sends its own event; the types in else send nothing.
            when (parcel.type) {
                ShortcutType.CALL_ASSIST_MANAGE,
                ShortcutType.CALL_ASSIST_REPORT -> {
                    EventTracker.track("\u684c\u9762\u5feb\u6377\u5165\u53e3\u70b9\u51fb", parcel.name)
                }
                ShortcutType.CALL_REPORT_NEW -> {
                    val instance: Calendar = Calendar.getInstance()
                    NotificationHelper.trackEvent(
                        "\u684c\u9762\u70b9\u51fb\u8fdb\u5165",
                        instance.toDateString(),
                        parcel.id.toString()
                    )
                }

                ShortcutType.CALL_REPORT, ShortcutType.CALL_REPORT_ANSWER, ShortcutType.CALL_REPORT_REJECT, ShortcutType.CALL_REPORT_R_CALL -> {
                    EventTracker.track("", parcel.name, "")
                }

                ShortcutType.CALL_WIDGET_NEW -> {
                    EventReporter.report(10740, "1")
                    EventTracker.track("", parcel.id.toString(), "")
                }

                ShortcutType.CALL_WIDGET, ShortcutType.CALL_ASSIST_ANSWER -> {
                    val today: Calendar = Calendar.getInstance()
                    NotificationHelper.trackEvent(
                        "",
                        today.toDateString(),
                        parcel.id.toString()
                    )
                }

                ShortcutType.CALL_ASSIST -> {
                    EventTracker.track("", parcel.name, "")
                }

                else -> {
                }
            }
        }
        // Stored even when null, because null means a normal launch in addWidget and
        // navigateToMain.
        shortcutParcel = parcel
        lifecycle.addObserver(widgetManager)
        PageLoader.start()
        PageLoader.record(StringDecoder.decode(""))
        // Any exception from the analytics call is swallowed, so it cannot stop the launch.
        try {
            SensorsDataAPI.sharedInstance().track("AppStart", JSONObject())
        } catch (e: Exception) {
            // a failed start event is ignored
        }
        val startView = findViewById<StartupView?>(com.emulatandroid.server.ctsmislead.R.id.launch_layout_star)
        startupView = startView
        loadingText = findViewById<TextView?>(com.emulatandroid.server.ctsmislead.R.id.tv_start_loading)
        progressBar = findViewById<ProgressBar?>(com.emulatandroid.server.ctsmislead.R.id.launch_process)
        // Routes StartupView's show and dismiss callbacks to this activity.
        startView?.setFinishCallback(this)
        // The safe call skips start when the flow object is null, which happens after onDestroy.
        getPermissionCallback()?.start(this)
        viewModel.launchDone.observe(this) {
            navigateToMain()
        }
        // Only a true value leads to the widget prompt; false is ignored.
        viewModel.permissionGranted.observe(this, { it ->
            if (it) {
                addWidget()
            }
        })
    }

    /**
     * The ad is shown only while startupFinished is false.
     */
    private fun showStartupView() {
        StringDecoder.decode("") + startupFinished
        if (!startupFinished) {
            getStartupView()?.showAd()
        }
    }

    /**
     * After the widget prompt was cancelled, the next resume clears the flag and then shows the ad
     * through showStartupView.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode("") + startupFinished
        if (startupFinished) {
            setStartupFinished(false)
            showStartupView()
        }

    }

    /**
     * 添加Widget
     */
    private fun addWidget() {
        // Shortcut launches never see the widget prompt and go straight to the ad.
        if (shortcutParcel != null) {
            showStartupView()
            return
        }
        viewModel.requestOppoPushPermission()
        StringDecoder.decode("")
        // Success shows the ad. Cancel only sets startupFinished, which defers the ad to onResume
        // and blocks dismiss from finishing the launch.
        widgetManager.requestAddWidget(
            this,
            {//添加成功，加载启动界面广告
                StringDecoder.decode("")
                showStartupView()
            },
            {//取消添加
                StringDecoder.decode("")
                setStartupFinished(true)
            }
        )
    }

    /**
     * There are three outcomes. With useAppStartup true, the launch is marked done. With false
     * while the activity is at least started, permissions are requested. With false while it is
     * stopped, the launch is marked done with no request.
     */
    private fun handleLaunchResult(useAppStartup: Boolean) {
        if (useAppStartup) {
            viewModel.markLaunchDone()
        } else {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // The new loader grants permission directly; otherwise the view model requests
                // permissions with code 0 and the SDK channel name.
                if (AdLoaderFactory.useNewLoader()) {
                    viewModel.grantPermission()
                } else {
                    LaunchViewModel.requestPermissions(viewModel, this@LaunchActivity, 0, AdSdkCore.getChannelName())
                }
            } else {
                viewModel.markLaunchDone()
            }
        }
    }

    private fun navigateToMain() {
        StringDecoder.decode("")
        KvStore.putBoolean(StringDecoder.decode(""), false)
        // Cancelling here stops a later onFinish from calling dismiss after navigation.
        cancelCountDown()

        val parcel = shortcutParcel
        if (parcel != null) {
            // An empty jump path falls back to the main activity route.
            val path: String = if (!TextUtils.isEmpty(parcel.jumpPath)) parcel.jumpPath else "/app/MainActivity"
            NotificationHelper.openRoute(
                path, "shortcut_parcel" to parcel
            )
        } else {
            startActivity(
                Intent(
                    this@LaunchActivity,
                    com.quavafen.callshow.main.MainActivity::class.java
                )
            )
        }
        // Only OPPO and vivo send a notification-status event, with one branch for enabled and one
        // for disabled.
        if (RomUtils.isOppo()) {
            val app = viewModel.getApplication<Application>()
            if (NotificationHelper.isNotificationEnabled(app)) {
                EventTracker.track(StringDecoder.decode(""), source = StringDecoder.decode(""))
            } else {
                EventTracker.track(StringDecoder.decode(""), source = StringDecoder.decode(""))
            }
        } else if (RomUtils.isVivo()) {
            val app = viewModel.getApplication<Application>()
            if (NotificationHelper.isNotificationEnabled(app)) {
                EventTracker.track(StringDecoder.decode(""), source = StringDecoder.decode(""))
            } else {
                EventTracker.track(StringDecoder.decode(""), source = StringDecoder.decode(""))
            }
        }
        // Finishing removes the launch screen, so back from the next page does not return here.
        finish()
    }

    /**
     * Called by StartupView and by the timer's onFinish. It ends the launch unless the widget
     * prompt was cancelled.
     */
    override fun dismiss() {
        StringDecoder.decode("") + startupFinished
        if (!startupFinished) {
            viewModel.markLaunchDone()
        }
    }

    /**
     * The ad is showing, so the loading UI is hidden and the timeout is stopped.
     */
    override fun show() {
        StringDecoder.decode("")
        loadingText?.hide()
        progressBar?.hide()
        cancelCountDown()
    }

    /**
     * interval is a step count, not milliseconds. For example, 40,000 ms with 100 steps gives a
     * 400 ms tick. Nothing starts once the activity is destroyed.
     */
    private fun startCountDown(duration: Long, interval: Int) {
        if (isDestroyed()) return

        StringDecoder.decode("")

        cancelCountDown()
        countDownTimer = LaunchCountDownTimer(duration, duration / interval, this, interval)
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The event value depends on a stored flag that defaults to true, and the flag is then written
     * false.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.track(
            StringDecoder.decode(""),
            if (KvStore.getBoolean(StringDecoder.decode(""), true)) {
                StringDecoder.decode(
                    ""
                )
            } else {
                StringDecoder.decode(
                    ""
                )
            },
            StringDecoder.decode("")
        )
        if (KvStore.getBoolean(StringDecoder.decode(""), true)) {
            KvStore.putBoolean(StringDecoder.decode(""), false)
        }
    }

    override fun onDestroy() {
        // Drops the anonymous flow object, which holds a reference to this activity.
        setPermissionCallback(null)
        super.onDestroy()
    }

    /**
     * maxTimer is the step count, and the progress bar scale is 0 to maxTimer.
     */
    class LaunchCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val activity: LaunchActivity,
        private val maxTimer: Int
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // The formula assumes a 40,000 ms run. With maxTimer 100 each step is 400 ms, so
            // 20,000 ms left gives 100 - 50 = 50, and 40,000 ms left gives 0.
            val progress = (maxTimer - millisUntilFinished / (40 * 1000 / maxTimer)).toInt()
            activity.getProgressBar()?.progress = progress
        }

        override fun onFinish() {
            // When the timeout is reached, the launch ends without an ad unless the widget prompt
            // was cancelled.
            if (!activity.startupFinished) activity.dismiss()
        }
    }

    override fun onNewIntent(intent: android.content.Intent?) {
        // The new intent is not parsed, so shortcutParcel keeps the value read in onCreate.
        super.onNewIntent(intent)
        StringDecoder.decode("")
    }
}
