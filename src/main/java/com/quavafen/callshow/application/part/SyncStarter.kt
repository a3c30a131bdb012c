/*
 * Starts a SyncTask on a new thread, but only in the app's main process, with the sync flag worked
 * out from the stored user id and the first-launch state.
 */
package com.quavafen.callshow.application.part

import android.content.Context
import com.application.functions.sync.SyncStatus
import com.application.functions.sync.SyncTask
import com.blankj.utilcode.util.StringUtils
import unnamed.ProcessHelper
import unnamed.UserInfoHelper

/**
 * sync数据同步
 */
object SyncStarter {

    /**
     * 开启sync同步
     */
    @JvmStatic
    fun startSync(context: Context?) {
        val id = UserInfoHelper.getId()
        val isFirstLaunch = UserInfoHelper.isFirstLaunch()
        var hasSync: Boolean = SyncStatus.hasSync

        // Other processes return without syncing, so each extra process does not start its own
        // sync.
        if (ProcessHelper.isMainProcess(context)) {
            // The flag is true only with a non-empty user id on a non-first launch. For example,
            // an id on the first launch gives false, and no id always gives false.
            hasSync = if (!StringUtils.isEmpty(id)) !isFirstLaunch else false
            val sync = SyncTask(context, hasSync, id, isFirstLaunch)
            // 开始同步
            Thread(sync).start()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
