/* Stand-in for the data-sync module (com.application.functions.sync), which is not in the tree and whose sync server
   can't be had here: the task runs on the thread it is given and finds nothing to sync. */
package com.application.functions.sync;

import android.content.Context;

public class SyncTask implements Runnable {

    public SyncTask(Context context, boolean hasSync, String userId, boolean isFirstLaunch) {
    }

    /** Would send the user's data to the sync server; with no server here, nothing is sent and no sync is recorded. */
    @Override
    public void run() {
    }
}
