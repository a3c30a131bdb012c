/*
 * Hosts a single theme-detail fragment. handleIntent inflates and sets the layout, then copies the
 * launch extras into fields, using a default for each missing one. initView records an
 * AppViewScreen event with Sensors Analytics and adds the fragment with those values, but only on
 * a fresh start. It also finishes the activity when a given EventBus key fires. Activity results
 * are passed on to every attached fragment. On destroy the activity posts bus events, with one
 * more when the ad show count reaches 3.
 */
package com.quavafen.callmodule.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityThemeDetailBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.util.getAdShowCount
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.EventBus
import org.json.JSONObject

class ThemeDetailAct : SimpleActivity<ActivityThemeDetailBinding>(R.layout.activity_theme_detail) {

    private var isStaticWallpaper: Boolean = false
    private var themePosition = 0
    private var themeClass = ""
    /**
     * Used as it stands; the value is only passed through to the fragment.
     */
    private var newPrecessType = ""
    /**
     * Defaults to 1 both here and when the extra is missing, so the fragment always gets a page
     * number of at least that default.
     */
    private var pageNumber: Int = 1
    private var pageType: Int = 1
    private var dataSource: String = ""
    private var dataSourceThemeId: String = ""
    private var dataSourceCategoryName: String = ""
    private var dataSourceCategory: String = ""
    private var dataSourceFromWallpaper: Boolean = false
    private var dataSourceFromTab: Boolean = false

    /**
     * Must run before the fragment is built, because newInstance reads every field set here.
     * Without extras, each field keeps its initializer.
     */
    private fun handleIntent() {
        val layout = ActivityThemeDetailBinding.inflate(layoutInflater)
        binding = layout
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null) {
            themeClass = bundle.getString(StringDecoder.decode(""), "")
            newPrecessType = bundle.getString(
                StringDecoder.decode(""),
                ""
            )
            // A blank or missing string value falls back to an Int extra turned into text, so if
            // both are absent themeClass becomes "0".
            if (themeClass.isBlank()) {
                themeClass = bundle.getInt(StringDecoder.decode(""), 0).toString()
            }
            themePosition = bundle.getInt(StringDecoder.decode(""), 0)
            pageNumber = bundle.getInt(StringDecoder.decode(""), 1)
            pageType = bundle.getInt(StringDecoder.decode(""), 1)
            // Unlike the other string extras, the fallback here is a decoded value rather than an
            // empty string.
            dataSource = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""))
            dataSourceThemeId = bundle.getString(StringDecoder.decode(""), "")
            dataSourceCategoryName = bundle.getString(
                StringDecoder.decode(""),
                ""
            )
            dataSourceCategory = bundle.getString(StringDecoder.decode(""), "")
            dataSourceFromWallpaper = bundle.getBoolean(StringDecoder.decode(""), false)
            dataSourceFromTab = bundle.getBoolean(StringDecoder.decode(""), false)
            isStaticWallpaper = bundle.getBoolean(StringDecoder.decode(""), false)
        }
        for (i in 0 until 10) {
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initView(savedInstanceState: Bundle?) {
        handleIntent()

        val title = StringDecoder.decode("")
        // Any failure while building the JSON or tracking is caught and dropped, so the screen
        // opens even if analytics fails.
        try {
            val json = JSONObject()
            json.put("title", title)
            json.put("screen_name", this@ThemeDetailAct.localClassName)
            json.put("app_version", AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track(
                "AppViewScreen",
                json
            )

        } catch (e: Exception) {
            "" + e.message
        }

        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would show two copies. commitNow runs synchronously and tolerates state that has already
        // been saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fc_container, ThemeShowFragment.newInstance(
                    themeClass, themePosition, newPrecessType, pageNumber, pageType,
                    dataSource, dataSourceThemeId, dataSourceCategoryName, dataSourceFromWallpaper,
                    isStaticWallpaper,
                    dataSourceFromTab, dataSourceCategory
                )
            )
            .commitNowAllowingStateLoss()
        // The observer is tied to this activity's lifecycle. Any string posted on the key finishes
        // the screen, and the payload is ignored.
        EventBus.observe(
            StringDecoder.decode(""),
            this
        ) { _: String ->
            finish()
        }
    }


    /**
     * Every attached fragment receives the same request code, result and data, so each must filter
     * on its own request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty fragment list skips forwarding entirely.
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            val fragList: List<Fragment> = supportFragmentManager.fragments
            for (fragment in fragList) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These two posts always run after teardown. The third depends on getAdShowCount(): a
        // count of 2 skips it, while 3 or more posts it.
        EventBus.post(StringDecoder.decode(""), "")
        EventBus.postInt(StringDecoder.decode(""), 1)
        if (getAdShowCount() >= 3) {
            EventBus.post(StringDecoder.decode(""), "")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
