/*
 * Handles the result of a position config request for a HighEcpmAdLoader and forwards it to the
 * wrapped listener as items built by collectConfigItems. On failure it stamps the request time and
 * reports a statistics event with the error message. It then falls back to the cached bean if one
 * was given, otherwise it passes the failure on. On success it stamps both times, forwards the
 * items, then saves the new bean through AdConfigStore.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsEvent;
import com.xm.ark.base.net.ICommonRequestListener;

import unnamed.AdConfigStore;
import unnamed.StatisticsReporter;

class HighEcpmRequestCallback implements ICommonRequestListener {
    final HighEcpmAdLoader outer;
    final ICommonRequestListener listener;
    final HighEcpmPositionConfigBean bean;

    HighEcpmRequestCallback(HighEcpmAdLoader loader, ICommonRequestListener listener, HighEcpmPositionConfigBean cacheData) {
        this.outer = loader;
        this.listener = listener;
        this.bean = cacheData;
    }


    @Override
    public void onFail(String msg) {


        // Only the request time is stamped here; lastConfigLoadTime changes only on success, so
        // the two differ after a failed request.
        outer.lastRequestTime = System.currentTimeMillis();


        AdStatisticsEvent event = new AdStatisticsEvent();
        event.type = StringDecoder.decode("");
        event.errorMessage = msg;
        StatisticsReporter.reportBean(event);


        // 请求失败时有缓存配置则使用缓存配置
        if (bean != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            listener.onSuccess(outer.collectConfigItems(bean));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            listener.onFail(msg);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Any other result type throws ClassCastException.
        HighEcpmPositionConfigBean data = (HighEcpmPositionConfigBean) obj;


        outer.lastConfigLoadTime = System.currentTimeMillis();

        outer.lastRequestTime = System.currentTimeMillis();

        listener.onSuccess(outer.collectConfigItems(data));

        AdConfigStore.saveHighEcpmPositionConfig(data);
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
