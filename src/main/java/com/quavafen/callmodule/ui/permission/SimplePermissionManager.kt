/*
 * Requests groups of permissions one group at a time behind a tips dialog and reports one combined
 * outcome to the outside listener. show first checks every group against stored denial flags, the
 * runtime grant state and a one-day window since the last recorded denial, and calls forceDenied
 * if any check hits. Otherwise it adds a PermissionTipsDialog and requests the group at
 * currentIndex through PermissionMediator, sending each result to the inner proxy. The proxy moves
 * to the next group while any remain, remembers denials and writes flags to KvStore. On the last
 * group it dismisses the dialog and calls grated or denied.
 */
package com.quavafen.callmodule.ui.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.util.ext.putArgs
import com.permissionx.guolindev.PermissionMediator
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import unnamed.AdLoaderFactory
import unnamed.EventTracker

/**
 * 按组依次申请权限，并显示对应的提示弹窗
 */
class SimplePermissionManager {

    companion object {

        /**
         * Milliseconds in 24 hours (24 × 3600 × 1000 = 86,400,000), the width of the window
         * checked by isIntercept.
         */
        const val ONE_DAY = 86400_000
        @JvmField
        val PARAMS_KEY_FIRST_TIP = StringDecoder.decode("")
        @JvmField
        val KEY_LAST_DENIED_TIME = StringDecoder.decode("")

        /**
         * Returns true at the first permission whose suffixed flag is set in KvStore. The proxy's
         * denied writes that flag when the system will not show a rationale. An empty group
         * returns false.
         */
        public fun checkIsNeverAskAgain(permissionGroup: List<String>): Boolean {
            permissionGroup.forEach {
                if (KvStore.getBoolean(getStorageKey(it) + StringDecoder.decode(""), false)) {
                    return true
                }
            }
            return false
        }

        /**
         * Maps a permission to the KvStore key its denial flags are stored under. Several
         * permissions share one key, so a flag written for one applies to the whole key. Unmatched
         * permissions fall to the else branch.
         */
        public fun getStorageKey(permission: String): String {
            val tmpStr = when (permission) {
                //同组的权限共用一个存储 key
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                StringDecoder.decode("") -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
            return tmpStr
        }

        /**
         * True only when AdLoaderFactory.isTipEnabled() is true and the stored time is at most
         * ONE_DAY old. For example, 23 hours ago gives 82,800,000 ≤ 86,400,000, so true. With
         * nothing stored the default 0 makes the difference the whole epoch time, so false.
         */
        public fun isIntercept(): Boolean {
            val isIntercept = if (AdLoaderFactory.isTipEnabled()) {
                val lastTime = KvStore.getLong(StringDecoder.decode(""), 0L)
                System.currentTimeMillis() - lastTime <= ONE_DAY
            } else {
                false
            }
            return isIntercept
        }
    }

    /**
     * Ordered groups to request; each inner list goes to a single PermissionMediator call.
     */
    private var permissionList: ArrayList<List<String>>? = null
    /**
     * Tip text per group, read with the same currentIndex, so it needs at least as many entries as
     * permissionList.
     */
    private var tipList: List<String>? = null
    private var currentIndex = 0 //当前请求权限索引
    private var dialog: PermissionTipsDialog? = null
    private var activity: FragmentActivity? = null
    private var isRingtone: Boolean = false
    var listener: PermissionListener? = null

    /**
     * Receives every mediator result and decides whether to advance or finish; listener only hears
     * the final outcome.
     */
    private var proxy: PermissionListener = PermissionListenerProxy()

    //记录拒绝操作
    private var hasDeniedPermission = false

    fun show(
        fragmentActivity: FragmentActivity,
        permissionList: ArrayList<List<String>>,
        tipList: List<String>,
        source: String = ""
    ) {
        this.source = source
        activity = fragmentActivity
        this.permissionList = permissionList
        this.tipList = tipList
        //其中一个权限为不再询问，则直接执行
        for (permissions in permissionList) {
            // The first check needs the permission to be currently denied, the second relies on
            // the stored flag alone. Either one ends show before any dialog is added.
            if (checkIsNeverAskAgainByNature(fragmentActivity, permissions)) {
                listener?.forceDenied()
                return
            }
            if (checkIsNeverAskAgain(permissions)) {
                listener?.forceDenied()
                return
            }
        }
        if (isIntercept()) {
            listener?.forceDenied()
            return
        }
        // The dialog is committed immediately because PermissionMediator is built on it right
        // after. An exception here is only printed, and the listener receives no callback.
        try {
            val dialog = PermissionTipsDialog()
            // Only the first tip is passed as a fragment argument; later tips are pushed into the
            // live dialog by showNext.
            dialog.putArgs(Pair(PARAMS_KEY_FIRST_TIP, tipList[currentIndex]))
            fragmentActivity.supportFragmentManager.beginTransaction().add(dialog, dialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
            this.dialog = dialog
            val permissions = permissionList[currentIndex]
            requestPermission(permissions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below API 23 this always returns false. Otherwise a group counts as blocked when a
     * permission is denied right now, its shared key flag is set and AdLoaderFactory.isBypassed()
     * is false.
     */
    private fun checkIsNeverAskAgainByNature(context: Context, permissionGroup: List<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionGroup.forEach {
                if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED) {
                    if (KvStore.getBoolean(getStorageKey(it), false) && !AdLoaderFactory.isBypassed()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun hasNext(): Boolean {
        // With 3 groups at index 1, 2 < 3 gives true; at index 2, 3 < 3 gives false. A null list
        // counts as size 0.
        return currentIndex + 1 < (permissionList?.size ?: 0)
    }

    private fun recordDeniedTime() {
        if (AdLoaderFactory.isTipEnabled()) {
            KvStore.putLong(KEY_LAST_DENIED_TIME, System.currentTimeMillis())
        }
    }

    private fun requestPermission(permissions: List<String>) {
        // Without a dialog the mediator has no host, so the request is skipped.
        val dialog = this.dialog ?: return
        trackPopShowEvent(permissions)
        PermissionMediator(dialog).permissions(permissions).request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                trackPermissionGranted(grantedList)
                proxy.grated()
            } else {
                trackPermissionDenied(deniedList)
                proxy.denied(deniedList)
            }
        }
    }

    /**
     * Increments the shared index first, so the tip and the group both come from the new position;
     * every caller checks hasNext beforehand.
     */
    private fun showNext() {
        permissionList?.apply {
            ++currentIndex
            //显示文字
            tipList?.let {
                dialog?.handleShowTipsByHtml(it[currentIndex])
            }
            val permissions = this[currentIndex]
            requestPermission(permissions)
        }
    }

    /**
     * 进弹窗
     */
    private fun trackPopShowEvent(permissions: List<String>) {
        // Only the first matching branch fires, so a group with several tracked permissions logs
        // one event. The same holds for the granted and denied trackers below.
        if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        }
    }

    /**
     * 权限授予埋点
     */
    private fun trackPermissionGranted(permissions: List<String>) {
        if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        }
    }

    //埋点来源
    private var source: String = ""

    /**
     * 权限拒绝埋点
     */
    private fun trackPermissionDenied(permissions: List<String>) {
        if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        } else if (permissions.contains(StringDecoder.decode(""))) {
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), source)
        }
    }

    /**
     * grated means the sequence ended with no denial, denied carries the last group's denied list
     * or null, and forceDenied means show refused to ask.
     */
    interface PermissionListener {
        fun grated()
        fun denied(deniedList: List<String>?)
        fun forceDenied()
    }

    inner class PermissionListenerProxy : PermissionListener {

        override fun grated() {
            if (hasNext()) {
                showNext()
            } else {
                // A grant on the last group still reports denied(null) when an earlier group was
                // denied, and it records the denial time.
                if (hasDeniedPermission) {
                    recordDeniedTime()
                    dialog?.dismissAllowingStateLoss()
                    listener?.denied(null)
                } else {
                    dialog?.dismissAllowingStateLoss()
                    listener?.grated()
                }
            }
        }

        override fun denied(deniedList: List<String>?) {
            // The flag stays set for the rest of the sequence, so a later grant cannot hide this
            // denial.
            hasDeniedPermission = true
            if (deniedList != null && deniedList.isNotEmpty()) {
                // Only the first denied item's key is flagged. The suffixed never-ask flag also
                // goes under that key for any item that gets no rationale.
                KvStore.putBoolean(getStorageKey(deniedList[0]), true)
                for (permissionItem in deniedList) {
                    // activity is assigned in show before any request is made.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permissionItem)) {
                        KvStore.putBoolean(getStorageKey(deniedList[0]) + StringDecoder.decode(""), true)
                    }
                }
            }
            if (hasNext()) {
                showNext()
            } else {
                recordDeniedTime()
                dialog?.dismissAllowingStateLoss()
                listener?.denied(deniedList)
            }
        }

        /**
         * Dismisses the dialog if one exists, then forwards forceDenied to listener.
         */
        override fun forceDenied() {
            dialog?.dismissAllowingStateLoss()
            listener?.forceDenied()
        }
    }
}
