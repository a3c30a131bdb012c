/*
 * Handles a download-finished broadcast for DownloadHelper. It looks up the finished download by
 * id, resolves the local file path and opens the installer for it. It then removes the download's
 * URL from the helper's queue and asks the helper to release its receivers if nothing is left. It
 * shares the helper's downloadManager, appContext, downloadIdMap and downloadUrls.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.File;

/**
 * 接受下载完成广播
 * 开始安装下载的apk
 */
class DownloadInstallReceiver extends BroadcastReceiver {

    final DownloadHelper downloadTracker;

    DownloadInstallReceiver(DownloadHelper helper) {
        this.downloadTracker = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Only the matching action starts the lookup. Other broadcasts leave the helper's state
        // unchanged.
        if (intent.getAction().equals(com.quavafen.callshow.StringDecoder.decode(""))) {
            //获取下载完成的downloadId
            long downloadId2 = intent.getLongExtra(com.quavafen.callshow.StringDecoder.decode(""), -1L);

            //使用downloadManager查询下载的apk
            DownloadManager.Query query = new DownloadManager.Query();
            // If the id extra is missing, the query runs with the default of -1.
            query.setFilterById(downloadId2);
            Cursor cursor = null;
            String downloadFilePath = null;
            try {
                //查询下载的apk
                cursor = downloadTracker.downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    // Above Android M, the column's value is parsed as a Uri and its path is kept.
                    // On M and below, another column is read as a plain path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String fileLocation = cursor.getString(cursor.getColumnIndex(com.quavafen.callshow.StringDecoder.decode("")));
                        //将它转型为Uri并取其路径
                        if (fileLocation != null) {
                            downloadFilePath = Uri.parse(fileLocation).getPath();
                        }
                    } else {
                        downloadFilePath = cursor.getString(cursor.getColumnIndex(com.quavafen.callshow.StringDecoder.decode("")));
                    }
                }
            } catch (Exception e) {
                // A query error is only logged. The path stays null, so no installer starts, but
                // the queue cleanup below still runs.
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally, so it is released on every outcome.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (downloadFilePath != null) {
                //启动安装界面
                AppUtils.gotoInstall(downloadTracker.appContext, new File(downloadFilePath));
            }
            // This runs whether or not the installer was launched, so a failed lookup still
            // removes the URL from the queue.
            String downUrl = downloadTracker.downloadIdMap.get(downloadId2);
            //从下载队列中移除这个下载地址
            downloadTracker.downloadUrls.remove(downUrl);
            // Called after the removal, so the helper sees the updated queue when it decides
            // whether to let go of its receivers.
            DownloadHelper.releaseIfIdle(downloadTracker);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
