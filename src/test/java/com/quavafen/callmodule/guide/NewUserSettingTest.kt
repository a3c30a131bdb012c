package com.quavafen.callmodule.guide

import android.Manifest
import android.os.Looper
import android.telecom.TelecomManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityNewUserSettingBinding
import com.quavafen.callmodule.guide.setting.NewUserSettingActivity
import com.quavafen.callmodule.guide.setting.NewUserSettingViewModel
import com.obraren.tool.utils.KvStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowSettings
import unnamed.SystemInfo

@RunWith(RobolectricTestRunner::class)
class NewUserSettingTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // the reward video's start stores the guide's flag under its hidden key (""), which every stored flag shares
        // and the store keeps for later tests: off again, or a later main screen loops on the guide's event
        KvStore.putBoolean("", false)
    }

    @Test
    fun afterTheRewardVideoTheSettingPageStoresItsThemeAsTheCallShow() {
        server.enqueue(MockResponse().setBody("video-bytes"))
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // what a call show needs: the runtime permissions (named by hidden strings, so ""), the special ones, and the
        // default dialer, which the check asks of the telecom service under a hidden name ("")
        shadowOf(app).grantPermissions("", Manifest.permission.WRITE_SETTINGS)
        ShadowSettings.setCanDrawOverlays(true)
        val telecom = app.getSystemService(TelecomManager::class.java)
        shadowOf(telecom).setDefaultDialerPackage(app.packageName)
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", telecom)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the call show before it, which is also the WeChat show
        ThemeDao.put(ThemeData(id = "w5", videoUrl = "http://x/w5.mp4").apply { isCurrentTheme = true; isCurrentWechatTheme = true })
        // the page's theme, as its first load sets it
        SettingCallShowManager.currentTheme = ThemeData(id = "t5", title = "Sea", videoUrl = server.url("/t5.mp4").toString())

        val model = ViewModelProvider(host)[NewUserSettingViewModel::class.java]
        model.loadRewardVideo(host)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.settingResult.value != null) break
            Thread.sleep(10)
        }

        assertEquals(true, model.settingResult.value)
        assertEquals("/t5.mp4", server.takeRequest().path)
        val current = ThemeDao.getCurrentSettingTheme()!!
        assertEquals("t5", current.id)
        assertTrue(current.isVideoDownloadSuccess)
        // the earlier theme stays as the WeChat show
        assertTrue(ThemeDao.getThemeDataBox().all.any { it.id == "w5" && it.isCurrentWechatTheme })
    }

    @Test
    fun theSettingPageOpensByItsRoute() {
        // the page asks for its theme at once; the server (hosts are hidden: the debug setting points here) refuses
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        SystemInfo.setCustomBaseUrl(server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/guide/NewUserSettingActivity").navigation(app)
        val page = Robolectric.buildActivity(NewUserSettingActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding as ActivityNewUserSettingBinding
        // its title and the title's colour are hidden (""): the title stays empty in its own colour; the page waits
        // for its theme under the loading view
        assertFalse(page.isFinishing)
        assertEquals("", binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.rlLoading.visibility)
    }
}
