package com.quavafen.callmodule.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityMineLikeBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.MineLikeAdapter
import com.quavafen.callshow.StringDecoder
import com.obraren.toolmodularui.decoration.GridSpaceItemDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import com.obraren.tool.utils.StatusBarFontHelper

@Route(path = "/callshow/CollectActivity")
class MineLikeActivity : SimpleActivity<ActivityMineLikeBinding>(R.layout.activity_mine_like), View.OnClickListener {

    private lateinit var mThemeList: MutableList<ThemeData>
    private lateinit var mAdapter: MineLikeAdapter
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMineLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        for (i in 0..9) {

        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) onBackPressed()
        if (67108864 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onResume() {
        super.onResume()
        launch(Dispatchers.IO) {
            getData()
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    private suspend fun getData() {
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (mAdapter.itemCount <= 0) {
                    binding.emptyView.visibility = View.VISIBLE
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }
        })
        mThemeList = ThemeDao.getLikeThemeList()
        withContext(Dispatchers.Main) {
            if (mThemeList.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            }
            mAdapter.setData(mThemeList)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun initView() {
        StatusBarFontHelper.setDarkFont(this, true)
        val event_name = StringDecoder.decode("")
        // Reports the screen view to Sensors analytics
        try {
            val sensorsData = JSONObject()
            sensorsData.put("title", event_name)
            sensorsData.put("screen_name", localClassName)
            sensorsData.put("app_version", AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track("AppViewScreen", sensorsData)
        } catch (e: Exception) {
            "异常" + e.message
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        mAdapter = MineLikeAdapter(this)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration.Builder(this).apply { setSpace(SizeUtils.dp2px(12f)) }
                .build()
        )
        binding.recyclerView.adapter = mAdapter
    }
}
