/*
 * Follows ad clicks on apps that are not installed yet and reports an install once the target
 * package appears. recordClick stores one record per package name in a concurrent map. The map is
 * loaded from MMKV as JSON when the singleton is built and written back after each check. A single
 * HandlerThread runs processRecords, which reports and drops installed packages, drops expired
 * ones, persists the map and re-runs itself every 60 seconds while records remain. recordClick and
 * resumePending both do nothing when click install statistics are disabled in the scene params.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClickEventReporter {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Key under which persist writes the JSON of the record map.
     */
    private static final String STORE_KEY;

    /**
     * Keyed by target package name, so a new click on the same package replaces its record. It is
     * concurrent because callers add records while the task thread iterates over it and the
     * executor serialises it.
     */
    private final Map<String, InstallRecord> records = new ConcurrentHashMap<>();
    private final MMKV store;
    /**
     * Created and started on the first scheduleProcessing call, then kept for the life of the
     * singleton.
     */
    private TaskThread taskThread;

    static {
        StringDecoder.decode("");
        STORE_KEY = StringDecoder.decode("");
    }

    /**
     * Restores records saved by an earlier run. An empty stored string or a null parse result
     * leaves the map empty.
     */
    ClickEventReporter() {
        store = AppContextHolder.getMmkv(StringDecoder.decode(""));
        String recordsJson = store.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(recordsJson)) {
            Map<String, InstallRecord> stored = GsonUtils.fromJson(recordsJson,
                    new TypeToken<Map<String, InstallRecord>>() {
                    }.getType());
            if (stored != null) {
                records.putAll(stored);
            }
        }
    }

    /**
     * Runs on the task thread. An empty map ends the loop without rescheduling.
     */
    private void processRecords() {
        if (records.isEmpty()) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        StringDecoder.decode("");
        if (AdSdkCore.isDebug()) {
            String recordsLog = StringDecoder.decode("") + records;
        }
        Iterator<String> iterator = records.keySet().iterator();

        // Packages to drop are gathered here and removed after the walk, so this loop does not
        // change the map while it iterates.
        ArrayList<String> installedPackages = new ArrayList<String>();
        while (iterator.hasNext()) {
            // 目标应用的包名
            String target = iterator.next();
            boolean installed = false;
            // Expired records are dropped without any report, even if the app has been installed
            // by now.
            if (records.get(target).isExpired()) {
                StringDecoder.decode("");
                installed = true;
            } else if (AppUtils.isAppInstalled(target)) {
                StringDecoder.decode("");
                String adInfo = records.get(target).getAdInfo();
                // A record without ad info is still dropped; only the report is skipped.
                if (null != adInfo) {
                    StatisticsAdBean statisticsAdBean = GsonUtils.fromJson(adInfo,
                            StatisticsAdBean.class);
                    // 增加安装成功
                    statisticsAdBean.setInstall(true);
                    StatisticsReporter.reportClick(statisticsAdBean);
                }
                installed = true;
            } else {
                StringDecoder.decode("");
            }
            if (installed) {
                installedPackages.add(target);
            }
        }
        // 删除已安装的应用包名
        for (String pkg : installedPackages) {
            records.remove(pkg);
        }

        // The write runs on an executor thread, so the task thread does not wait for storage. It
        // serialises whatever the map holds when it runs.
        CommonCachedExecutors.runInThread(this::persist);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // 60 * 1000L is 60000 ms. Each post first clears the queue, so only one check is pending
        // at a time.
        if (!records.isEmpty()) {
            StringDecoder.decode("");
            TaskThread.postDelayed(taskThread, 60 * 1000L);
        } else {
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The holder class is loaded on the first call, so the instance, and with it the load from
     * disk, is created once and lazily.
     */
    public static ClickEventReporter getInstance() {
        ClickEventReporter instance = SingletonHolder.INSTANCE;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    private void persist() {
        store.encode(STORE_KEY, GsonUtils.toJson(records));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Must run before any postDelayed, because the handler exists only after startHandler. Posting
     * with a delay of 0 cancels a pending 60-second check and runs one at once.
     */
    private void scheduleProcessing() {
        if (taskThread == null) {
            Runnable task = this::processRecords;
            taskThread = new TaskThread(task);
            TaskThread.startHandler(taskThread);
        }

        if (!records.isEmpty()) {
            StringDecoder.decode("");
            TaskThread.postDelayed(taskThread, 0);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * An already installed package gets no record and no report. A new record is not persisted
     * here; it is written after the next processRecords run.
     */
    public void recordClick(ClickEventBuilder builder) {
        if (!AdSdkCore.getSceneParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {}
            return;
        }

        if (builder == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        InstallRecord newRecord = new InstallRecord();
        String packageName = builder.getPackageName();
        // 检查是否安装
        if (AppUtils.isAppInstalled(packageName)) {
            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {}
        } else {
            newRecord.setPackageName(packageName);
            newRecord.setClickTime(builder.getClickTime());
            newRecord.setAdInfo(GsonUtils.toJson(builder.statisticsAdBean));
            records.put(packageName, newRecord);
            scheduleProcessing();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Picks up records restored by the constructor. When any are present, the check loop starts,
     * or runs at once if it has already started.
     */
    public void resumePending() {
        if (!AdSdkCore.getSceneParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (records.isEmpty()) {
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        this.scheduleProcessing();
        for (int i = 0; i < 10; i++) {}
    }

    private static class SingletonHolder {
        private static final ClickEventReporter INSTANCE = new ClickEventReporter();
    }

    /**
     * A HandlerThread bound to one task. Its Handler is set in startHandler and is null before
     * that.
     */
    private static class TaskThread extends HandlerThread {

        private final Runnable task;
        private Handler handler;

        public TaskThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        /**
         * removeCallbacksAndMessages(null) empties the queue first, so only the latest post stays
         * pending. For example, a post at 0 right after one at 60000 runs the task once, now.
         */
        static void postDelayed(TaskThread taskThread, long millis) {
            taskThread.handler.removeCallbacksAndMessages(null);
            taskThread.handler.postDelayed(taskThread.task, millis);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * getLooper blocks until the started thread has prepared its looper, so start must come
         * before it.
         */
        static void startHandler(TaskThread taskThread) {
            taskThread.start();
            if (taskThread.handler == null) {
                taskThread.handler = new Handler(taskThread.getLooper());
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
