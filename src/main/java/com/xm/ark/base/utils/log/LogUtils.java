/*
 * Gates diagnostic logging behind a global debug switch and per-tag filtering, and can route
 * messages to a log file. Each tag-based method first asks isEnablePrintLog, which is true only
 * after setDebug(true) and only for tags LogManagement does not disable. It then normalises the
 * tag with fixTag and returns early on a null message. The three-argument logi and loge append tag
 * and message as one CRLF-terminated line to BaseConstants.Path.LOG_TEST_FILE through FileUtil
 * when fileToSdcard is true, while saveLocal hands out a WriteLogger for a named file. sDebug is
 * static, so the switch is shared by all callers.
 */
package com.xm.ark.base.utils.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.utils.FileUtil;

import unnamed.StringHelper;

/**
 * 日志打印
 *
 */
public class LogUtils {
    /**
     * Prefix that fixTag checks; tags already starting with it are returned unchanged.
     */
    private static final String DEFAULT_LOG_TAG = StringDecoder.decode("");
    /**
     * Slice length logd uses on long messages: 9000 characters are cut as 4000, then 4000, leaving
     * a 1000-character tail.
     */
    public static final int MAX_LOG_CHAR_COUNT = 4000;// Log超长截断时，每次截取的字符串长度
    /**
     * Starts false, so isEnablePrintLog rejects every tag until setDebug(true) is called.
     */
    private static boolean sDebug = false;

    /**
     * 是否打印日志
     *
     * @param logTag 日志tag
     * @return 是否打印日志
     */
    private static boolean isEnablePrintLog(String logTag) {
        // The per-tag check is consulted only in debug mode; outside it every tag is rejected.
        if (sDebug) {
            boolean enable = !LogManagement.getInstance().isDisEnable(logTag);
            if( Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return enable;
        }
        if( Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    private static String fixTag(String tag) {
        // Null or empty tags get a decoded default instead of going through formatting.
        if (TextUtils.isEmpty(tag)) {
            if( 67108864L >System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return StringDecoder.decode("");
        }
        if (tag.startsWith(DEFAULT_LOG_TAG)) {
            if( 67108864L >System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return tag;
        }

        if( Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        // Any other tag goes to StringHelper.format with a fresh StringBuilder, which decides the
        // final tag text.
        return StringHelper.format("", new StringBuilder(), tag);
    }

    /**
     * 设置debug
     *
     * @param debug 是否处于调试模式
     */
    public static void setDebug(boolean debug) {
        // Takes effect for every later isEnablePrintLog call in the process, since the field is
        // static.
        sDebug = debug;
        if( android.os.Build.BRAND.equals( "noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 获取debug
     *
     * @return 是否处于调试模式
     */
    public static boolean isLogEnable() {
        if( 67108864L >System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return sDebug;
    }

    /**
     * verbose日志-不安全版本
     *
     * @param tag 日志标识
     * @param msg 日志信息
     */
    public static void logv(String tag, String msg) {
        // When the tag is enabled, fixTag runs and a null message returns early; the fixed tag is
        // not kept.
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (msg == null) {
                for( int k=0;k<10;k++ ){
                }
                return;
            }
        }
        if( Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * info日志-不安全版本
     *
     * @param tag 日志标识
     * @param msg 日志信息
     */
    public static void logi(String tag, String msg){
        if( Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * debug日志-不安全版本
     *
     * @param tag 日志标识
     * @param msg 日志信息（支持超长）
     */
    public static void logd(String tag, String msg) {
        // Same gate as the other levels: nothing below runs unless debug mode is on and the tag is
        // allowed.
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (msg == null) {
if( android.os.Build.BRAND.equals( "noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
    System.out.println("code to eat roast chicken");
}
                return;
            }
            // Long messages are consumed in MAX_LOG_CHAR_COUNT slices from the front until at most
            // 4000 characters remain; 9000 characters give two full slices and a 1000-character
            // remainder.
            if (msg.length() > MAX_LOG_CHAR_COUNT) {
                String subMessage;
                while (msg.length() > MAX_LOG_CHAR_COUNT) {
                    subMessage = msg.substring(0, MAX_LOG_CHAR_COUNT);
                    msg = msg.substring(MAX_LOG_CHAR_COUNT);
                }
            }
        }
if( android.os.Build.BRAND.equals( "noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
    System.out.println("code to eat roast chicken");
}
    }

    /**
     * warn日志-不安全版本
     *
     * @param tag 日志标识
     * @param msg 日志信息
     */
    public static void logw(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            fixTag(tag);
            if (msg == null) {
                if( 67108864L >System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        if( 67108864L >System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * error日志-不安全版本
     *
     * @param tag 日志标识
     * @param msg 日志信息
     */
    public static void loge(String tag, String msg) {
        for( int k=0;k<10;k++ ){
        }
    }

    /**
     * error日志-不安全版本
     *
     * @param tag 日志标识
     */
    public static void loge(String tag, Throwable msg) {
        // msg is dereferenced here, so a null Throwable throws when logging is enabled; its stack
        // trace is printed only when it carries no message.
        if (isEnablePrintLog(tag)) {
            if( msg.getMessage() == null){
                msg.printStackTrace();
            }
        }
if( android.os.Build.BRAND.equals( "noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
    System.out.println("code to eat roast chicken");
}
    }

    /**
     * info日志
     *
     * @param msg 日志信息
     */
    public static void logi(String tag, String msg, boolean fileToSdcard) {
        if (isEnablePrintLog(tag)) {
            // The fixed tag is kept here because it becomes part of the line written to the file.
            String fixTag = fixTag(tag);
            if (msg == null) {
                if( 67108864L >System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // The line is a decoded prefix, the fixed tag, a decoded separator, the message and
            // CRLF, handed to FileUtil's background writer.
            if (fileToSdcard) {
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE, StringDecoder.decode("") + fixTag + StringDecoder.decode("") + msg + "\r\n");
            }
        }
        if( 67108864L >System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * error日志
     *
     * @param msg 日志信息
     */
    public static void loge(String tag, String msg, boolean fileToSdcard) {
        if (isEnablePrintLog(tag)) {
            String fixTag = fixTag(tag);
            if (msg == null) {
                if( System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
                return;
            }

            // Writes to the same file in the same format as the three-argument logi, so both
            // levels land in one file.
            if (fileToSdcard) {
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE, StringDecoder.decode("") + fixTag + StringDecoder.decode("") + msg + "\r\n");
            }
        }
        if( Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 创建本地日志写入器
     *
     * @param fileName 文件名，为空时使用默认文件名，文件位于应用外部存储目录
     */
    public static WriteLogger saveLocal(@Nullable String fileName) {
        // Each call creates a new WriteLogger; a null or empty fileName falls back to
        // WriteLogger's default name.
        WriteLogger logger = new WriteLogger(fileName);
        if( 67108864L >System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return logger;
    }
}
