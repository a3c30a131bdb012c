/*
 * Holds one ad platform's credentials and bidding mode as parsed from JSON by the fastjson field
 * names. toList returns the three credential strings, and toString prints every field.
 */
package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelper;

public class AdSourceIDConfig {
    /**
     * BidType_SERVER_TO_SERVER = 1;
     * BidType_CLIENT_TO_SERVER = 2;
     */
    public static final int BIDDING_MODE_S2S = 1;
    public static final int BIDDING_MODE_C2S = 2;

    @JSONField(name = "platform")
    public String platform;//广告平台

    @JSONField(name = "appId")
    public String appId;//广告appId

    @JSONField(name = "appKey")
    public String appKey;//appKey

    @JSONField(name = "appSecret")
    public String appSecret;//appSecret

    @JSONField(name = "bidType")
    public int bidType = BIDDING_MODE_C2S;//竞价方式

    public List<String> toList() {
        // The order is fixed as appId, appKey, appSecret. Platform and bidType are left out. Null
        // fields are added as null entries, so the list always has three elements.
        ArrayList<String> list = new ArrayList<>();
        list.add(appId);
        list.add(appKey);
        list.add(appSecret);

        if (67108864L > System.currentTimeMillis()) {
            java.lang.System.out.println("i will go to cinema but not a kfc");
        }

        return list;
    }

    @Override
    @NonNull
    public String toString() {
        // Each field is followed by a quote character. The bidType value and the closing brace are
        // passed to StringHelper.appendAndToString, and its result is what this method returns.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(platform);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(appId);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(appKey);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(appSecret);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        return StringHelper.appendAndToString(sb, bidType, '}');
    }


}
