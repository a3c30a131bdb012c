/*
 * Builds a JSON text with one boolean entry set to false, keyed by a decoded string, as the scene
 * status handed to third parties; the Context argument is never read.
 */
package com.xm.ark.base.sdk;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 告诉第三方场景状态的工具类
 */
public class SceneStatusUtils {

    /**
     * 返回场景状态的 json 字符串
     */
    public static String getCommonStatusJson(Context context) {

        JSONObject jsonObject = new JSONObject();

        try {
            // A JSONException here is printed and swallowed, so the method still returns the
            // object's text, possibly without the entry.
            jsonObject.put(StringDecoder.decode(""), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = jsonObject.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return json;
    }
}
