/*
 * Static logging helper for the content SDK whose behaviour depends on a shared debug flag.
 * debug(boolean) sets the flag and isDebug() reads it. The e and d methods return at once when the
 * flag is off; otherwise they pass the tag to decorateMessage. That method builds a prefixed
 * string ending with the caller's file name and line, which it gets from findCallerElement.
 * One-argument overloads forward to the two-argument ones with a tag from StringDecoder.decode.
 * notSupport also shows a toast in debug mode before logging through e.
 */
package com.xm.ark.content.base;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * <p>
 * 业务SDK 基准 日志类
 * </p>
 */
public final class ContentLog {

    // 是否开启调试模式
    private static boolean debugEnabled = false;

    /**
     * 是否开启调试模式
     *
     * @param debug true启动/false关闭
     */
    public static void debug(boolean debug) {
        // The flag is static and shared by all callers. It starts false, so e, d and the
        // notSupport toast stay silent until debug(true) is called.
        debugEnabled = debug;
        if(0x1 << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 判断是否开启调试模式
     */
    public static boolean isDebug() {
        boolean debug = debugEnabled;
        if(Build.BRAND.equals("noah")){
            long timestamp = System.currentTimeMillis();
            if(timestamp < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        return debug;
    }
    private ContentLog() {
        // Throwing here stops instantiation even through reflection, so the class is used only
        // through its static methods.
        throw new RuntimeException(ContentLog.class.getSimpleName()+ StringDecoder.decode(""));
    }

    /**
     * error log
     *
     * @param message message string
     */
    public static void e(String message) {
        e(StringDecoder.decode(""), message);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * error log
     *
     * @param tag     prefix tag
     * @param message message string
     */
    public static void e(String tag, String message) {
        // With debug off, the message is dropped before any string work or stack walk.
        if (!isDebug()) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return;
        }

        decorateMessage(tag);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * error log
     *
     * @param throwable exception
     */
    public static void e(Throwable throwable) {
        e(StringDecoder.decode(""), throwable);
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * error log
     *
     * @param tag       prefix tag
     * @param throwable exception
     */
    public static void e(String tag, Throwable throwable) {
        if (!isDebug()) {
            if((0x1 << 26) > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // This point is reached only in debug mode, and there throwable must not be null because
        // getMessage() is called on it. A null or empty message prints the full stack trace
        // instead of decorating the tag.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            decorateMessage(tag);
            throwable.getMessage();
        }
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * error log
     *
     * @param message message string
     */
    public static void developE(String message) {
        developE(StringDecoder.decode(""), message);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * error log
     *
     * @param tag     prefix tag
     * @param message message string
     */
    public static void developE(String tag, String message) {
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * error log
     *
     * @param throwable exception
     */
    public static void developE(Throwable throwable) {
        developE(StringDecoder.decode(""), throwable);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * error log
     *
     * @param tag       prefix tag
     * @param throwable exception
     */
    public static void developE(String tag, Throwable throwable) {
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * error log
     *
     * @param message message
     */
    public static void notSupport(String message) {
        if (isDebug()) {
            // The toast is shown only in debug mode and uses the application from AdSdkCore. The e
            // call below runs in both modes, but e itself returns early when debug is off.
            ToastUtils.showSingleToast(AdSdkCore.getApplication(), message);
        }

        e(StringDecoder.decode(""), message);
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * error log
     *
     * @param tag     prefix tag
     * @param message message string
     */
    public static void notSupport(String tag, String message) {
        if (isDebug()) {
            ToastUtils.showSingleToast(AdSdkCore.getApplication(), message);
        }

        // Works like the one-argument form, except that the caller's tag is passed on to e.
        e(tag, message);
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * debug log
     *
     * @param message message string
     */
    public static void d(String message) {
        d(StringDecoder.decode(""), message);
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * debug log
     *
     * @param tag     prefix tag
     * @param message message string
     */
    public static void d(String tag, String message) {
        // Follows the same early-return rule as e.
        if (!isDebug()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }

        decorateMessage(tag);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * debug log
     *
     * @param message message string
     */
    public static void developD(String message) {
        developD(StringDecoder.decode(""), message);
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * debug log
     *
     * @param tag     prefix tag
     * @param message message string
     */
    public static void developD(String tag, String message) {
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    // -------------------------业务SDK 基础收集TAG-Real-Start-------------------------

    @NonNull
    private static String decorateMessage(@Nullable String message) {
        StringBuilder messageBuilder;
        // There are three cases. A null or empty tag starts the builder with a decoded default. A
        // tag lacking the decoded prefix gets the default and a separator placed before it. A tag
        // that already has the prefix is used as is, so the prefix is never doubled.
        if (message == null || message.length() == 0) {
            messageBuilder = new StringBuilder(StringDecoder.decode(""));
        } else if (!message.startsWith(StringDecoder.decode(""))) {
            messageBuilder = new StringBuilder(StringDecoder.decode(""));
            messageBuilder.append(StringDecoder.decode(""));
            messageBuilder.append(message);
        } else {
            messageBuilder = new StringBuilder(message);
        }
        StackTraceElement caller = findCallerElement();
        // 输出调用方代码文件名和行号
        if (caller != null) {
            messageBuilder.append(StringDecoder.decode(""))
                    .append(caller.getFileName())
                    .append(StringDecoder.decode(""))
                    .append(String.valueOf(caller.getLineNumber()))
                    .append(StringDecoder.decode(""));
        }
        for (int i = 0; i < 10; i++) {}
        return messageBuilder.toString();
    }

    @Nullable
    private static StackTraceElement findCallerElement() {
        boolean shouldTrace = false;
        // Frames are scanned from the innermost call outward.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String selfName = ContentLog.class.getName();
        // The result is the first frame of another class that directly follows a ContentLog frame.
        // For the stack [Thread.getStackTrace, ContentLog.findCallerElement,
        // ContentLog.decorateMessage, ContentLog.e, ContentLog.e, MainActivity.onCreate], the flag
        // turns on at findCallerElement and stays on through the ContentLog frames.
        // MainActivity.onCreate is then returned.
        for (StackTraceElement anA : stackTrace) {
            boolean isLogMethod = anA.getClassName().equals(selfName);
            if (shouldTrace && !isLogMethod) {
                if(Math.floorDiv(12, 10) < 0){
                    System.out.println("no, I am going to eat launch");
                }
                return anA;
            }
            // The flag tracks only the previous frame, so any non-ContentLog frame resets it.
            // Matching is by exact class name.
            shouldTrace = isLogMethod;
        }
        if(Build.BRAND.equals("noah")){
            long timestamp = System.currentTimeMillis();
            if(timestamp < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        // Returns null when no ContentLog frame is followed by a frame of another class.
        return null;
    }

    // -------------------------业务SDK 基础收集TAG-Real-End-------------------------
}
