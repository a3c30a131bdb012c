/*
 * Parses a map of authorization results into status, result and memo fields. It then splits the
 * result string into segments and picks out an open ID, user ID, auth code and result code by
 * their prefixes. The constructor does all the parsing at once, getValue strips a segment's prefix
 * (and, when asked, surrounding markers), and the getters only return what was stored.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.util.Map;

import unnamed.StringHelper;

public class AuthResult {
    private String resultStatus;

    private String result;

    private String memo;

    private String alipayOpenId;

    private String authCode;

    private String userId;

    private String resultCode;

    /**
     * A null map leaves every field null. Map keys are unique, so each of the three fields is set
     * at most once, and keys matching none are ignored. The key loop must fill result, because it
     * is split below without a null check.
     */
    public AuthResult(Map<String, String> rawResult, boolean isDecode) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                memo = rawResult.get(key);
            }
        }

        // The result string holds several prefixed fields, each parsed by its header
        String[] resultValue = result.split(StringDecoder.decode(""));
        // Each segment is tested against the four prefixes in order, and continue makes the first
        // match win. A later segment with the same prefix overwrites the earlier value, and
        // segments matching no prefix are skipped.
        for (String subResult : resultValue) {
            if (subResult.startsWith(StringDecoder.decode(""))) {
                alipayOpenId = getValue(StringDecoder.decode(""), subResult, isDecode);
                continue;
            }

            if (subResult.startsWith(StringDecoder.decode(""))) {
                userId = getValue(StringDecoder.decode(""), subResult, isDecode);
                continue;
            }

            if (subResult.startsWith(StringDecoder.decode(""))) {
                authCode = getValue(StringDecoder.decode(""), subResult, isDecode);
                continue;
            }

            if (subResult.startsWith(StringDecoder.decode(""))) {
                resultCode = getValue(StringDecoder.decode(""), subResult, isDecode);
                continue;
            }
        }
    }

    /**
     * Cuts off the first header.length() characters, so data must start with header; data shorter
     * than header throws StringIndexOutOfBoundsException. With isDecode and a non-empty value, one
     * leading marker is removed through replaceFirst, which treats its pattern as a regular
     * expression. A trailing marker is handed to StringHelper.trimEnd.
     */
    private String getValue(String header, String data, boolean isDecode) {
        String value = data.substring(header.length(), data.length());
        if (isDecode && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(""))) {
                value = value.replaceFirst(StringDecoder.decode(""), "");
            }
            if (value.endsWith(StringDecoder.decode(""))) {
                value = StringHelper.trimEnd(value, -1, 0);
            }
        }
        return value;
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * Only authCode, resultStatus and memo go through appendField, followed by the raw result and
     * a closing suffix. userId, alipayOpenId and resultCode are left out.
     */
    @Override
    public String toString() {
        StringBuilder authResult = new StringBuilder();
        authResult.append(StringDecoder.decode(""));
        StringHelper.appendField(authResult, authCode, "");
        StringHelper.appendField(authResult, resultStatus, "");
        StringHelper.appendField(authResult, memo, "");
        return authResult.append(result)
                .append(StringDecoder.decode("")).toString();
    }

    /**
     * @return the resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return the alipayOpenId
     */
    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }


}
