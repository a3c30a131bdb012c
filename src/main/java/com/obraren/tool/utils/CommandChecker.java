/*
 * Runs one shell command and records whether the first line of its standard output equals an
 * expected string; the outcome goes into a static flag that isDetected reads back, so detect must
 * run first or isDetected reports false.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 执行命令并检查其输出
 */
public class CommandChecker {
    public static String lastResult = "";
    private static boolean detected = false;

    /**
     * 执行命令，根据输出的第一行记录检查结果；参数为 true 时直接记为通过
     */
    public static void detect(boolean ishandle) {
        // Passing true skips the command and stores true directly.
        boolean result = ishandle;
        if (!ishandle){
            result = false;
            try {
                Process proc = Runtime.getRuntime().exec(StringDecoder.decode(""));
                InputStreamReader is = new InputStreamReader(proc.getInputStream());
                BufferedReader br = new BufferedReader(is);
                // Only the first line is compared; with no output readLine gives null,
                // equals(null) is false, and the check fails.
                if (StringDecoder.decode("").equals(br.readLine())) {
                    result = true;
                }
            } catch (Exception e) {
                // An exec or read failure leaves result false.
                e.printStackTrace();
                if (Build.BRAND.equals("noah")) if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            }

        }
        detected = result;
    }


    /**
     * 返回检查结果
     */
    public static boolean isDetected() {
        return detected;
    }
}
