/*
 * Maps a preload response with fastjson into a list of position entries plus a "count" value read
 * into adLoadQueueSize. Each entry pairs a "positionId" with a "mixPositionId".
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

import unnamed.StringHelper;

public class PreLoadBean {

    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;

    /**
     * Primitive int, so a response without "count" leaves it at 0.
     */
    @JSONField(name = "count")
    public int adLoadQueueSize;


    public static class AdConfigBean {
        @JSONField(name = "positionId")
        public String adPosId;

        @JSONField(name = "mixPositionId")
        public String vAdPosId;

        @Override
        public String toString() {
            // Appends a decoded prefix, adPosId, a quote and a second decoded piece, then passes
            // the builder to StringHelper.appendAndBuild with vAdPosId, a quote and a closing
            // brace. A null adPosId appears as the text "null", as StringBuilder.append does.
            return StringHelper.appendAndBuild(new StringBuilder()
                    .append(StringDecoder.decode("")).append(adPosId)
                    .append('\'').append(StringDecoder.decode("")), vAdPosId, '\'', '}');
        }
    }

}
