/*
 * Builds the ad loader for a given ad source and position, delegating construction to
 * AdLoaderFactory.create with all six arguments passed through unchanged. A guard first compares
 * the source's type, ignoring case, against a decoded key, and any other source gets null back
 * without reaching the factory.
 */
package com.xm.ark.gdtcore;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AdLoaderFactory;

public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator{
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String oaid) {
        String sourceType = "";
        // When adSource is null, sourceType stays an empty string instead of null, so the
        // equalsIgnoreCase call below does not throw in that case.
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }

        if (positionConfigItem != null) {
            positionConfigItem.getAdType();
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Any source whose type does not match the decoded key ends the call here with null, so
        // this generator never builds loaders for other sources.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }

        // The factory may itself return null; both outcomes flow through to the final return
        // unchanged, so callers must handle a null loader.
        AdLoader adLoader = AdLoaderFactory.create(context, adSource, positionConfigItem, listener, adWorkerParams, oaid);

        if (adLoader != null) {
            StringDecoder.decode("");
            Class<? extends AdLoader> adLoaderClass = adLoader.getClass();
            String clzSimpleName = adLoaderClass.getSimpleName();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }
}
