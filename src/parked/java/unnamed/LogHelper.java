/*
 * Writes log text to a local file when the SDK's scene params allow it, formats the current time,
 * and schedules a repeating upload. The upload task is a static, lazily created object shared
 * across calls. Scheduling and cancelling both use 4 as their first argument.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogHelper {

    private static final String logFileName = com.quavafen.callshow.StringDecoder.decode("");

    static void writeLog(String content){
        if(com.xm.ark.adcore.core.AdSdkCore.isDebug()){
            com.quavafen.callshow.StringDecoder.decode("");
        }
        // Content is written only when scene params exist and allow file logging; otherwise it is
        // dropped.
        boolean writeLog = com.xm.ark.adcore.core.AdSdkCore.getSceneParams() != null
                && com.xm.ark.adcore.core.AdSdkCore.getSceneParams().isCanWriteLogFile();
        if (writeLog) {
            LogUtils.saveLocal(logFileName).writeContent(content);
        }
    }

    public static String formatCurrentDate() {
        Date now = new Date();
        // Creates a new formatter on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads.
        SimpleDateFormat format =
                new SimpleDateFormat(
                        com.quavafen.callshow.StringDecoder.decode(""));
        return format.format(now);
    }

    private static AlarmScheduler uploadTask;

    public static void startPeriodicUpload() {
        // The first call creates the task; later calls cancel the existing schedule with the same
        // first argument before scheduling again.
        if (uploadTask != null) {
            uploadTask.cancel(4);
        }else {
            uploadTask = TaskFactory.create(com.xm.ark.adcore.core.AdSdkCore.getApplication())
                    .setAction(com.quavafen.callshow.StringDecoder.decode(
                            ""));
        }

        writeLog(formatCurrentDate() + com.quavafen.callshow.StringDecoder.decode(
                ""));

        // The two durations are 300000 ms (5 minutes) and 25 × 60 × 1000 = 1,500,000 ms (25
        // minutes).
        uploadTask.schedule(4, 300000L, 25 * 60 * 1000L, true, new AlarmScheduler.DefaultAlarmCallback() {
        });
    }
}
