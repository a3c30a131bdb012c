/*
 * Loader group that fills the ad cache and does not show ads: it never shows anything and never
 * replaces loaders from the shared pool. Each bid result that passes the active mode's price check
 * is removed from the group, stored in the worker's cache under cacheKey and put first in the
 * group's own list. A loader that fails a check is removed and disconnected without being cached.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.callshow.StringDecoder;

import unnamed.StringHelper;

public class CacheFillLoader extends BiddingAdLoaderGroup {
    public CacheFillLoader(AdLoaderConfig config) {
        super(config);
        String descriptionPrefix = StringDecoder.decode("");
        // The first matching worker mode picks the label, checked in the order push cache, fill
        // high eCPM, fill VAdPosId cache, fill high eCPM pool; only the pool mode also changes the
        // prefix, and when no mode matches the label is empty.
        String fillModeStr;
        if(adWorker.isPushCacheMode()){
            fillModeStr = StringDecoder.decode("");
        }else if(adWorker.isFillHighEcpmMode()){
            fillModeStr = StringDecoder.decode("");
        }else if(adWorker.isFillVAdPosIdCacheMode()){
            fillModeStr = StringDecoder.decode("");
        }else if(adWorker.isFillHighEcpmPoolMode()){
            fillModeStr = StringDecoder.decode("");
            descriptionPrefix = StringDecoder.decode("");
        }else{
            fillModeStr = "";
        }

        description = StringHelper.newBuilder(descriptionPrefix).append(StringDecoder.decode("")).append(groupTag)
                .append(StringDecoder.decode("")).append(config.getPositionId()).append(StringDecoder.decode(""))
                .append(priority).append(StringDecoder.decode("")).append(fillModeStr)
                .append(StringDecoder.decode("")).toString();
    }

    @Override
    protected boolean tryReplaceFromSharePool(AdLoader adLoader) {
        return false;
    }

    @Override
    protected void recordLoadedSuccess(AdLoader adLoader) {
        // 高价值模式的计数在 reportBiddingResult 中进行
        if (adWorker.isFillHighEcpmMode()) {
            return;
        }

        adWorker.addAdLoadedSuccessCount(adCode);
    }

    @Override
    public boolean prepareShow() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int adPos) {
        // 缓存填充不展示广告
    }


    @Override
    protected void reportBiddingResult(AdLoader adLoader, AdLoader adLoader2) {
        double ecpm = adLoader.getEcpm();
        // With no lowest eCPM set the line is 0, so any positive price passes.
        double lowEcpm = adWorker.getLowestEcmp() != null ? adWorker.getLowestEcmp().doubleValue() : 0.0d;

        //高价值卡片 且 广告价格（ecpm）不高于高价值线（lowEcpm）时不添加缓存，也不展示，直接抛弃
        if (adWorker.isFillHighEcpmMode()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            //和卡片线比较，低于不缓存
            if (ecpm <= lowEcpm) {
                StringDecoder.decode("");
                removeLoaderAndDisconnect(adLoader);
                return;
            }

            StringDecoder.decode("");
            adWorker.addAdLoadedSuccessCount(adCode);
        }

        //高价值池 且 广告价格（ecpm）低于竞价限制价时不添加缓存，也不展示，直接抛弃
        if (adWorker.isFillHighEcpmPoolMode()) {
            Double disCarEcpm = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            // Only a price strictly below the limit is dropped, so one equal to it is kept; a null
            // limit keeps every price.
            if (disCarEcpm != null && ecpm < disCarEcpm) {
                StringBuilder sb = new StringBuilder();
                StringHelper.append(sb, description, "");
                sb.append(adLoader.positionId).append(StringDecoder.decode("")).append(ecpm)
                        .append(StringDecoder.decode("")).append(disCarEcpm)
                        .append(StringDecoder.decode("")).toString();
                removeLoaderAndDisconnect(adLoader);
                return;
            }
            StringDecoder.decode("");
            adWorker.addAdLoadedSuccessCount(adCode);
        }

        // Both checks apply when both modes are on, and a loader must pass each of them to be
        // cached.
        removeLoaderAndDisconnect(adLoader);
        adWorker.autoPutCache(cacheKey, adLoader);
        prependLoader(adLoader);
    }
}
