/*
 * Tracks apps downloaded from ads and, after a delay, launches the system installer for the
 * downloaded APK, reporting install-state events through StatisticsManager. scan compares the ad
 * source with decoded constants and schedules one of three delayed tasks: a directory scan for the
 * newest uninstalled APK, a check of one file path, or a package-name check that merges a later
 * report into an earlier waiting record. Two shared static maps connect the steps: waitInstallApp
 * keeps records by package name until handelAppInstall sees that package installed, and
 * scanningApps holds keys of pending tasks so repeat scans are not scheduled twice. Tasks run on a
 * global worker thread, which is why the maps are concurrent.
 */
package com.xm.ark.adcore.installReminder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReminderManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile InstallReminderManager installReminderManager;
    //存放的是等待安装的应用信息
    private static Map<String, InstallAppData> waitInstallApp = new ConcurrentHashMap<>();
    //存放的是正在检测下载的应用信息
    private static Map<String, InstallAppData> scanningApps = new ConcurrentHashMap<>();

    /**
     * Reminder switches, false by default; while a switch is false, the task for the matching ad
     * source returns before the installer is launched.
     */
    private boolean csjReminderUsable = false;
    private boolean gdtReminderUsable = false;
    private boolean commonReminderUsable = false;

    /**
     * Delays in milliseconds passed to runInGlobalWorkThreadDelay: 45000 ms means each task runs
     * 45 seconds after scan.
     */
    private long gdtPromptingTime = 45000L;
    private long csjPromptingTime = 45000L;
    private long commonPromptingTime = 45000L;

    /**
     * Sends the record's five fields as one map event, each under a decoded key. Callers set the
     * install state just before calling, so the event carries whatever state was set last.
     */
    private void doStatistics(InstallAppData installAppData) {
        //安装状态统计上报
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), installAppData.getInstallState());
        params.put(StringDecoder.decode(""), installAppData.getAdType());
        params.put(StringDecoder.decode(""), installAppData.getAdPlacement());
        params.put(StringDecoder.decode(""), installAppData.getAdResourceId());
        params.put(StringDecoder.decode(""), installAppData.getAdSource());
        StatisticsManager.getInstance(AdSdkCore.getApplication()).reportMapEvent(StringDecoder.decode(""), params);
    }

    private InstallReminderManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both passed the outer check from each creating one.
     */
    public static InstallReminderManager getInstance() {
        if (installReminderManager == null) {
            synchronized (InstallReminderManager.class) {
                if (installReminderManager == null) {
                    installReminderManager = new InstallReminderManager();
                }
            }
        }
        return installReminderManager;
    }

    /**
     * Reports the waiting record with its stored state, then removes it, so the same install is
     * reported once unless the package is recorded again. Unknown packages are ignored.
     */
    public void handelAppInstall(String packageName) {
        if (waitInstallApp.containsKey(packageName)) {
            doStatistics(waitInstallApp.get(packageName));
            waitInstallApp.remove(packageName);
        }
    }

    /**
     * An empty name or null data is ignored; a second record for the same package replaces the
     * first.
     */
    public void recordWaitInstallApp(String appPackageName, InstallAppData installAppData) {
        if (!TextUtils.isEmpty(appPackageName) && installAppData != null) {
            waitInstallApp.put(appPackageName, installAppData);
        }
    }

    public void scan(InstallAppData installAppData) {
        if (installAppData == null) {
            return;
        }
        if (TextUtils.equals(installAppData.getAdSource(), StringDecoder.decode(""))) {
            // This branch does not consult scanningApps, so every call schedules another directory
            // scan.
            ThreadUtils.runInGlobalWorkThreadDelay(new DirectoryInstallTask(installAppData), gdtPromptingTime);
        } else {
            if (TextUtils.equals(installAppData.getAdSource(), StringDecoder.decode(""))) {
                // Keyed by file path; a second scan for a path whose task is still pending is
                // dropped. FilePathInstallTask removes the key when it runs.
                if (!TextUtils.isEmpty(installAppData.getFilePath()) && !scanningApps.containsKey(installAppData.getFilePath())) {
                    // 对应文件路径
                    scanningApps.put(installAppData.getFilePath(), installAppData);
                    ThreadUtils.runInGlobalWorkThreadDelay(new FilePathInstallTask(installAppData), csjPromptingTime);
                    StringDecoder.decode("");
                    installAppData.toString();
                }
            } else if (TextUtils.equals(installAppData.getAdSource(), StringDecoder.decode(""))) {
                // 包名监听
                if (waitInstallApp.containsKey(installAppData.getPackageName())
                        && !scanningApps.containsKey(installAppData.getPackageName())
                        && !TextUtils.isEmpty(installAppData.getFilePath())) {//如果已经在扫描的APP中，则就不重新创建扫描

                    //取出等待安装的记录，并补上文件路径
                    InstallAppData newInstallAppData = waitInstallApp.get(installAppData.getPackageName());
                    // Changes the stored record itself, so the task and waitInstallApp share one
                    // object and later state changes show in both.
                    newInstallAppData.setFilePath(installAppData.getFilePath());

                    //对应的包名
                    scanningApps.put(installAppData.getPackageName(), newInstallAppData);
                    // Keyed by package name here, matching the removal in PackageInstallTask.
                    ThreadUtils.runInGlobalWorkThreadDelay(new PackageInstallTask(newInstallAppData), commonPromptingTime);
                } else {
                    //存储起来，以便以后确定安装的时候使用
                    installAppData.setInstallState(StringDecoder.decode(""));
                    // Reached when there is no waiting record, a task is already pending, or no
                    // file path is given. Example: a first report with a package name but no path
                    // is stored here; a second report with a path then takes the branch above.
                    waitInstallApp.put(installAppData.getPackageName(), installAppData);
                }
            }
        }
    }

    /*-----------------------------------------------------------目录安装-----------------------------------------------------------*/

    /**
     * 目录安装：如果目录中存在未安装的 apk 则直接提示安装
     */
    private class DirectoryInstallTask implements Runnable{

        private InstallAppData appData;

        public DirectoryInstallTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            File targetDir = null;
            // Picks the folder from the ad source: the app's external files directory of a decoded
            // type, or a subfolder of the external cache. For any other source, targetDir stays
            // null and the task does nothing.
            if (StringDecoder.decode("").equals(appData.getAdSource())) {
                targetDir = AdSdkCore.getApplication().getExternalFilesDir(StringDecoder.decode(""));
            }
            else if (StringDecoder.decode("").equals(appData.getAdSource())){
                targetDir = new File(AdSdkCore.getApplication().getExternalCacheDir(), StringDecoder.decode(""));
            }
            if (targetDir != null && targetDir.exists()) {
                File latestFile = findLatestApk(targetDir.getAbsolutePath());
                if (latestFile != null && latestFile.exists()) {
                    StringDecoder.decode("");
                    latestFile.getName();
                    //如果没有开启对应的提醒，那么需要停掉该提醒
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !csjReminderUsable) {
                        return;
                    }
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !gdtReminderUsable) {
                        return;
                    }
                    // The reminder switches are checked only after findLatestApk, so installed-APK
                    // reports made during the scan still go out when the reminder is off. After
                    // launch, the archive is read again to key the waiting record; the first state
                    // is reported now, and the second stays on the record for handelAppInstall.
                    AppUtils.installApp(latestFile);
                    PackageInfo packageInfo = AdSdkCore.getApplication().getPackageManager().getPackageArchiveInfo(latestFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoder.decode(""));
                    waitInstallApp.put(packageInfo.packageName, appData);
                }
            }
        }

        /**
         * Sorts the directory newest first and returns the first file whose name contains a
         * decoded keyword, whose archive can be parsed and whose package is not installed.
         * Installed matches are reported as it passes them, so one call may report several times.
         * Any exception yields null.
         */
        private File findLatestApk(String filesPath){
            try {
                File filesFile = new File(filesPath);
                if (filesFile.isDirectory()) {
                    File[] files = filesFile.listFiles();
                    if (files.length < 1) return null;
                    //先按文件的最后修改时间由大到小进行排序
                    ArrayList<File> fileList = new ArrayList<>(files.length);
                    Collections.addAll(fileList, files);
                    Collections.sort(fileList, new Comparator() {

                        @Override
                        public int compare(Object o1, Object o2) {
                            File f1 = (File)o1;
                            File f2 = (File)o2;
                            int ret;
                            // Newest first: with f1 modified at 200 and f2 at 100, the result is
                            // -1 and f1 sorts ahead.
                            if(f1.lastModified() > f2.lastModified())
                            {
                                ret =  -1; //如果文件最后修改的比另一个靠后，则f1排在f2前面。
                            }
                            else if(f1.lastModified() == f2.lastModified())
                            {
                                ret = 0;
                            }
                            else
                            {
                                ret = 1;
                            }
                            return ret;
                        }
                    });
                    //根据文件名中的关键字筛选 apk
                    for (File file : fileList) {
                        if (file.exists() && file.getName().contains(StringDecoder.decode(""))){
                            //这里 获取安装包名,并判断其是否已经安装
                            PackageInfo packageInfo = AdSdkCore.getApplication().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            // Archives that cannot be parsed give null and are skipped without a
                            // report.
                            if (packageInfo != null && !AppUtils.isAppInstalled(packageInfo.packageName)) {
                                //说明没有安装，去安装
                                return file;
                            } else if(packageInfo != null) {
                                //目前已经安装，统计上报
                                appData.setInstallState(StringDecoder.decode(""));
                                doStatistics(appData);
                            }
                        }
                    }
                }
                return null;
            }catch (Exception ex) {
               ex.printStackTrace();
               return null;
            }
        }
    }

    /*-----------------------------------------------------------------文件路径安装-----------------------------------------------------------------*/
    /**
     * 文件安装检测。
     */
    private class FilePathInstallTask implements Runnable{

        private InstallAppData appData;

        public FilePathInstallTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File instalFile = new File(appData.getFilePath());
                if (!TextUtils.isEmpty(appData.getFilePath())) {
                    // Removed before the checks below, so a later scan of the same path can
                    // schedule again even when this run returns early.
                    scanningApps.remove(appData.getFilePath());
                }
                if (!instalFile.exists() || !instalFile.getName().contains(StringDecoder.decode(""))) {
                    return;
                }
                PackageInfo packageInfo = AdSdkCore.getApplication().getPackageManager().getPackageArchiveInfo(instalFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                //如果已经安装，那么则直接停掉任务，统计上报
                if (packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)) {
                    // Already installed: two states are reported back to back and no waiting
                    // record is stored.
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    return;
                }
                //必须开启提醒才会去提示安装
                if (StringDecoder.decode("").equals(appData.getAdSource())) {
                    if (!csjReminderUsable) {
                        return;
                    }
                }
                AppUtils.installApp(instalFile);
                appData.setInstallState(StringDecoder.decode(""));
                doStatistics(appData);
                appData.setInstallState(StringDecoder.decode(""));
                // If the archive could not be parsed, the installer still opens, but no waiting
                // record exists for handelAppInstall to report.
                if (packageInfo != null) {
                    waitInstallApp.put(packageInfo.packageName, appData);
                }
            }
        }
    }

    /*-----------------------------------------------------------包名安装-----------------------------------------------------------*/
    /**
     * 包名安装。只要有安装的包。如果有，那么则安装
     */
    private class PackageInstallTask implements Runnable{

        private InstallAppData appData;

        public PackageInstallTask(InstallAppData installAppData) {
            this.appData = installAppData;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File installFile = new File(appData.getFilePath());
                // Frees the package-name key so a later scan can schedule again, whatever this run
                // decides.
                scanningApps.remove(appData.getPackageName());
                if (!installFile.exists() || !installFile.getName().contains(StringDecoder.decode(""))) {
                    return;
                }
                //如果已经安装，那么则直接停掉任务
                PackageInfo packageInfo = AdSdkCore.getApplication().getPackageManager().getPackageArchiveInfo(installFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                // Unlike FilePathInstallTask, nothing is reported here; the waiting record stays
                // in waitInstallApp for handelAppInstall.
                if (packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)) {
                    return;
                }
                //只处理开启了提醒的广告
                if (StringDecoder.decode("").equals(appData.getAdSource())) {
                    if (!commonReminderUsable) {
                        return;
                    }
                }
                // Same ending as FilePathInstallTask: the first state is reported right away, and
                // the second is kept on the record that waitInstallApp holds by package name.
                AppUtils.installApp(installFile);
                appData.setInstallState(StringDecoder.decode(""));
                doStatistics(appData);
                appData.setInstallState(StringDecoder.decode(""));
                if (packageInfo != null) {
                    waitInstallApp.put(packageInfo.packageName, appData);
                }
            }
        }
    }
}
