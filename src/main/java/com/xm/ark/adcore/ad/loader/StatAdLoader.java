/*
 * A SourceAdLoader whose load step requests no ad. loadAfterInit builds a message from adType,
 * sourceType and adPlatform, reports it through loadFailStat and hands over to loadNext.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Locale;

import unnamed.StringHelper;

/**
 * Loader that records a load failure stat and moves on to the next loader.
 */
public class StatAdLoader extends SourceAdLoader {

    protected StatAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem block, IAdListener adListener, AdWorkerParams params, String sourceType) {
        super(context, adSource, block, adListener, params, sourceType);
        StringDecoder.getString("");
        StringDecoder.getString("");
    }

    @Override
    public void loadAfterInit() {
        // The message joins adType, sourceType and adPlatform with decoded separators, with
        // StringHelper adding the first two.
        StringBuilder builder = StringHelper.createBuilder("");
        builder.append(StringDecoder.getString(""));
        StringHelper.appendValue(builder, adType, "");
        StringHelper.appendText(builder, sourceType, "");
        String msg = builder.append(adPlatform)
                .append(StringDecoder.getString(""))
                .toString();

        // The stat is recorded before loadNext, so it is reported before the next loader begins.
        loadFailStat(msg);
        loadNext();
    }

    @Override
    protected void onLoadAdFailed(String exception) {
        // Falls back to adPlatform when sourceType is empty or equals this decoded string.
        String sdkName = sourceType;
        if (TextUtils.isEmpty(sdkName) || StringDecoder.getString("").equals(sdkName)) {
            sdkName = adPlatform;
        }

        String.format(Locale.CHINA, StringDecoder.getString(""),
                StatAdLoader.class.getSimpleName(), sceneAdId, positionId, sdkName);
    }
}
