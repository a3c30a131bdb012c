/*
 * Lazily created singleton that queues file downloads through the system DownloadManager on a
 * background thread and remembers which package each download id belongs to. The constructor
 * registers two broadcast receivers on the application context, each built with a reference back
 * to this helper. downloadAsync starts a thread that calls enqueueDownload, which fills
 * downloadIdMap, downloadUrls and, for silent requests, silentDownloadUrls. releaseIfIdle
 * unregisters both receivers and drops the singleton when both lists are empty, so the next
 * getInstance builds a fresh helper that registers new receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Fetched on the first enqueueDownload call, so it stays null until the first download is
     * queued.
     */
    DownloadManager downloadManager;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed helper from
     * any thread.
     */
    private static volatile DownloadHelper instance;
    /**
     * Application context, so the long-lived singleton and its receivers do not keep an Activity
     * alive.
     */
    Context appContext;
    /**
     * Holds the pkg argument of each queued download whose package was non-empty, not its URL;
     * synchronized because enqueueDownload runs on worker threads.
     */
    List<String> downloadUrls;
    /**
     * Subset of the same package strings, added only for downloads queued with silent set to true.
     */
    List<String> silentDownloadUrls;
    /**
     * Maps the id returned by DownloadManager.enqueue to the package string, filled only when pkg
     * is non-empty.
     */
    ConcurrentHashMap<Long, String> downloadIdMap;
    private BroadcastReceiver completeReceiver;
    private BroadcastReceiver notifyReceiver;

    /**
     * Acts only when both package lists are empty; then it unregisters both receivers, clears all
     * tracking state and nulls the singleton so a later getInstance re-registers receivers from
     * scratch.
     */
    static void releaseIfIdle(DownloadHelper e) {
        if (e.downloadUrls.isEmpty() && e.silentDownloadUrls.isEmpty()) {
            e.appContext.unregisterReceiver(e.completeReceiver);
            e.appContext.unregisterReceiver(e.notifyReceiver);
            e.downloadUrls.clear();
            e.silentDownloadUrls.clear();
            e.downloadIdMap.clear();
            instance = null;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Runs on the thread started by downloadAsync, so any failure has to be reported by posting to
     * the main looper rather than toasting here.
     */
    private void enqueueDownload(final String name, String url, String pkg, boolean silent) {
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) this.appContext.getSystemService(StringDecoder.decode(""));
        }
        try {
            Uri parse = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(parse);
            String fileName = name;
            // A null name falls back to the current time in milliseconds as a decimal string, so
            // every download still gets a file name.
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            String fn = fileName;
            String fileName2 = fn;
            // The suffix is appended only when missing, so a name that already ends with it is not
            // doubled.
            if (!fn.endsWith(StringDecoder.decode(""))) {
                fileName2 = fileName2 + StringDecoder.decode("");
            }
            request.setDestinationInExternalPublicDir(BaseConstants.Path.DOWNLOAD_APP_PATH, fileName2);
            request.setDescription((name != null ? name : "") + StringDecoder.decode(""));
            // Value 1 is DownloadManager's VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification
            // shows during the download and stays after it completes.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long refId = this.downloadManager.enqueue(request);
            // With an empty pkg the download is still queued but never tracked, so it adds nothing
            // to the lists that releaseIfIdle checks.
            if (!TextUtils.isEmpty(pkg)) {
                this.downloadIdMap.put(Long.valueOf(refId), pkg);
                this.downloadUrls.add(pkg);
                if (silent) {
                    this.silentDownloadUrls.add(pkg);
                }
            }
        } catch (Exception e) {
            // Covers a bad URL as well as a failing enqueue; the toast is posted to the main
            // looper because this code is not running on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(DownloadHelper.this.appContext, name + StringDecoder.decode(""), 0).show();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns at once; every call gets its own thread, so concurrent downloads are queued in no
     * fixed order.
     */
    public void downloadAsync(final String name, final String url, final String pkg, final boolean silent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadHelper.this.enqueueDownload(name, url, pkg, silent);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }).start();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Private so instances are created only through getInstance; the receivers registered here are
     * removed only in releaseIfIdle.
     */
    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.downloadUrls = Collections.synchronizedList(new ArrayList<>());
        this.silentDownloadUrls = Collections.synchronizedList(new ArrayList<>());
        this.downloadIdMap = new ConcurrentHashMap<>();
        this.completeReceiver = new DownloadCompleteReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addDataScheme(StringDecoder.decode(""));
        this.appContext.registerReceiver(this.completeReceiver, filter);
        this.notifyReceiver = new DownloadInstallReceiver(this);
        this.appContext.registerReceiver(this.notifyReceiver, new IntentFilter(StringDecoder.decode("")));
    }

    /**
     * The context is used only when the singleton is first built; while an instance exists, later
     * arguments are ignored.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        DownloadHelper downloadHelper = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return downloadHelper;
    }
}
