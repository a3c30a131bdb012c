/*
 * Base for loaders that take part in server-to-server bidding: when the bid result arrives it
 * stores the price and resets the load timeout, and after the auction it marks the loader as
 * winner or loser, works out the price in cents to report, and then calls the subclass hook. A win
 * and a loss each set one mode flag and clear the other, so only the latest outcome is flagged.
 * Subclasses supply the start, win and loss hooks.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * These three are filled only by setS2sBidResult, from the server's bid response.
     */
    protected String s2sToken;
    protected String bidSession;
    protected String bidId;

    //竞胜价
    protected int winEcpmCents;
    //竞败价
    protected int lossEcpmCents;

    protected Double s2sPrice;

    /**
     * Set on a loss to the loader that beat this one; winnerLoader is set on a win and may be
     * null, in which case this loader's own eCPM is used as the base.
     */
    protected AdLoader competitorLoader;
    protected AdLoader winnerLoader;

    public BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String key) {
        super(context, adSource, item, adListener, adWorkerParams, key);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode()) {
            addLoadMode(8);
            removeLoadMode(4);

            competitorLoader = adLoader;
            double baseEcpm  = competitorLoader.getEcpmByProperty();

            AdConfigManager adConfigManager = AdConfigManager.getInstance();
            BigDecimal adConfigLossEcpmDecimal = adConfigManager.getLossEcpmDecimal();
            // The loss price is the competitor's eCPM plus the configured loss offset, in cents
            // and rounded down, e.g. 12.345 + 0.5 = 12.845, which gives 1284.
            lossEcpmCents = BigDecimal.valueOf(baseEcpm).add(adConfigLossEcpmDecimal).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();

            StringDecoder.decode("");
            competitorLoader.getEcpmByProperty();
            StringDecoder.decode("");


            StringDecoder.decode("");
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            //回调竞败结果
            onBiddingLoss();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            //记录竞败
            loadFailStat(StringDecoder.decode(""));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (isBiddingMode()) {
            addLoadMode(4);
            removeLoadMode(8);

            winnerLoader = adLoader;

            AdConfigManager adConfigManager = AdConfigManager.getInstance();
            BigDecimal adConfigWinEcpmDecimal = adConfigManager.getWinEcpmDecimal();

            //竞胜价取 自身ecpm减去随机分数 与 第二名价格加配置值 中的较小者
            //第二名 = 第一名自己
            double baseEcpm = winnerLoader != null ? winnerLoader.getEcpmByProperty() : this.getEcpmByProperty();
            // The floor of a value in [1, 6) is a whole number from 1 to 5, so 1 to 5 cents come
            // off this loader's own price.
            double randomCent = Math.floor(Math.random() * 5 + 1);
            double adConfigWinEcpmValue = Math.min(
                    //获取返回的ecpm值减去1~5分
                    this.getEcpmByProperty() - (0.01 * randomCent),
                    baseEcpm + adConfigWinEcpmDecimal.doubleValue());

            // e.g. own eCPM 10.00, randomCent 3, base 9.50 and offset 0.20 give min(9.97, 9.70) =
            // 9.70, so 970; intValue drops any fraction of a cent.
            winEcpmCents = BigDecimal.valueOf(adConfigWinEcpmValue).multiply(BigDecimal.valueOf(100)).intValue();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            //回调竞胜结果
            onBiddingWin();
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

        }
    }

    protected void startAdLoadFlow() {
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        startCountTime();
        onLoadStart();
    }

    //服务端 s2s 竞价 返回
    public void setS2sBidResult(String bidId, Double price, String s2sToken, String bidSession) {
        this.bidId = bidId;
        this.s2sPrice = price;
        this.s2sToken = s2sToken;
        this.bidSession = bidSession;

        // The price is stored as this source's eCPM before success is reported, so the success
        // step sees the bid price.
        setCurADSourceEcpmPrice(price);
        //重制加载超时计时时间
        resetLoadAdTimeOutHandler();

        biddingS2SGetPriceSuccess();
    }


    protected abstract void onBiddingWin();

    protected abstract void onBiddingLoss();

    protected abstract void onLoadStart();


    /**
     * Both of these always return true here, so every subclass counts as S2S bidding and as able
     * to compute eCPM unless it overrides them.
     */
    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {

        return true;
    }

}
