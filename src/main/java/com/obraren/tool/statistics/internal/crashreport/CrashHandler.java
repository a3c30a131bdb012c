/*
 * Installs itself as the process-wide uncaught exception handler and turns each uncaught throwable
 * into a report file in the app's internal files directory. The report is a flat key=value text
 * built from package info, Build fields, storage, memory, display density, heap limit,
 * caller-supplied custom parameters and the full stack trace, all held in the shared
 * crashProperties object. After saving, SILENT mode hands the exception on to the handler that was
 * installed before, while the other modes end the process directly. On a later call, reportToUser
 * looks at the saved files and, by mode, starts a ReportWorker thread on one of them or posts a
 * notification that opens CrashReportDialog. install must run first, since it supplies the Context
 * that every other path depends on.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.AdLoaderFactory;
import unnamed.StringHelper;

/**
 * 错误收集器，用于捕获错误信息.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{

    /**
     * 用于log打印的统一TAG.
     */
    private static final String logTag = StringDecoder.decode("");

    /**
     * 配置参数版本名称常量key值.
     */
    private static final String versionNameKey = StringDecoder.decode("");

    /**
     * 配置参数版本号常量key值.
     */
    private static final String versionCodeKey = StringDecoder.decode("");

    /**
     * 配置参数应用包名常量key值.
     */
    private static final String packageNameKey = StringDecoder.decode("");

    /**
     * 配置参数应用文件目录常量key值.
     */
    private static final String filesDirKey = StringDecoder.decode("");

    /**
     * 配置参数手机型号常量key值.
     */
    private static final String modelKey = StringDecoder.decode("");

    /**
     * 配置参数手机系统Android版本号常量key值.
     */
    private static final String releaseKey = StringDecoder.decode("");

    /**
     * 配置参数手机主板型号常量key值.
     */
    private static final String boardKey = StringDecoder.decode("");

    /**
     * 配置参数手机品牌常量key值.
     */
    private static final String brandKey = StringDecoder.decode("");

    /**
     * 配置参数设备名常量key值.
     */
    private static final String deviceKey = StringDecoder.decode("");

    /**
     * 配置参数显示版本号常量key值.
     */
    private static final String displayKey = StringDecoder.decode("");

    /**
     * 配置参数系统指纹常量key值.
     */
    private static final String fingerprintKey = StringDecoder.decode("");

    /**
     * 配置参数编译主机常量key值.
     */
    private static final String hostKey = StringDecoder.decode("");

    /**
     * 配置参数编译号常量key值.
     */
    private static final String buildIdKey = StringDecoder.decode("");

    /**
     * 配置参数设备型号常量key值.
     */
    private static final String deviceModelKey = StringDecoder.decode("");

    /**
     * 配置参数产品及应用版本号常量key值.
     */
    private static final String productVersionKey = StringDecoder.decode("");

    /**
     * 配置参数特定标签常量key值.
     */
    private static final String tagsKey = StringDecoder.decode("");

    /**
     * 配置参数编译时间常量key值.
     */
    private static final String buildTimeKey = StringDecoder.decode("");

    /**
     * 配置参数编译类型常量key值.
     */
    private static final String buildTypeKey = StringDecoder.decode("");

    /**
     * 配置参数编译用户名常量key值.
     */
    private static final String buildUserKey = StringDecoder.decode("");

    /**
     * 配置参数系统分配的ROM存储总容量常量key值.
     */
    private static final String totalStorageKey = StringDecoder.decode("");

    /**
     * 配置参数系统分配的ROM可用存储容量常量key值.
     */
    private static final String availableStorageKey = StringDecoder.decode("");

    /**
     * 配置参数自定义数值常量key值.
     */
    private static final String customDataKey = StringDecoder.decode("");

    /**
     * 配置参数堆栈跟踪常量key值.
     */
    private static final String stackTraceKey = StringDecoder.decode("");

    /**
     * 堆栈中用于识别崩溃的标记.
     */
    private static final String primaryCrashMarker = StringDecoder.decode("");

    /**
     * 堆栈中用于识别崩溃的标记.
     */
    private static final String secondaryCrashMarker = StringDecoder.decode("");

    /**
     * 堆栈中用于识别ANR的标记.
     */
    private static final String anrMarker = StringDecoder.decode("");

    /**
     * 配置参数内存信息常量key值.
     */
    private static final String memoryInfoKey = StringDecoder.decode("");

    /**
     * 配置参数屏幕密度常量key值.
     */
    private static final String densityKey = StringDecoder.decode("");

    /**
     * 配置参数堆最大值常量key值.
     */
    private static final String maxMemoryKey = StringDecoder.decode("");

    /**
     * 配置参数会话标记常量key值.
     */
    static final String sessionMarkerKey = StringDecoder.decode("");

    /**
     * 会话报告文件名前缀.
     */
    static final String sessionPrefix = StringDecoder.decode("");

    /**
     * 报告文件后缀.
     */
    static final String reportFileSuffix = StringDecoder.decode("");

    /**
     * 传递报告文件的Intent参数key值.
     */
    static final String extraReportFileKey = StringDecoder.decode("");

    /**
     * 静态的crashHandler.
     */
    private static CrashHandler instance;

    /**
     * Properties集合.
     */
    private Properties crashProperties = new Properties();

    /**
     * 客户自定义集合.
     */
    Map<String, String> customParams = new HashMap<String, String>();

    /**
     * 错误上下文.
     */
    Context appContext;

    /**
     * 交互模式.
     */
    private ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;

    /**
     * 额外参数，用于提供呈现报告指示的消息、图标和提示视图.
     */
    private Bundle extras = new Bundle();

    /**
     * 应用程序的默认异常处理.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 报告的文件路径.
     */
    private String reportDirectory = null;

    /**
     * 堆栈是否包含崩溃标记.
     */
    private boolean fatalCrash = false;

    /**
     * 堆栈是否包含ANR标记.
     */
    private boolean anrCrash = false;


    /**
     * 为应用程序创建新的异常处理程序.
     */
    public CrashHandler()
    {
    }

    /**
     * 获取报告目录，不存在时创建.
     * 
     * @return 统计路径
     */
    private String getReportDirectory()
    {

        // The path is built once and cached, so the external-storage lookup and the mkdirs call
        // happen only on the first call.
        if(reportDirectory == null)
        {
            reportDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode("");

            reportDirectory += StringDecoder.decode("");

            reportDirectory += StringDecoder.decode("");

            // mkdirs also creates any missing parent directories; its boolean result is not
            // checked, so the returned path may still not exist.
            File reportDir = new File(reportDirectory);
            if(!reportDir.exists())
            {
                reportDir.mkdirs();
            }
        }
        return reportDirectory;
    }

    /**
     * 获取数据目录的存储空间总大小.
     * @return long存储容量
     */
    public static long getTotalStorageBytes()
    {
        // Measures the data partition, not external storage.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        // Holding the block size in a long makes the multiplication run in long arithmetic, so
        // 4096 × 3,000,000 gives 12,288,000,000 instead of overflowing int.
        long blockSize = stat.getBlockSize();
        return stat.getBlockCount() * blockSize;
    }

    /**
     * 设置此CrashHandler的额外参数.
     * @param extras 需要设置的属性对象
     */
    public void setExtras(Bundle extras)
    {
        // The Bundle is stored as given and later read for toast, icon and notification resource
        // ids; Bundle.getInt returns 0 for any key that is absent.
        this.extras = extras;
    }

    /**
     * 恢复原始的UncaughtException处理程序.
     */
    public void restoreDefaultHandler()
    {
        // Called at the start of uncaughtException, so an exception thrown while the report is
        // being written reaches the earlier handler instead of re-entering this one.
        if(defaultHandler != null)
        {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * 获取应用上下文.
     * @return 安装时传入的上下文
     */
    public Context getApplicationContext()
    {
        return appContext;
    }

    /**
     * 设置报告模式.
     * @param mode 模式参数
     */
    public void setReportingMode(ReportingInteractionMode mode)
    {
        reportingMode = mode;
    }

    /**
     * 初始化CrashHandler.
     * @param context 上下文
     */
    public void install(Context context)
    {
        // The earlier handler must be read before this one replaces it; in the reverse order it
        // would read back this instance and SILENT mode would forward to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        appContext = context;
    }

    /**
     * 根据报告模式处理已有的错误报告文件.
     */
    public void reportToUser()
    {

        // Stays true only if every listed file name starts with sessionPrefix; one non-session
        // file clears it and ends the scan.
        boolean onlySessionReportFiles = true;
        boolean reported = false;

        String[] reportFiles = listReportFiles();
        // No context, no files directory or no matching files means nothing is shown and nothing
        // is processed.
        if(reportFiles != null && reportFiles.length > 0)
        {
            for(String reportFile : reportFiles)
            {
                if(!reportFile.startsWith(sessionPrefix))
                {
                    onlySessionReportFiles = false;
                    break;
                }
            }

            // SILENT and TOAST always process a file; NOTIFICATION processes directly only when
            // every file is a session report, and otherwise falls through to the notification
            // below.
            if(reportingMode == ReportingInteractionMode.SILENT || reportingMode == ReportingInteractionMode.TOAST || (reportingMode == ReportingInteractionMode.NOTIFICATION && onlySessionReportFiles))
            {

                if(reportingMode == ReportingInteractionMode.TOAST)
                {
                    // The toast text is a string resource id taken from extras.
                    Toast.makeText(appContext, extras.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                }
                ReportWorker rw = new ReportWorker();
                // Reports are written to getFilesDir in saveCrashReport, so the file is resolved
                // against that same directory; the name used is the last one in the File.list
                // result.
                rw.setReportPath(new File(appContext.getFilesDir(), reportFiles[reportFiles.length - 1]).getPath());
                rw.start();
                // Keeps the notification branch from also running once a worker has been started.
                reported = true;
            }

            if(!reported && reportingMode == ReportingInteractionMode.NOTIFICATION)
            {
                createNotificationForUser(reportFiles[reportFiles.length - 1]);
            }
        }
    }

    /**
     * 通知.
     * @param reportFileName 最新的报告文件名
     */
    private void createNotificationForUser(String reportFileName)
    {
        // Goes through the shared singleton, so the notification uses that instance's context and
        // extras rather than necessarily this object's.
        getInstance().createNotification(reportFileName);
    }

    /**
     * 获取错误报告文件列表.
     * @return 文件列表
     */
    String[] listReportFiles()
    {
        if(appContext == null)
        {
            return null;
        }

        File dir = appContext.getFilesDir();
        if(dir == null)
        {
            return null;
        }

        // File.list can itself return null, for example when the directory cannot be read, so
        // callers must check for both null and an empty array.
        return dir.list(new FilenameFilter()
        {
            @Override
            public boolean accept(File dir, String name)
            {
                // Only names ending with the report suffix are kept, which excludes other files
                // the app stores in the same directory.
                return name != null && name.endsWith(StringDecoder.decode(""));
            }
        });
    }

    /**
     * 存储Properties到文件.
     * @param out 输出流
     * @param properties 需要存储的对象
     * @throws IOException IO异常
     */
    public synchronized void storeProperties(OutputStream out, Properties properties) throws IOException
    {
        // A null Properties writes nothing at all, not even the date header.
        if(properties == null)
        {
            return;
        }

        // Falls back to a newline when the system line-separator property is missing.
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        if(lineSeparator == null)
        {
            lineSeparator = "\n";
        }

        final StringBuilder sb = new StringBuilder(200);
        // The writer is flushed but never closed, so the caller keeps ownership of the stream and
        // must close it, as saveCrashReport does with its FileOutputStream.
        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(""));

            // Write the date header.
            writer.write(StringDecoder.decode(""));
            writer.write(new Date().toString());
            writer.write(lineSeparator);

            // Write the Key / Value pairs.
            for(Map.Entry<Object, Object> entry : properties.entrySet())
            {
                // Keys and values are cast to String, so every value must be put as a String; this
                // is why numbers elsewhere are turned into text with "" + value.
                sb.append((String)entry.getKey());
                sb.append('=');
                // Unlike Properties.store, nothing is escaped, so a value that contains line
                // breaks is written across several lines.
                sb.append((String)entry.getValue());
                sb.append(lineSeparator);

                writer.write(sb.toString());
                // Clearing the builder lets one StringBuilder be reused for every entry instead of
                // allocating a new one per entry.
                sb.setLength(0);
            }

            writer.flush();
    }

    /**
     * 保存错误信息到文件.
     * @param e 异常信息
     * @param reportingInteractionMode 报告方式
     */
    void saveCrashReport(Throwable e, ReportingInteractionMode reportingInteractionMode)
    {
        // A null mode falls back to the handler's configured reportingMode.
        if(reportingInteractionMode == null)
        {
            reportingInteractionMode = reportingMode;
        }

        Throwable report = e;

        // A placeholder exception is used for a null throwable so that getMessage and
        // printStackTrace below always have an object to work on.
        if(report == null)
        {
            report = new Exception(StringDecoder.decode(""));
        }

        if(reportingInteractionMode == ReportingInteractionMode.TOAST)
        {
            // Toast needs a thread with a Looper, and the crashing thread may be the main thread
            // stuck inside this handler, so a new thread prepares its own Looper; Looper.loop does
            // not return, so that thread runs until the process ends.
            new Thread()
            {
                @Override
                public void run()
                {
                    Looper.prepare();
                    Toast.makeText(appContext, extras.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
        }

        Context context = appContext;

        // Generate application properties.
        try
        {
            // Everything up to the catch shares one try block, so a failure in any lookup,
            // including a null appContext, skips the remaining fields, logs the error and still
            // goes on to write the stack trace.
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if(pi != null)
            {
                String versionName = pi.versionName != null ? pi.versionName : StringDecoder.decode("");
                crashProperties.put(versionNameKey, versionName);
                // versionCode is turned into a String because storeProperties casts every value to
                // String.
                crashProperties.put(versionCodeKey, "" + pi.versionCode);
            }
            else
            {
                String packageName = StringDecoder.decode("");
                crashProperties.put(packageNameKey, packageName);
            }

            // This line runs in both branches and replaces anything the else branch stored under
            // the same key.
            crashProperties.put(packageNameKey, context.getPackageName());
            crashProperties.put(modelKey, Build.MODEL);
            crashProperties.put(releaseKey, Build.VERSION.RELEASE);
            crashProperties.put(boardKey, Build.BOARD);
            crashProperties.put(brandKey, Build.BRAND);
            crashProperties.put(deviceKey, Build.DEVICE);
            crashProperties.put(displayKey, Build.DISPLAY);
            crashProperties.put(fingerprintKey, Build.FINGERPRINT);
            crashProperties.put(hostKey, Build.HOST);
            crashProperties.put(buildIdKey, Build.ID);
            crashProperties.put(deviceModelKey, Build.MODEL);

            int versionCode = AppUtils.getAppVersionCode();
            // The value joins Build.PRODUCT, two decoded separator strings and the app version
            // code reported by AppUtils.
            crashProperties.put(productVersionKey, Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + versionCode);

            crashProperties.put(tagsKey, Build.TAGS);
            crashProperties.put(buildTimeKey, "" + Build.TIME);
            crashProperties.put(buildTypeKey, Build.TYPE);
            crashProperties.put(buildUserKey, Build.USER);
            crashProperties.put(totalStorageKey, "" + getTotalStorageBytes());
            final File path = android.os.Environment.getDataDirectory();
            final StatFs stat = new StatFs(path.getPath());
            // As in getTotalStorageBytes, the long block size keeps the available-bytes product
            // from overflowing int.
            final long blockSize = stat.getBlockSize();
            final long availableBlocks = stat.getAvailableBlocks();

            crashProperties.put(availableStorageKey, "" + (availableBlocks * blockSize));
            crashProperties.put(filesDirKey, context.getFilesDir().getAbsolutePath());
            // A null memory summary is replaced by a decoded default, so the memoryInfoKey entry
            // is always present.
            String memoryStatus = new MemoryUtil(appContext).getMemoryInfo();
            if(memoryStatus != null)
            {
                crashProperties.put(memoryInfoKey, memoryStatus);
            }
            else
            {
                crashProperties.put(memoryInfoKey, StringDecoder.decode(""));
            }

            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            crashProperties.put(densityKey, String.valueOf(metrics.density));
            // maxMemory is in bytes, and dividing twice by 1024 gives whole MiB with truncation,
            // e.g. 268,435,456 bytes becomes 256 before the decoded suffix is added.
            crashProperties.put(maxMemoryKey, Integer.toString((int)(Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(""));

        }
        catch(Exception exc2)
        {
            CrashLogger.logThrowable(logTag, StringDecoder.decode(""), exc2);
        }

        // Every custom entry is folded into one string through StringHelper with "\n" passed as
        // the line separator; the HashMap gives no fixed entry order, and an empty map stores an
        // empty string.
        String customData = "";
        for(Map.Entry<String, String> currentEntry : customParams.entrySet())
        {
            customData =
                StringHelper.appendLine(StringHelper.newBuilder(customData).append(currentEntry.getKey()).append(StringDecoder.decode("")),currentEntry.getValue(), "\n");
        }
        crashProperties.put(customDataKey, customData);

        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // PrintWriter.append writes the text "null" when the throwable has no message.
        printWriter.append(report.getMessage());
        report.printStackTrace(printWriter);
        Log.getStackTraceString(report);
        Throwable cause = report.getCause();
        // Walks the cause chain and prints each cause's trace after the top-level trace.
        while(cause != null)
        {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        crashProperties.put(stackTraceKey, result.toString());
        printWriter.close();
        // The flags are cleared on every save so that a classification from an earlier report does
        // not carry over.
        fatalCrash = false;
        anrCrash = false;

        String reportFileName = null;

        try
        {
            CrashLogger.logDebug(logTag, StringDecoder.decode(""));
            // The current time in milliseconds keeps report names distinct between crashes; the
            // session prefix is added only when crashProperties holds sessionMarkerKey, and
            // reportToUser uses that prefix to tell session reports apart.
            long reportId = System.currentTimeMillis();
            final String isSilent = crashProperties.getProperty(sessionMarkerKey);
            String reportFilename =
                (isSilent != null ? sessionPrefix : "") + StringDecoder.decode("") + reportId + reportFileSuffix;
            reportFileName = reportFilename;
            File reportFile = new File(appContext.getFilesDir(), reportFilename);
            // The stream is opened in append mode, so a second report under the same name is added
            // after the first instead of replacing it.
            FileOutputStream trace = new FileOutputStream(reportFile, true);
            CrashLogger.logInfo(logTag, reportFilename, this);
            String stackTrace = crashProperties.getProperty(stackTraceKey);

            // A trace counts as a crash only if it holds both markers; the ANR marker is checked
            // only when the crash test fails, so a trace can never set both flags.
            if(stackTrace.contains(primaryCrashMarker) && stackTrace.contains(secondaryCrashMarker))
            {
                fatalCrash = true;
            }
            else if(stackTrace.contains(anrMarker))
            {
                anrCrash = true;
            }

            // replaceAll treats its first argument as a regular expression; each match becomes a
            // newline before the trace is stored back.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(""), "\n");

            crashProperties.setProperty(stackTraceKey, stackTrace);

            storeProperties(trace, crashProperties);
            trace.flush();
            trace.close();
        }
        catch(Exception e2)
        {
            CrashLogger.logThrowable(logTag, StringDecoder.decode(""), e2);
            // Clearing the name means the log call below records no file when writing failed.
            reportFileName = null;
        }
        CrashLogger.logInfo(logTag, reportFileName, this);
        if(fatalCrash || anrCrash)
        {
            // nothing special
        }
        else if(reportingInteractionMode == ReportingInteractionMode.SILENT || reportingInteractionMode == ReportingInteractionMode.TOAST);
        else if(reportingInteractionMode == ReportingInteractionMode.NOTIFICATION)
        {

        }
    }

    /**
     * 处理未捕获异常，保存crash report.
     * @param thread 线程对象
     * @param e 异常信息
     */
    @Override
    public void uncaughtException(Thread thread, Throwable e)
    {
        // Any failure during saving is swallowed, so the code that forwards the exception or ends
        // the process below still runs.
        try
        {
            restoreDefaultHandler();

            saveCrashReport(e, reportingMode);
        }
        catch(Exception ex)
        {
        }

        if(reportingMode == ReportingInteractionMode.TOAST)
        {
            try
            {
                // In TOAST mode the four-second pause gives the toast thread time to show its
                // message before the process is ended.
                Thread.sleep(4000);
            }
            catch(InterruptedException e1)
            {
                CrashLogger.logThrowable(logTag, StringDecoder.decode(""), e1);
            }
        }

        if(reportingMode == ReportingInteractionMode.SILENT)
        {
            // SILENT mode leaves termination to the earlier handler, which receives the original
            // thread and throwable.
            defaultHandler.uncaughtException(thread, e);
        }
        else
        {
            String errorContent = StringDecoder.decode("");
            try
            {
                // The application label is looked up only to build a readable log line; if the
                // lookup fails, the decoded default text is kept.
                final ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
                final CharSequence appname = applicationInfo.loadLabel(appContext.getPackageManager());

                errorContent = appname + StringDecoder.decode("") + e.getMessage();
                CrashLogger.logThrowable(logTag, errorContent, e);
            }
            catch(PackageManager.NameNotFoundException e2)
            {
                CrashLogger.logThrowable(logTag, StringDecoder.decode(""), e2);
            }
            finally
            {
                // The finally block makes the process end even when the label lookup throws;
                // killProcess is followed by System.exit(10) as a second way to stop the process.
                CrashLogger.logInfo(logTag, StringDecoder.decode("") + android.os.Process.myPid(), this);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * 构建CrashHandler.
     * @return 单例的CrashHandler
     */
    public static synchronized CrashHandler getInstance()
    {

        // Lazy creation under the class lock makes concurrent callers get the same instance, but
        // the public constructor still lets separate instances be created.
        if(instance == null)
        {
            instance = new CrashHandler();
        }

        return instance;
    }


    /**
     * Nested class to perform error report handling asynchronously.
     */
    final class ReportWorker extends Thread
    {

        /** 需要处理的文件路径. */
        private String reportPath = null;

        /**
         * 初始化.
         */
        ReportWorker()
        {
        }

        /**
         * 设置路径.
         * @param reportPath 需要设置的路径
         */
        void setReportPath(String reportPath)
        {
            // Must be set before start, because run reads the path only once.
            this.reportPath = reportPath;
        }

        /**
         * 线程run方法.
         */
        @Override
        public void run()
        {
            try
            {
                // As an inner class the worker calls the handleReportFile method of the
                // CrashHandler that created it, off the calling thread.
                CrashHandler.this.handleReportFile(reportPath);
            }
            catch(Exception e)
            {
                // Any exception from handling is caught and logged, so a bad file stops only this
                // worker thread and not the app.
                CrashLogger.logError(StringDecoder.decode(""), "", this);
            }
        }
    }

    /**
     * 读取报告文件，处理后启动提示线程.
     * @param filePath 错误信息所在的目录
     */
    private void handleReportFile(String filePath)
    {
        File file = new File(filePath);
        // Only a regular path is read; a directory path skips reading but is still passed on
        // below.
        if(!file.isDirectory())
        {
            FileInputStream fins = null;
            try
            {
                fins = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fins));
                String line = "";
                String msg = "";
                // The whole file is read line by line into one string, with "\n" placed after each
                // line.
                while((line = reader.readLine()) != null)
                {
                    msg += line + "\n";
                }
            }
            catch(Exception e)
            {
                StringDecoder.decode("");
                e.getMessage();
            }
            finally
            {
                // Closing the FileInputStream releases the file; the reader built on top of it
                // holds no other resource.
                if(fins != null)
                {
                    try
                    {
                        fins.close();
                    }
                    catch(IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs whether or not reading succeeded, and receives the path, not the text that was
        // read.
        AdLoaderFactory.processReport(filePath);

        // The ToastThread is given this handler and is started only after processReport returns.
        new ToastThread(this).start();
    }

    /**
     * 创建通知消息.
     * @param reportFileName 最新的报告文件名
     */
    private void createNotification(String reportFileName)
    {
        final String tag = StringDecoder.decode("");
        // The decoded tag is used as the system service name, and the result is cast to
        // NotificationManager.
        NotificationManager notificationManager = (NotificationManager)appContext.getSystemService(tag);

        int icon = 0;
        // A custom icon from extras is used when present; otherwise the platform's standard error
        // icon is shown.
        if(extras.containsKey(StringDecoder.decode("")))
        {
            icon = extras.getInt(StringDecoder.decode(""));
        }
        else
        {
            icon = android.R.drawable.stat_notify_error;
        }

        // The ticker, title and text are string resource ids from extras; an absent key yields 0,
        // which getText cannot resolve.
        int reportScreenText = extras.getInt(StringDecoder.decode(""));

        CharSequence text = appContext.getText(reportScreenText);

        long when = System.currentTimeMillis();

        int reportText = extras.getInt(StringDecoder.decode(""));
        CharSequence contentTitle = appContext.getText(reportText);
        // The same variable is reused: it first holds the title resource id, then the body
        // resource id.
        reportText = extras.getInt(StringDecoder.decode(""));
        CharSequence contentText = appContext.getText(reportText);

        int id = 1008;

        // A fixed id with a cancel first means at most one such notification is shown, and each
        // new one replaces the previous one.
        notificationManager.cancel(id);

        Intent notificationIntent = new Intent(appContext, CrashReportDialog.class);
        // CrashReportDialog receives the report file name through this extra.
        notificationIntent.putExtra(extraReportFileKey, reportFileName);

        CrashLogger.logInfo(logTag, reportFileName, this);

        PushAutoTrackHelper.hookIntentGetActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent has its extras replaced, so
        // tapping opens the newest file name rather than an older one.
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The PushAutoTrackHelper calls surround PendingIntent creation and notify with the same
        // arguments used by those framework calls.
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext);

        builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setWhen(when).setTicker(text);

        Notification notification = builder.build();

        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }
}
