/*
 * Bidding base loader for sources served by KsAdSDK. In bidding mode, loadAfterInit gets a bid
 * request token from the SDK and sends it with the position id through KsBidRequester. The first
 * returned bid becomes an ecpm and a filled-in bid URL, which are passed to setS2sBidResult. The
 * serialized bid data is kept in bidResponse, so scenes built later by createSceneBuilder hand it
 * back to the SDK. Each failure on this path goes through failLoad with code 504, and a win
 * requests s2sToken with getEcpmByProperty() filled in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;

public abstract class KsBiddingAdLoader extends BiddingAdLoader {
    /**
     * JSON of the last successful bid data, set in parseBid and read by createSceneBuilder.
     */
    protected String bidResponse;

    public KsBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    protected void loadAfterInit() {
        String bidRequestToken;
        // Without bidding, loading starts at once and no token is requested.
        if (!isBiddingMode()) {
            onLoadStart();
            return;
        }
        // A missing load manager is handled like an empty token.
        if (KsAdSDK.getLoadManager() == null) {
            bidRequestToken = null;
        } else {
            // The scene used here already carries any bidResponse kept from an earlier bid.
            bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        }
        if (TextUtils.isEmpty(bidRequestToken)) {
            // The failure is posted to the UI thread with code 504.
            final String code = String.valueOf(504);
            final String message = StringDecoder.decode("");
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public final void run() {
                    KsBiddingAdLoader.this.failLoad(code, message);
                }
            });
        } else {
            KsBidRequester.getInstance().requestBid(bidRequestToken, this.positionId, new ICommonRequestListener() {
                @Override
                public void onFail(final String message) {
                    final String code = String.valueOf(504);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public final void run() {
                            KsBiddingAdLoader.this.failLoad(code, message);
                        }
                    });
                }

                @Override
                public void onSuccess(Object response) {
                    parseBid((KsBidResponse) response);
                }

                public void parseBid(KsBidResponse ksBidResponse) {
                    KsBidResponse.Data data = ksBidResponse.data;
                    // Only the first bid is read, and it must have non-empty ecpmText before
                    // priceCents takes over that field.
                    if (data != null && data.bids != null && !data.bids.isEmpty()) {
                        KsBidResponse.Data.Bid bid = data.bids.get(0);
                        if (!TextUtils.isEmpty(bid.ecpmText)) {
                            try {
                                bid.ecpmText = bid.priceCents;
                                String bidUrl = bid.bidUrl;
                                if (bidUrl != null) {
                                    // The price string fills the bid URL's marker and is then
                                    // divided by 100, so a priceCents of "800" gives an ecpm of
                                    // 8.0.
                                    bid.bidUrl = bidUrl.replace(StringDecoder.decode(""), bid.ecpmText);
                                }
                                Double ecpm = Double.valueOf(Double.parseDouble(bid.ecpmText) / 100.0d);
                                // The whole data object is serialized, not just the chosen bid,
                                // and it is also passed as the token argument.
                                KsBiddingAdLoader.this.bidResponse = JSON.toJSONString(data);
                                KsBiddingAdLoader ksBiddingAdLoader = KsBiddingAdLoader.this;
                                ksBiddingAdLoader.setS2sBidResult(ksBiddingAdLoader.bidResponse, ecpm, bid.bidUrl, null);
                                // Returning here skips the failure report that every fall-through
                                // reaches.
                                return;
                            } catch (Exception e) {
                                // an unparsable price is reported as a failure below
                            }
                        }
                    }
                    final String code = String.valueOf(504);
                    final String message = StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            KsBiddingAdLoader.this.failLoad(code, message);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onBiddingWin() {
        // Without a token no win is reported.
        if (this.s2sToken == null) {
            return;
        }
        ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getApplication()).Url(this.s2sToken.replace(StringDecoder.decode(""), String.valueOf(getEcpmByProperty()))).Success(new StringResponseListener2(this)).Fail(new VolleyErrorListener3(this)).build()).request();
    }

    @Override
    protected void onBiddingLoss() {
    }

    /**
     * The task runs only when the SDK load manager exists; otherwise the loader moves to the next
     * source and records a failure stat.
     */
    protected void runIfSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        runnable.run();
    }

    protected KsScene.Builder createSceneBuilder() {
        // positionId must be a decimal number, or Long.parseLong throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.positionId));
        HashMap hashMap = new HashMap();
        // Every scene gets the reward callback user id and extra data.
        hashMap.put(StringDecoder.decode(""), makeRewardCallbackUserid());
        hashMap.put(StringDecoder.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        return builder;
    }

    public void failLoad(String code, String message) {
        // Failures after a timeout are ignored; otherwise the chain moves to the next loader
        // before the failure is recorded.
        if (this.isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(StringHelper.formatFailure("", StringHelper.normalizeCode(code), message));
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // A null or failing lookup leaves the statistics untouched.
            adInfo = (AdInfo) getAdvertisersInformation();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        if (adInfo.adBaseInfo != null) {
            // When the app name is empty, the product name takes its place and the developer and
            // package stay unset; the description is copied in both cases.
            if (TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            } else {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                this.mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            }
            this.mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }
}
