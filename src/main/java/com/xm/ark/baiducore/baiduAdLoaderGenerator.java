/*
 * Builds ad loaders for the Baidu ad source. createLoader compares the source's type, ignoring
 * case, with a decoded name, and for any other type it returns null without creating anything. For
 * a matching type it hands every argument to AdLoaderFactory and returns that result, which can
 * itself be null.
 */
package com.xm.ark.baiducore;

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

public class baiduAdLoaderGenerator implements IAdComponentLoaderGenerator {

    static {
        StringDecoder.decode("");
    }

    @Override
    public AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {

        // A null source gives an empty type rather than null, so the equalsIgnoreCase call below
        // cannot throw a NullPointerException.
        String sourceType = source != null ? source.getSourceType() : "";
        if (configItem != null) {
            configItem.getAdType();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }

        // All arguments, positionId included, pass to the factory unchanged, and a null from the
        // factory is returned to the caller as is.
        AdLoader adLoader = AdLoaderFactory.createLoader(context, source, configItem, adListener, adWorkerParams, positionId);
        if (adLoader != null) {
            StringDecoder.decode("");
            adLoader.getClass().getSimpleName();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adLoader;
    }
}
