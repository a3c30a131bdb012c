/*
 * Lists the device's contacts through a MODIFY-type ContactAdapter placed in viewpagerTheme, and
 * shows the notification banner only while notifications are disabled. initView(Bundle) must build
 * the adapter before getData loads contacts, because getData calls setNewData on the lateinit
 * adapter. Each handled click ends in finish(); the theme button first queries ThemeDao for the
 * current setting theme.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Bundle
import android.view.View

import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityModifyContactBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.ContactAdapter
import com.quavafen.callmodule.util.NotificationHelper
import com.quavafen.callmodule.util.SystemUtil

import com.quavafen.callshow.StringDecoder

import com.obraren.tool.utils.StatusBarFontHelper

class ContactModifyActivity : SimpleActivity<ActivityModifyContactBinding>(R.layout.activity_modify_contact), View.OnClickListener {
    private lateinit var mContactThemeList:List<ContactInfo>
    /**
     * Loaded once when the activity is constructed, then reloaded in getData.
     */
    private var mThemeDataList: List<ThemeData> = ThemeDao.getContactThemeList()
    private lateinit var mContactAdapter: ContactAdapter
    override fun initView(savedInstanceState: Bundle?) {
        initView()
        getData()
    }

    private fun getData() {
        mThemeDataList = ThemeDao.getContactThemeList()
        // Reads the contacts on the calling thread and replaces the adapter's empty starting list.
        mContactThemeList = SystemUtil.getContactInfoList(this)
        mContactAdapter.setNewData(mContactThemeList)
        binding.apply {
            mContactThemeList
        }
    }

    private fun initActionBar() {
        binding.apply {
            StringDecoder.decode("")
        }
    }

    private fun initView() {
        StatusBarFontHelper.setDarkFont(this, true)
        initActionBar()
        if (NotificationHelper.isNotificationEnabled(this)) {
            binding.rlytNotify.visibility = View.GONE
        } else {
            binding.rlytNotify.visibility = View.VISIBLE
        }

        // Starts with an empty list so the view pager has an adapter before getData fills it.
        mContactAdapter = ContactAdapter.newInstance(ArrayList(), ContactAdapter.Type.MODIFY, this)
        mContactAdapter.setOnItemClickListener { adapter, view, position ->
        }
        binding.viewpagerTheme.apply {
            adapter = mContactAdapter
        }

        binding.btnThemeSetting.setOnClickListener(this)
        binding.btnRingSetting.setOnClickListener(this)
    }

    /**
     * Any click id not listed falls through to the empty else branch and is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.btn_theme_setting -> {
                ThemeDao.getCurrentSettingTheme()
                finish()
            }

            R.id.btn_ring_setting -> finish()

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the check from initView so the banner matches the current notification setting
        // each time the user comes back to this screen; on first show both checks run.
        if (NotificationHelper.isNotificationEnabled(this)) {
            binding.rlytNotify.visibility = View.GONE
        } else {
            binding.rlytNotify.visibility = View.VISIBLE
        }
    }
}
