/*
 * Holds one shared permission list and listener in a singleton that Builder fills through chained
 * calls. requestPermissions drops the permissions already granted. If none are missing it calls
 * grated() at once; otherwise it narrows the shared list to the missing ones and attaches a
 * PermissionAsKDialog fragment to the activity. Because the state is global, withPermissions and
 * withListener must run before requestPermissions, and a later request overwrites an earlier one's
 * list and listener.
 */
package com.quavafen.callmodule.simple.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限管理
 */
object PermissionRequester {

    /**
     * Shared across all requests; requestPermissions may replace it with a list of only the
     * ungranted entries.
     */
    private var permissions: MutableList<String> = mutableListOf()

    private var listener: PermissionListener? = null

    fun getPermissions() = permissions

    fun getListener() = listener

    object Builder {
        private fun setListener(listener: PermissionListener?) {
            PermissionRequester.listener = listener
        }

        private fun setPermissions(permissions: MutableList<String>) {
            PermissionRequester.permissions = permissions
        }

        private fun getListener() = PermissionRequester.listener

        private fun getPermissions() = PermissionRequester.permissions

        fun withPermissions(permissionList: List<String>): Builder {
            // Clears and refills the current list in place, so a reference taken earlier from
            // getPermissions() sees the new contents.
            getPermissions().clear()
            getPermissions().addAll(permissionList)
            return this
        }

        fun withListener(listener: PermissionListener?): Builder {
            setListener(listener)
            return this
        }

        fun requestPermissions(activity: FragmentActivity) {
            getPermissions().let { permissionList ->
                //查看权限是否已获取,未获取的权限
                val noGrantedList = mutableListOf<String>().apply {
                    permissionList.forEach {
                        // With [CAMERA, RECORD_AUDIO] where only CAMERA is granted, noGrantedList
                        // becomes [RECORD_AUDIO].
                        if (!PermissionUtils.isGranted(it))
                            add(it)
                    }
                }
                //如果请求权限已被同意,直接回调结果
                if (noGrantedList.isEmpty()) {
                    // Empty input also ends here, so asking for no permissions reports grated()
                    // without showing anything; with a null listener nothing happens.
                    getListener()?.grated()
                    return
                }
                //权限请求
                setPermissions(noGrantedList.toMutableList())
                PermissionAsKDialog().run {
                    try {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.add(this, this.javaClass.simpleName)
                        // Commits synchronously and allows state loss, so the fragment is added
                        // even after the activity's state was saved; any exception is printed and
                        // swallowed.
                        transaction.commitNowAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * 请求结果回调
     */
    interface PermissionListener {
        /**
         * 权限被授予
         */
        fun grated()

        /**
         * 权限被拒绝
         */
        fun denied()

        /**
         * 权限被禁止
         */
        fun forceDenied()
    }
}
