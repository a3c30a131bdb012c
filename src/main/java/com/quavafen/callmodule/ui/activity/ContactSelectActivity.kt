/*
 * Shows the device's contacts in a list, lets the user pick some, and then either saves a theme
 * for them through a view model or hands them back to the caller. initView sets up the observers,
 * reads the intent extras into mRing and mThemeData, builds the adapter, then loads the contacts
 * off the main thread with getData. Item clicks keep the selection in mSelectedList, and the
 * right-hand top-bar text shows how many are picked. When the intent carried a ThemeData, the
 * right-hand button saves through the view model; otherwise it returns the selection with
 * setResult.
 */
package com.quavafen.callmodule.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityContactSelectBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.ContactAdapter
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.ContactSeletViewModel
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import com.obraren.tool.utils.StatusBarFontHelper

/**
 * 来电文件 - 通讯人选择页
 */
class ContactSelectActivity :
    SimpleActivity<ActivityContactSelectBinding>(R.layout.activity_contact_select) {

    companion object {
        const val REQUEST_CODE_CONTACT = 0x40
    }

    private var mSelectedList: ArrayList<ContactInfo> = ArrayList()
    private var mRing: Boolean = false
    /**
     * Set only when the intent bundle holds a ThemeData; setContactTheme checks isInitialized to
     * choose between saving and returning a result.
     */
    private lateinit var mThemeData: ThemeData

    private lateinit var mContactAdapter: ContactAdapter

    private val viewModel: ContactSeletViewModel by lazy {
        getActivityScopeViewModel(ContactSeletViewModel::class.java)
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this, "", false)
    }

    private lateinit var contactList: List<ContactInfo>

    /**
     * Called on the IO dispatcher from initView; it reads the contacts there, then switches to
     * Main to give the adapter a mutable copy and to show tvEmpty when no contacts were found.
     */
    private suspend fun getData() {
        contactList = SystemUtil.getContactInfoList(this)
        withContext(Dispatchers.Main) {
            mContactAdapter.setNewData(contactList.toMutableList())
            binding.tvEmpty.isVisible = contactList.isEmpty()
        }
    }

    private fun handleIntent() {
        intent?.run {
            // With no bundle, mRing stays false and mThemeData stays uninitialized.
            getBundleExtra(StringDecoder.decode(""))?.run {
                if (getParcelable<ThemeData>(StringDecoder.decode("")) != null) {
                    mThemeData = getParcelable(StringDecoder.decode(""))!!
                }
                mRing = getBoolean(StringDecoder.decode(""))
            }
        }
    }

    private fun initActionBar() {
        binding.topBar.ivLeft.setOnClickListener {
            finish()
        }

        // mRing picks one of two title and button-label pairs, so handleIntent must run before
        // this.
        when (mRing) {
            true -> {
                binding.topBar.tvTitle.text = StringDecoder.decode("")
                binding.topBar.tvRight.text = StringDecoder.decode("")
            }
            false -> {
                binding.topBar.tvTitle.text = StringDecoder.decode("")
                binding.topBar.tvRight.text = StringDecoder.decode("")
            }
        }

        binding.topBar.tvRight.setOnClickListener {
            // A tap with nothing selected does nothing.
            if (mSelectedList.isEmpty()) return@setOnClickListener
            setContactTheme()
        }
    }

    private fun initData() {
        initActionBar()
        mContactAdapter = ContactAdapter(R.layout.item_contact).apply {
            binding.rvContact.layoutManager = LinearLayoutManager(this@ContactSelectActivity)
            binding.rvContact.adapter = this
            // The listener reads item.select as the item's current state: a selected item is
            // appended and a deselected one is removed if present. The label then shows alone when
            // nothing is picked, or with the count appended, so three picks give the label
            // followed by "3".
            setOnItemClickListener { adapter, view, position ->
                val item = mContactAdapter.getItem(position)!!
                if (item.select) {
                    mSelectedList.add(item)
                } else if (mSelectedList.contains(item)) {
                    mSelectedList.remove(item)
                }

                if (mSelectedList.isEmpty()) {
                    binding.topBar.tvRight.text = StringDecoder.decode("")
                } else {
                    binding.topBar.tvRight.text = StringDecoder.decode("") + mSelectedList.size
                }
            }
        }
    }

    private fun setContactTheme() {
        loadingDialog.show()

        // With a theme, the view model gets the theme, the selection and the ring flag before
        // saveTheme, and the outcome arrives through saveThemeResult. Without one, the ring flag
        // and selection go back in a RESULT_OK intent and the page closes.
        if (::mThemeData.isInitialized) {
            viewModel.themeData = mThemeData
            viewModel.setContactList(mSelectedList)
            viewModel.openRing(mRing)
            viewModel.saveTheme()
        } else {
            Intent().apply {
                putExtra(StringDecoder.decode(""), mRing)
                putParcelableArrayListExtra(StringDecoder.decode(""), mSelectedList)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarFontHelper.setDarkFont(this, true)

        // Whatever the outcome, the dialog is dismissed and the page closes; the boolean only
        // chooses which toast is shown.
        viewModel.saveThemeResult.observe(this, Observer {
            loadingDialog.dismiss()
            finish()
            if (it) {
                ToastUtils.showLong(StringDecoder.decode(""))
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        })
        viewModel.contactListResult.observe(this, Observer {
            mContactAdapter.setNewData(mSelectedList)
        })

        // handleIntent must come before initData because initActionBar reads mRing, and initData
        // must come before getData because getData uses mContactAdapter.
        handleIntent()
        initData()

        // the activity itself is the coroutine scope here
        launch(Dispatchers.IO) { getData() }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super so that no window is left attached to a destroyed
        // activity.
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
