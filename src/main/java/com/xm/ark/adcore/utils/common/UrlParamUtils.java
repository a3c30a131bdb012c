/*
 * Merges a map of query parameters into a URL. Keys that already have a non-empty value in the URL
 * are rewritten in place by a regex replacement in replaceParam, and the rest are appended through
 * Uri.Builder. An existing parameter with an empty value counts as absent, so it is appended again
 * rather than replaced.
 */
package com.xm.ark.adcore.utils.common;

import android.net.Uri;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringHelper;

/**
 * URL 参数处理
 */
public class UrlParamUtils {

    /**
     * 对url 的参数进行替换
     */
    private static String replaceParam(String url, String key, String value) {
        // An empty url or key returns the url unchanged; the key is joined into the regex
        // unescaped, so regex characters in it act as pattern syntax.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            url = url.replaceAll(StringDecoder.decode("") + key + StringDecoder.decode(""), StringHelper.builderOf(key).append(StringDecoder.decode("")).append(value).toString());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return url;
    }

    /**
     * 用于给url追加参数，当url本身存在参数，不重复添加，以replace 方式替换；
     * 当且仅当参数不存在时添加参数
     */
    public static String appendParams(String url, Map<String, String> map) {
        // 源地址
        Uri oldUrl = Uri.parse(url);
        Map<String, String> newParams = new HashMap<>();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            // 判断参数是否已经存在,存在,则替换
            if (TextUtils.isEmpty(oldUrl.getQueryParameter(key))) {
                newParams.put(key, entry.getValue());
            } else {
                url = replaceParam(url, key, entry.getValue());
            }
        }

        // When nothing needs adding, skipping the rebuild leaves the url string exactly as the
        // replacements produced it.
        if (newParams.size() > 0) {
            // 将url转为Uri
            Uri uri = Uri.parse(url);
            // 拆分url的参数部分，整理成新的参数列表
            Uri.Builder b = uri.buildUpon();
            // Appended parameters follow HashMap iteration order, not the input map's order.
            for (Map.Entry<String, String> entry : newParams.entrySet()) {
                b.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            // 生成新的url
            url = b.toString();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return url;
    }
}
