/*
 * Shows a dialog that lists the user's selected automatic permissions after filtering, and lets
 * the user either close it or step through granting each one. init builds the list and its
 * adapter. onResume turns on automated handling, creates a PermissionOperatingUtil around that
 * adapter the first time, sizes the dialog and refreshes each permission's state. Once nothing is
 * left to request, whether the repair button finds that or the util's callback reports it,
 * onAllPermissionsOpen runs the caller's runnable and closes the dialog. Every dismiss posts event
 * 1 and sends a tracking event.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.R
import com.test.rommatch.adapters.PermissionListAdapter
import com.test.rommatch.dialog.PermissionRetainDialog
import com.test.rommatch.entity.AutoPermission
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.AutoPermissionManager
import com.xm.ark.base.common.EventBusUtil
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdLoaderFactory
import unnamed.PermissionOperatingUtil
import unnamed.SettingsStore2

class PermissionTipsDialog : BaseDialog {

    /**
     * Set through setRunnable and run by onAllPermissionsOpen before the dialog closes; if it is
     * null the dialog just closes.
     */
    private var runnable: Runnable? = null

    private var mAdapter: PermissionListAdapter? = null

    /**
     * Starts as the manager's selection and is replaced in init by the filtered list. The adapter,
     * requestNext and refreshStates all get this same list.
     */
    private var permissionList = AutoPermissionManager.getSelectedPermissions()

    constructor() : super()

    constructor(activity: FragmentActivity?) : super(activity)

    override val layoutId: Int get() {
        val layoutId = R.layout.dialog_permissiontps
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return layoutId
    }

    override fun init(view: View?) {
        if (view == null) {
            return
        }
        //left
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener(R.id.dialog_permissiontps_close)
        //middle
        var topListView = view.findViewById<RecyclerView>(R.id.dialog_permissiontps_top_list)
        val linearLayoutManager = LinearLayoutManager(activity)
        // Auto-measure lets the list size to its rows, which fits the WRAP_CONTENT height set in
        // onResume.
        linearLayoutManager.isAutoMeasureEnabled = true
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        topListView.layoutManager = linearLayoutManager
        topListView.setHasFixedSize(true)

        permissionList = PermissionListFilter.filter(permissionList)
        mAdapter = PermissionListAdapter(permissionList, false)
        topListView.adapter = mAdapter

        //right
        setOnClickListener(R.id.dialog_permissiontps_repair)
    }

    override fun onClick(viewId: Int) {
        if (viewId == R.id.dialog_permissiontps_close) {
            dismiss()
            // dismiss has already posted event 1, so the close button posts 1 and then 20.
            EventBusUtil.setEvent(20)
        }
        if (viewId == R.id.dialog_permissiontps_repair) {
            trackCSAppDialogClick(StringDecoder.decode(""))
            // requestNext gives a nullable Boolean, and only false closes the dialog. A result of
            // true keeps it open, and so does a null util, which happens when a click arrives
            // before the first onResume.
            mPermissionOperatingUtil?.requestNext(permissionList)?.let {
                if (!it) {
                    onAllPermissionsOpen()
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private var mPermissionOperatingUtil: PermissionOperatingUtil? = null

    private var mCurrentPermission: AutoPermission? = null

    override fun onResume() {
        // 开启自动化处理
        AutoPermissionHelper.setEnabled(true)
        // Built only once, so later resumes reuse the same util and callback. The util gets
        // whatever mAdapter holds at this point, so init has to run before the first resume.
        if (mPermissionOperatingUtil == null) {
            mPermissionOperatingUtil = PermissionOperatingUtil(mAdapter, this) {
                // 开启状态所有权限
                onAllPermissionsOpen()
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }

        // The 305dp width is converted to pixels, for example about 915 px at a density of 3.
        val widthDp = SizeUtils.dp2px(305f)
        setSize(widthDp, ViewGroup.LayoutParams.WRAP_CONTENT)

        mPermissionOperatingUtil?.refreshStates(permissionList) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        super.onResume()
        for (i in 0 until 10) {
        }
    }

    /**
     * Reached from the repair click and from the util callback. Nothing stops it from running
     * twice, so the runnable may run again.
     */
    private fun onAllPermissionsOpen() {
        runnable?.run()
        dismiss()
        for (i in 0 until 10) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun trackCSAppDialogClick(type: String) {
        AdLoaderFactory.trackEvent(StringDecoder.decode(""), "2", type)
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private var dialog: AlertDialog? = null

    /**
     * Every path that closes the dialog comes through here, so the event and tracking call fire
     * before the base dismiss on each close.
     */
    override fun dismiss() {
        EventBusUtil.setEvent(1)
        trackCSAppDialogClick(StringDecoder.decode(""))
        super.dismiss()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setRunnable(runnable: Runnable?) {
        this.runnable = runnable
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    companion object {

        // The comparison result is discarded; the count is always 0.
        val RETAIN_CLOSE_COUNT: Int = run {
            TextUtils.equals(StringDecoder.decode(""), SettingsStore2.getCachedValue())
            0
        }
            get() {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                return field
            }

        /**
         * Shows PermissionRetainDialog with the runnable, not this dialog. It then sends a
         * tracking event whose JSON holds the decoded source value and the number 15. If put
         * throws, the exception is only logged and the event is still sent.
         */
        fun show(activity: FragmentActivity?, runnable: Runnable?) {
            PermissionRetainDialog.show(activity, runnable)
            val from = StringDecoder.decode("")
            val json = JSONObject()
            try {
                json.put(StringDecoder.decode(""), from)
                json.put(StringDecoder.decode(""), 15)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), json)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }
}
