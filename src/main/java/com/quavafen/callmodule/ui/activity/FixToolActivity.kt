/*
 * Shows the app's permissions in an expandable list with two groups, those still to grant and
 * those granted, and opens system or vendor settings for each one. onCreate binds the views,
 * starts the permission guide helper and wires the listeners. Every onResume rebuilds the list
 * through showDialog and initData, so a grant made in settings shows up on return. A tapped item
 * waits in mPermissionItemInfo until that resume, when showDialog either refreshes at once or asks
 * whether the user turned it on. The one-key panel, the dashed-line animation and the all-granted
 * banner are all driven by the same permission checks.
 */
package com.quavafen.callmodule.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import callshow.common.bean.FunctionManager
import callshow.common.util.ActivityStarter
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPrefs
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.base.ext.highlight
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.PermissionItemInfo
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.receiver.MyDeviceReceiver
import com.quavafen.callmodule.ui.adapter.FixToolAdapter
import com.quavafen.callmodule.ui.view.CommonActionBar
import com.quavafen.callmodule.ui.view.OnekeyFixConstraintLayout
import com.quavafen.callmodule.util.GuideToastHelper
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.fragment.PermissionStateListener
import com.test.rommatch.util.AutoPermissionHelper
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.RomCompat
import org.json.JSONObject
import unnamed.AdLoaderFactory
import com.obraren.tool.utils.AppUtils2
import unnamed.AdManager
import unnamed.AppStateHelper

@SuppressLint("NonConstantResourceId")
@Route(path = "/callshow/FixToolActivity")
class FixToolActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * shouldShowOneKey is shared by every instance of this activity. init sets it to true, or to
     * the launch extra when one is present. initView and onResume read it, and onResume then
     * clears it, so the one-key panel can only appear on the first resume after init.
     */
    companion object {
        /**
         * 是否允许弹出一键修复弹窗
         */
        @JvmField
        var shouldShowOneKey = false

        var otherPermissionTips: MutableMap<Int, String> = mutableMapOf(
                14 to StringDecoder.decode(""),
                15 to StringDecoder.decode(""),
        )
    }

    // 厂商权限
    private var otherPermissionIds =
            intArrayOf(14, 15)

    /**
     * When true, every row builder picks the "_trial" variant of its icon instead of the normal
     * one.
     */
    private var isStoreCheckHide = false;
    /**
     * Filled from the launch extras by the ARouter injector in onCreate. Matching it against a
     * fixed route marks a launch that expects a result, and that launch also adds the id-16 row.
     */
    @Autowired(name = "fromPath")
    @JvmField
    var fromPath: String = ""
    // 顶部AppBar
    private lateinit var mActionBar: CommonActionBar

    // 权限列表栏
    private lateinit var mExpandListView: ExpandableListView
    private lateinit var mAdapter: FixToolAdapter

    // 虚线特效
    private lateinit var mOneKeyFixView: View
    private lateinit var mLineDashIv: ImageView
    private lateinit var mFixBottomView: ImageView
    private lateinit var mOnKeyTipsTv: TextView
    private lateinit var mOnKeyFixTv: TextView
    private lateinit var mBtnSetCallshow: TextView
    private lateinit var mOneKeyBtn: View
    private lateinit var mOneKeyView: OnekeyFixConstraintLayout
    private lateinit var mAllPermissionsAllowView: View
    /**
     * Created lazily by showAnim and reused on later calls; onPause cancels it.
     */
    private var mDashLineAnim: ValueAnimator? = null
    private lateinit var mFlyingUpTv: TextView

    /**
     * The row whose settings screen was opened last. showDialog reads it on the next resume and
     * then clears it; null means nothing is waiting for a follow-up.
     */
    private var mPermissionItemInfo: PermissionItemInfo? = null

    /**
     * Builds a row for a vendor permission id. The granted state comes from a stored boolean whose
     * key is a prefix plus the id, but id 16 replaces it with a live check from the permission
     * helper. It returns null for id 14 below Android M and for any id other than 14, 15 and 16,
     * and initData skips null rows.
     */
    private fun getOtherPermissionItem(permissionId: Int): PermissionItemInfo? {
        val item = PermissionItemInfo()
        item.setPermissionId(permissionId)
        item.setGranted(
                KeyValueStore.decodeBoolean(StringDecoder.decode("") + permissionId)
        )
        when (permissionId) {

            16 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_loacksrc_trial else R.mipmap.ic_permission_loacksrc)
                item.setName(StringDecoder.decode(""))
                item.setGranted(AdManager.getInstance().permissionHelper.isGranted(this))
            }
            14 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_list_background_jump_trial else R.mipmap.ic_permission_set_stable)
                    item.setName(StringDecoder.decode(""))
                } else {
                    return null
                }
            }

            15 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_list_background_jump_trial else R.mipmap.ic_permission_set_battery)
                item.setName(StringDecoder.decode(""))
            }

            else -> return null
        }
        return item
    }

    /**
     * Builds a row for a system permission id. The row counts as granted only when
     * PermissionListFilter reports status 3 in mode 2, which is the same test showDialog uses. An
     * id the when does not cover still returns a row, with only its id and granted state set.
     */
    private fun getPermissionItem(permissionId: Int): PermissionItemInfo {
        val item = PermissionItemInfo()
        item.setPermissionId(permissionId)
        item.setGranted(
            PermissionListFilter.getPermissionStatus(
                this, permissionId,
                2
            ) == 3
        )
        when (permissionId) {
            1 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_floatwindow_trial else R.mipmap.ic_permission_floatwindow)
                item.setName(StringDecoder.decode(""))
            }
            2 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_notify_trial else R.mipmap.ic_permission_notify)
                item.setName(StringDecoder.decode(""))
            }
            3 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_autostart_trial else R.mipmap.ic_permission_autostart)
                item.setName(StringDecoder.decode(""))
            }
            100 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_list_background_jump_trial else R.mipmap.ic_permission_background_jump)
                item.setName(StringDecoder.decode(""))
            }
            31 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_list_trial_audio else R.mipmap.ic_permission_set_ring)
                item.setName(StringDecoder.decode(""))
            }
            32 -> {
                item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_loacksrc_trial else R.mipmap.ic_permission_loacksrc)
                item.setName(StringDecoder.decode(""))
            }

        }
        return item
    }

    /**
     * The result must be set before super finishes the activity, or the caller would not receive
     * it.
     */
    override fun onBackPressed() {
        setWxServiceCallback()
        super.onBackPressed()
    }

    private fun handleBack() {
        setWxServiceCallback()
        finish()
    }

    /**
     * Does nothing below Android M. If the app is not yet exempt, it opens the exemption request
     * screen for this package and leaves the stored flag unchanged; showDialog records the outcome
     * on return. If the app is already exempt, it stores the flag for itemId as granted and opens
     * a second settings screen.
     */
    @SuppressLint("BatteryLife")
    private fun ignoreBatteryOptimization(itemId: Int) {
        val powerManager =
            getSystemService(StringDecoder.decode("")) as PowerManager? ?: throw NullPointerException(
                StringDecoder.decode(
                    ""
                )
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                val intent =
                    Intent(StringDecoder.decode(""))
                intent.data =
                        Uri.parse(StringDecoder.decode("")+packageName)
                startActivity(intent)
            } else {
                KeyValueStore.encodeBoolean(StringDecoder.decode("") + itemId, true)
                val intent1 =
                    Intent(StringDecoder.decode(""))
                packageManager.resolveActivity(intent1, 0)
                startActivity(intent1)
            }
        }
    }

    private fun initActionBar() {
        AppUtils2.setStatusBarStyle(this, true)
        mActionBar.setTitle(StringDecoder.decode(""))
        mActionBar.setTextColor(Color.WHITE)
        mActionBar.setActionBg(R.mipmap.ic_setting_faq)
        mActionBar.setBackButtonOnClickListener(this)
        mActionBar.setActionButtonOnClickListener(this)
    }

    private fun initBottomView() {
        mFixBottomView.setOnClickListener(this)
        val sp = SpannableStringBuilder(StringDecoder.decode(""))
        // The tip and its colour's name are hidden (""): Color.parseColor throws for an empty name and a span past the
        // text's end throws. An empty name keeps the text's own colour, as VideoIndicatorView keeps its paint's.
        val colorName = StringDecoder.decode("")
        if (colorName.isNotEmpty() && sp.length >= 9) {
            val colorSpan =
                    ForegroundColorSpan(Color.parseColor(colorName))
            // Colours the characters at indices 6 to 8. The end index 9 is exclusive, so a text
            // length of 9 is enough for the guard above.
            sp.setSpan(colorSpan, 6, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mOnKeyTipsTv.text = sp
        mOnKeyFixTv.setOnClickListener(this)
    }

    /**
     * Rebuilds the whole list from scratch on each call, so it can safely run on every resume and
     * after every dialog. allItems receives the granted rows and allowItems the rows still to
     * grant. The ungranted group is added first, and a group gets a title only when it has rows,
     * so a fully granted screen shows a single group.
     */
    private fun initData() {
        val titles: MutableList<String> = ArrayList()
        val beans: MutableList<List<PermissionItemInfo>?> = ArrayList()

        val allItems: MutableList<PermissionItemInfo> = ArrayList()
        val allowItems: MutableList<PermissionItemInfo> = ArrayList()
        // 系统权限
        val permissionStates = AutoPermissionManager.getPermissionStates(this)
        // Each key is a permission id, passed to the system row builder.
        for ((key) in permissionStates) {
            //添加权限到列表
            val item = getPermissionItem(key )
            //按照权限状态划分权限列表
            if (item.isGranted()) {
                allItems.add(item)
            } else {
                allowItems.add(item)
            }
        }
        //判断来源
        val isHasThemeReq = ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentWechatTheme, true).build().count() > 0
        val isFor = StringDecoder.decode("") == fromPath
        // The && binds first, so id 16 is appended either for a launch from the fixed route, or
        // when a stored theme is marked current and the helper reports no grant. The contains
        // check matters because otherPermissionIds is a field that outlives this call. Without it,
        // each resume would add another id-16 row.
        if (isFor || isHasThemeReq && !AdManager.getInstance().permissionHelper.isGranted(this)) {
            if (!otherPermissionIds.contains(16)) {
                otherPermissionIds += intArrayOf(16)
            }
        }
        //判断是否启用了视频来替换铃声
        val enable = VideoRingtoneHelper.isEnabled(this)
        val isFromVideoRingtone = enable && isFor
        // With video ringtone enabled and the fixed route, the list shrinks to the id-16 row alone
        // and the one-key panel is hidden. The replacement stays in the field, so every later
        // rebuild also shows only that row.
        if (isFromVideoRingtone) {
            otherPermissionIds = intArrayOf(16)
            allItems.clear()
            allowItems.clear()
            mOneKeyView.visibility = View.GONE
        }

        //加入厂商权限
        for (id in otherPermissionIds) {
            // Ids that have no builder entry, or id 14 below Android M, give null and are skipped.
            val item = getOtherPermissionItem(id) ?: continue
            if (item.isGranted()) {
                allItems.add(item)
            } else {
                allowItems.add(item)
            }
        }
        // 电话权限不需要用户主动通过ui进入设置列表设置,只需检查默认dialer
        if (AutoPermissionManager.checkAllPermissionsGranted() &&
            (if (RomCompat.isNewRom()) Build.VERSION.SDK_INT > Build.VERSION_CODES.M else Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !VideoRingtoneHelper.isEnabled(
                this
            )
        ) {
            // The phone row, id -1, appears only when every other permission is granted and the
            // SDK is at least M (above M on a new ROM), with video ringtone off. Its state is
            // simply whether this app is the default dialer.
            val item = PermissionItemInfo()
            item.setPermissionId(-1)
            item.setResId(if (isStoreCheckHide) R.mipmap.ic_permission_call_trial else R.mipmap.ic_permission_call)
            item.setName(StringDecoder.decode(""))
            if (SystemUtil.isDefaultDialer(this)) {
                //是默认手机应用
                item.setGranted(true)
                allItems.add(item)
            } else {
                //不是默认手机应用
                item.setGranted(false)
                allowItems.add(item)
                allowItems.size
            }
        }
        if (allowItems.isNotEmpty()) {
            titles.add(StringDecoder.decode(""))
            beans.add(allowItems)
        }
        if (allItems.isNotEmpty()) {
            titles.add(StringDecoder.decode(""))
            beans.add(allItems)
        }
        mAdapter.setData(titles, beans)
        mExpandListView.setAdapter(mAdapter)
        //展开所有列表项
        for (i in 0 until mAdapter.groupCount) {
            mExpandListView.expandGroup(i)
        }

        // 500 ms later, the dash line is sized from the number of ungranted rows and its animation
        // starts.
        mExpandListView.postDelayed({ showLineDashIv(allowItems.size) }, 500)
    }

    /**
     * Creates mAdapter, which initData needs. It must therefore run before the first onResume, and
     * init calls it from onCreate. The one-key panel starts visible only when the flag is set, the
     * cached check finds something ungranted and the device is not vivo.
     */
    private fun initView() {
        initActionBar()
        if (shouldShowOneKey && !AutoPermissionManager.checkAllPermissionsGrantedCached()
                && !RomUtils.isVivo()
        ) {
            mOneKeyView.visibility = View.VISIBLE
        } else {
            mOneKeyView.visibility = View.GONE
        }
        setAllPermissionsAllowViewVisible()
        mBtnSetCallshow.setOnClickListener(this)
        findViewById<View>(R.id.tv_help).setOnClickListener(this)
        mOneKeyBtn.setOnClickListener(this)
        mFlyingUpTv.setOnClickListener(this)
        mAdapter = FixToolAdapter(this)
        mExpandListView.setAdapter(mAdapter)
        mAdapter.setOnPermissionClickOpenListener(object :
            FixToolAdapter.OnPermissionClickOpenListener {

            @SuppressLint("QueryPermissionsNeeded")
            override fun onClick(item: PermissionItemInfo) {
                // Every branch that leaves for a settings screen first stores the item in
                // mPermissionItemInfo, so that showDialog can follow up on return. The toast
                // branches and the -1 branch leave it as it was or null, so the next resume only
                // refreshes the list.
                when (item.getPermissionId()) {


                    // If the helper already reports a grant, only a toast is shown. Otherwise the
                    // helper makes its request.
                    16 -> {
                        if (AdManager.getInstance().permissionHelper.isGranted(this@FixToolActivity)) {
                            GuideToastHelper.showCenterToast(StringDecoder.decode(""))
                        } else {
                            mPermissionItemInfo = item
                            AdManager.getInstance().permissionHelper.request(this@FixToolActivity)
                        }
                    }
                    14 -> {
                        val reject =
                                KeyValueStore.decodeBoolean(StringDecoder.decode(""))
                        // When the stored flag is set, only a toast is shown. Otherwise a settings
                        // screen is opened with this app's MyDeviceReceiver component as an extra.
                        if (reject) {
                            GuideToastHelper.showCenterToast(StringDecoder.decode(""))
                        } else {
                            mPermissionItemInfo = item
                            GuideToastHelper.showHtmlToast(getString(R.string.permission_toast_device))
                            val intent =
                                    Intent(StringDecoder.decode(""))
                            intent.putExtra(
                                StringDecoder.decode(""),
                                ComponentName(this@FixToolActivity, MyDeviceReceiver::class.java)
                            )
                            startActivity(intent)
                        }
                    }
                    15 -> {
                        val ignore =
                                KeyValueStore.decodeBoolean(StringDecoder.decode(""))
                        // When the stored flag is set, only a toast is shown. Otherwise battery
                        // settings open, and showDialog stores the actual exemption state when the
                        // user comes back.
                        if (ignore) {
                            GuideToastHelper.showCenterToast(StringDecoder.decode(""))
                        } else {
                            mPermissionItemInfo = item
                            ignoreBatteryOptimization(15)
                        }
                    }

                    -1 -> {
                        mPermissionItemInfo = null
                        if (!SystemUtil.isDefaultDialer(this@FixToolActivity)) {
                            val intent = Intent()
                            val info = RomUtils.getRomInfo()
                            // On Huawei with a ROM version containing 5.0.1, it first tries the
                            // preferred-apps settings page and returns if that starts. If the
                            // start throws, it falls through to the standard change-default-dialer
                            // request.
                            if (RomUtils.isHuawei()) {
                                val systemVersion: String = info.version
                                // 华为5.0.1版本切换默认电话应用
                                if (systemVersion.isNotEmpty() && systemVersion.contains("5.0.1")) {
                                    intent.component = ComponentName(
                                        "com.android.settings",
                                        "com.android.settings.Settings\$PreferredListSettingsActivity"
                                    )
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    try {
                                        startActivity(intent)
                                        return
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            intent.action = "android.telecom.action.CHANGE_DEFAULT_DIALER"
                            intent.putExtra(
                                "android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                                packageName
                            )
                            ActivityStarter.start(this@FixToolActivity, intent)
                        } else {
                            // The app is already the default dialer, so the request goes through
                            // SystemUtil instead.
                            SystemUtil.requestDefaultDialer(this@FixToolActivity)
                        }
                    }
                    else -> {
                        // Any other id opens the guide with request code 1001, and its result
                        // arrives in onActivityResult.
                        mPermissionItemInfo = item
                        AutoPermissionHelper.getInstance()
                            .showGuide(this@FixToolActivity, 1001, item.getPermissionId())
                    }
                }
            }
        })

        // group 点击后不需要收缩起来
        mExpandListView.setOnGroupClickListener { parent, v, groupPosition, id ->
            SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(
                parent,
                v,
                groupPosition
            )
            // Returning true consumes the click, so a tapped group never collapses.
            true
        }
    }

    /**
     * Shows the all-granted banner when the cached check passes. For a launch from the fixed
     * route, or when a stored theme is marked current, the permission helper must also report a
     * grant.
     */
    private fun setAllPermissionsAllowViewVisible() {
        val isHasThemeReq = ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentWechatTheme, true).build().count() > 0
        val isFor = StringDecoder.decode("") == fromPath
        if (isFor || isHasThemeReq) {
            val hasPermission = AutoPermissionManager.checkAllPermissionsGrantedCached()
                    && AdManager.getInstance().permissionHelper.isGranted(this)
            if (hasPermission) {
                mAllPermissionsAllowView.visibility = View.VISIBLE
            } else {
                mAllPermissionsAllowView.visibility = View.GONE
            }
        } else {
            if (AutoPermissionManager.checkAllPermissionsGrantedCached()) {
                mAllPermissionsAllowView.visibility = View.VISIBLE
            } else {
                mAllPermissionsAllowView.visibility = View.GONE
            }
        }
    }

    /**
     * Sets a result only for a launch from the fixed route: RESULT_OK when the permission helper
     * reports a grant, RESULT_CANCELED otherwise. Both back paths and the set button call it
     * before finishing.
     */
    private fun setWxServiceCallback() {
        //判断来源
        val  isFor = StringDecoder.decode("") == fromPath
        if (isFor) {
            val enable = AdManager.getInstance().permissionHelper.isGranted(this)
            if (enable) {
                setResult(RESULT_OK)
            } else {
                setResult(RESULT_CANCELED)
            }
        }
    }


    /**
     * The keyframes 0,1,0,1,0,1,0 over 8000 ms fade the line in and out three times per cycle,
     * about 1333 ms per step, and the cycle repeats until cancelled. Cancelling also fires
     * onAnimationEnd, which hides the line. Calling start on the existing animator restarts it
     * instead of stacking a second one.
     */
    private fun showAnim() {
        if (mDashLineAnim == null) {
            mDashLineAnim = ValueAnimator.ofFloat(0f, 1f, 0f, 1f, 0f, 1f, 0f)
            mDashLineAnim?.setDuration(8000)
            mDashLineAnim?.setRepeatCount(ValueAnimator.INFINITE)
            mDashLineAnim?.addUpdateListener { animation ->
                val alpha = animation.animatedValue
                    ?: throw NullPointerException(
                            StringDecoder.decode("").toString()
                    )
                mLineDashIv.setAlpha((alpha as Float))
            }
            mDashLineAnim?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    mLineDashIv.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    mLineDashIv.visibility = View.GONE
                }
            })
        }
        mDashLineAnim?.start()
    }

    /**
     * Runs on every resume. With no pending row, a row now at status 3, or id 16, it just rebuilds
     * the list. For id 15 it stores the current exemption state and rebuilds. For any other row it
     * asks the user to confirm, and both buttons clear the pending row and rebuild.
     */
    private fun showDialog() {
        if (mPermissionItemInfo == null ||
            (PermissionListFilter.getPermissionStatus(
                this, mPermissionItemInfo!!.getPermissionId(),
                2
            ) == 3)
                    || mPermissionItemInfo!!.getPermissionId() == 16
        ) {
            initData()
            return
        }

        if (mPermissionItemInfo!!.getPermissionId() == 15) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val powerManager = getSystemService(StringDecoder.decode("")) as PowerManager?
                    ?: throw NullPointerException(
                            StringDecoder.decode(
                                    ""
                            )
                    )
                val isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
                // Records whether the exemption is in place now, whatever the user chose on the
                // settings screen.
                KeyValueStore.encodeBoolean(StringDecoder.decode(""), isIgnoring)

            }
            mPermissionItemInfo = null
            initData()
            return
        }
        val builder = AlertDialog.Builder(this)
        if (mPermissionItemInfo!!.getPermissionId() == 14) {
            builder.setMessage(StringDecoder.decode(""))
        } else {
            builder.setMessage(
                    StringDecoder.decode("")+
                            AutoPermissionHelper.getMessage(mPermissionItemInfo!!.getPermissionId())
                            + StringDecoder.decode("")
            )
        }
        // Copied to a local so the button lambdas still have the row after mPermissionItemInfo is
        // cleared.
        val item: PermissionItemInfo = mPermissionItemInfo as PermissionItemInfo

        builder.setPositiveButton(
            StringDecoder.decode(""),
            DialogInterface.OnClickListener { dialog, which ->
                when (item.getPermissionId()) {
                    // For these system ids, a positive answer is remembered in AccessibilityPrefs
                    // under a fixed key.
                    1,
                    3,
                    31,
                    32,
                    100 -> {
                        val spfUtil = AccessibilityPrefs.getInstance(this)
                        spfUtil.putBoolean(StringDecoder.decode(""), true)
                    }
                }
                // A positive answer for id 14 sets a stored flag in KeyValueStore.
                if (item.getPermissionId() == 14) {
                    KeyValueStore.encodeBoolean(StringDecoder.decode(""), true)
                }
                mPermissionItemInfo = null
                initData()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            })
        builder.setNegativeButton(
            StringDecoder.decode("")
        ) { dialog, which ->
            mPermissionItemInfo = null
            initData()
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        builder.show()
    }

    /**
     * The height is the adapter's header height plus 60 dp per ungranted row; for example, 3 rows
     * give headerHeight + 3 × dp2px(60). With no ungranted rows, the line is hidden and no
     * animation starts.
     */
    private fun showLineDashIv(mDataInt: Int) {
        if (mDataInt > 0) {
            val layoutParams = mLineDashIv.getLayoutParams()
            layoutParams.height =
                    mAdapter.headerHeight + AdLoaderFactory.dp2px(60) * mDataInt
            mLineDashIv.requestLayout()
            showAnim()
        } else {
            mLineDashIv.visibility = View.GONE
        }
    }

    /**
     * Sets up the guide helper, then sets the one-key flag before initView reads it: true by
     * default, or the boolean launch extra when it is present.
     */
    fun init() {
        val helper = AutoPermissionHelper.getInstance()
        helper.init(this, ArrayList(1))
        helper.startGuide(this, PermissionStateListener()) {

        }
        shouldShowOneKey = true
        val mIntent = intent
        if (mIntent.hasExtra(StringDecoder.decode(""))) {
            shouldShowOneKey = mIntent.getBooleanExtra(StringDecoder.decode(""), true)
        }
        initView()
        initBottomView()
    }

    /**
     * Runs when a screen started for a result returns, such as the guide (1001) or the one-key
     * request (100). It re-enables the helper, closes its guide and refreshes the shared app
     * state. The list itself is rebuilt in the onResume that follows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AutoPermissionHelper.setEnabled(true)
        AutoPermissionHelper.getInstance().dismissGuide()
        AppStateHelper.getInstance().refresh()
        AppStateHelper.getInstance().reset()
        AppStateHelper.getInstance().notifyListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before init, because fromPath drives both the list and the banner.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_fix_tool)
        val actionShow = StringDecoder.decode("")
        // Tracks the page view. Any failure is swallowed, so the screen still opens.
        try {
            val params = JSONObject().apply {
                put("title", actionShow)
                put("screen_name", localClassName)
                put("app_version", AppUtils.getAppVersionCode())
            }
            SensorsDataAPI.sharedInstance().track("AppViewScreen", params)
        } catch (e: Exception) {
            "" + e.message
        }
        mActionBar = findViewById(R.id.action_bar)
        mExpandListView = findViewById(R.id.expand_list_view)
        mOneKeyFixView = findViewById(R.id.one_key_fix_layout)
        mLineDashIv = findViewById(R.id.fix_line_dash_iv)
        mOnKeyTipsTv = findViewById(R.id.one_key_tips_tv)
        mFixBottomView = findViewById(R.id.fix_bottom_view)
        mOnKeyFixTv = findViewById(R.id.one_key_fix_tv)
        mOneKeyBtn = findViewById(R.id.circle_out)
        mOneKeyView = findViewById(R.id.view_one_key)
        mAllPermissionsAllowView = findViewById(R.id.view_all_permissions_allow)
        mBtnSetCallshow = findViewById(R.id.btn_set_call_show)
        mFlyingUpTv = findViewById(R.id.view_fling_up)
        init()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the animation also hides the line. The next resume rebuilds the list, which
        // sizes the line and starts the animation again.
        mDashLineAnim?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The panel shows only off vivo, while something is still ungranted and the flag is still
        // set. Clearing the flag afterwards keeps the panel hidden on every later resume.
        // showDialog runs last, so the rebuild sees any change made in settings.
        if (RomUtils.isVivo() || AutoPermissionManager.checkAllPermissionsGrantedCached()) {
            mOneKeyView.visibility = View.GONE
        } else {
            if (shouldShowOneKey) {
                mOneKeyView.visibility = View.VISIBLE
            } else {
                mOneKeyView.visibility = View.GONE
            }
        }
        shouldShowOneKey = false
        setAllPermissionsAllowViewVisible()
        AppStateHelper.getInstance().reset()
        GuideToastHelper.logBrandCheck()
        showDialog()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Every click is tracked at the end, whichever branch ran, including ids that match no
        // branch.
        when (v.id) {
            R.id.iv_back -> {
                handleBack()
            }
            // The bottom view, the help text and the action-bar button all open the question flow
            // and highlight the help text.
            R.id.fix_bottom_view, R.id.tv_help, R.id.btn_action_right -> {
                FunctionManager.question()
                val faq = findViewById<View>(R.id.tv_help)
                faq.highlight()
            }

            R.id.circle_out -> {
                // Both one-key entries reset the app state and request with code 100. This one
                // also clears the flag, so the panel stays hidden on return.
                shouldShowOneKey = false
                AppStateHelper.getInstance().reset()
                AutoPermissionHelper.getInstance()
                    .requestPermission(this@FixToolActivity, 100)
            }
            R.id.one_key_fix_tv -> {
                AppStateHelper.getInstance().reset()
                AutoPermissionHelper.getInstance()
                    .requestPermission(this@FixToolActivity, 100)
            }
            R.id.btn_set_call_show -> {
                // Sets the same result as the back paths, then closes the screen.
                setWxServiceCallback()
                finish()
            }
            R.id.view_fling_up -> {
                mOneKeyView.slowlyDisappear()
            }

            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
