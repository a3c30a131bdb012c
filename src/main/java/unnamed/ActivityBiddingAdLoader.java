/*
 * Base loader for ad sources that can take part in bidding, adding an activity lookup, a server
 * bid fetch and win or loss reporting to BiddingAdLoader. When property is 5 and biddingMode is 1,
 * loadAfterInit posts device info with a GDT buyer id and passes the first returned bid to
 * setS2sBidResult. Later win, loss or failure callbacks fill the markers in s2sToken or bidSession
 * and send the result as a GET request. When bidding is on in any other mode, win and loss go to
 * the abstract notifyBidWin and notifyBidLoss instead. biddingMode is read once per instance from
 * AdConfigManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.AdRenderWrapper;
import com.xm.ark.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdSourceTypeMapper;
import com.xm.ark.adcore.ad.loader.BiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.gdtcore.GDTSource;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class ActivityBiddingAdLoader extends BiddingAdLoader {
    /**
     * Markers replaced inside the s2sToken and bidSession URLs: the ecpm marker by a cent amount,
     * the source marker by a source string and the code marker by a report code.
     */
    private static final String ecpmPlaceholder = StringDecoder.decode("");
    private static final String sourcePlaceholder = StringDecoder.decode("");
    private static final String codePlaceholder = StringDecoder.decode("");
    // 1 means server-to-server bidding
    protected final int biddingMode = AdConfigManager.getInstance().getBiddingMode();
    /**
     * Null when neither the context nor the top activity yields an activity, which also turns
     * cache support off.
     */
    protected Activity activity;

    public ActivityBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        // The given context is tried first, and the activity on top at construction time is used
        // only if the context is not backed by one.
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        this.activity = activityByContext;
        if (activityByContext == null) {
            this.activity = ActivityUtils.getTopActivity();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // Only bidding outside mode 1 notifies the subclass; with bidding off or in mode 1 nothing
        // is sent here.
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }
        // The winner's source type is compared with one fixed value to choose between two labels,
        // and lossEcpmCents goes along with the label.
        notifyBidLoss(adLoader.getSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""), this.lossEcpmCents);
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (!isBiddingMode() || isBiddingModeS2s()) {
            return;
        }
        notifyBidWin();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeMapper.resolveSourceType(this);
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return this.biddingMode == 1;
    }

    @Override
    public boolean isSupportCache() {
        // Caching is allowed only when the constructor resolved an activity.
        return this.activity != null;
    }

    @Override
    protected void loadAfterInit() {
        // Only property 5 in mode 1 takes the server bid path; both other branches clear any
        // earlier bid id and server price so a previous bid is not reused, then start loading
        // directly.
        if (this.property != 5) {
            this.bidId = null;
            this.s2sPrice = null;
            onLoadStart();
        } else if (this.biddingMode == 1) {
            HashMap hashMap = new HashMap();
            // The buyer id comes from the GDT SDK with an empty options map, and the app id
            // requires getSource() to be a GDTSource, or the cast throws ClassCastException.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(hashMap);
            String gdtAppId = ((GDTSource) getSource()).getAppId();
            DeviceInfoController.getInstance().postDeviceInfo(gdtAppId, this.positionId, buyerId, new ICommonRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    onResponse((DeviceInfoResponse) response);
                }

                public void onResponse(final DeviceInfoResponse deviceInfoResponse) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // A response that arrives after the load timed out is dropped.
                            if (ActivityBiddingAdLoader.this.isTimeOut) {
                                return;
                            }
                            String token = deviceInfoResponse.token;
                            boolean failed = true;
                            List<DeviceInfoResponse.Group> groups = deviceInfoResponse.groups;
                            if (groups != null && !groups.isEmpty()) {
                                // Only the first bid of the first group is used, and a missing
                                // group, bid or price leaves failed true.
                                List<DeviceInfoResponse.Group.Bid> bids = groups.get(0).bids;
                                if (bids != null && !bids.isEmpty()) {
                                    DeviceInfoResponse.Group.Bid bid = bids.get(0);
                                    String price = bid.price;
                                    if (price != null) {
                                        try {
                                            // The price string is divided by 100, so "1250"
                                            // becomes an ecpm of 12.5.
                                            Double ecpm = Double.valueOf(Double.parseDouble(price) / 100.0d);
                                            ActivityBiddingAdLoader.this.setS2sBidResult(token, ecpm, bid.creativeId, bid.extraData);
                                            failed = false;
                                        } catch (Exception e) {
                                            // an unparsable price is reported as a failure below
                                        }
                                    }
                                }
                            }
                            if (failed) {
                                // The failure carries the server's own error code, which may be
                                // null and is passed through normalizeCode.
                                final String errorCode = deviceInfoResponse.errorCode;
                                final String message = StringDecoder.decode("");
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        reportFailure(errorCode, message);
                                    }
                                });
                            }
                        }
                    });
                }

                private void reportFailure(String code, String message) {
                    if (ActivityBiddingAdLoader.this.isTimeOut) {
                        return;
                    }
                    // The loader moves on to the next one before recording the failure stat. It
                    // then reports code 4 with an empty source and an ecpm of 0, and requestReport
                    // turns that 0 into an empty ecpm marker.
                    ActivityBiddingAdLoader.this.loadNext();
                    ActivityBiddingAdLoader.this.loadFailStat(StringHelper.formatFailure("", StringHelper.normalizeCode(code), message));
                    ActivityBiddingAdLoader.this.requestReport("", 0, 4);
                }

                @Override
                public void onFail(final String message) {
                    // A failed request brings no server code, so 504 is used.
                    final String code = String.valueOf(504);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            reportFailure(code, message);
                        }
                    });
                }
            });
        } else {
            this.bidId = null;
            this.s2sPrice = null;
            onLoadStart();
        }
    }

    @Override
    protected void onBiddingWin() {
        // Only a load at property 5 in mode 1 that received a token reports the win.
        if (this.s2sToken == null || this.property != 5 || this.biddingMode != 1) {
            return;
        }
        // A win of 350 cents puts "350" into the token, and a win of 0 empties the marker. The
        // filled URL is kept in s2sToken, so a repeat call starts from it rather than from the
        // template.
        this.s2sToken = this.s2sToken.replace(ecpmPlaceholder, this.winEcpmCents == 0 ? "" : String.valueOf(this.winEcpmCents));
        ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getApplication()).Url(this.s2sToken).Success(new VolleyStringListener(this)).Fail(new ErrorCallbackListener(this)).build()).request();
    }

    protected abstract void notifyBidLoss(String winnerSource, int ecpmCents);

    protected abstract void notifyBidWin();

    /**
     * Property 5 in mode 1 uses the stored server price if one exists. Property 5 in other modes
     * converts cents, so 250 becomes 2.5, and -1 means no price. Any other property parses
     * ecpmText and leaves the price unchanged if the text is null or not a number.
     */
    protected void applyEcpmPrice(int ecpmCents, String ecpmText) {
        if (property == 5) {
            if (biddingMode == 1) {
                if (s2sPrice != null) {
                    setCurADSourceEcpmPrice(s2sPrice);
                }
            } else if (ecpmCents != -1) {
                setCurADSourceEcpmPrice(ecpmCents / 100.0d);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(ecpmText));
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onBiddingLoss() {
        // The competitor's source type is sent as an MD5 hash with report code 1, so
        // competitorLoader must be set when this runs.
        requestReport(Md5Utils.MD5Encode(competitorLoader.getSource().getSourceType()), lossEcpmCents, 1);
    }

    protected void requestReport(String source, int ecpmCents, int code) {
        // Nothing is sent unless a bidSession URL exists and the load is property 5 in mode 1.
        // This class uses code 1 for a loss and code 4 for a failed bid fetch.
        if (bidSession == null || property != 5 || biddingMode != 1) {
            return;
        }
        // The filled URL replaces bidSession, so later reports start from it rather than from the
        // raw template.
        bidSession = bidSession.replace(ecpmPlaceholder, ecpmCents == 0 ? "" : String.valueOf(ecpmCents)).replace(sourcePlaceholder, source).replace(codePlaceholder, String.valueOf(code));
        ((GETNetRequest) GETNetRequest.requestBuilder(AdSdkCore.getApplication()).Url(bidSession).Success(new VolleyStringListener(this)).Fail(new ErrorCallbackListener(this)).build()).request();
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject adInfo = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                // Three fields come straight from the advertiser info, and two come from a JSON
                // string nested inside it.
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                // If the nested value is not valid JSON this throws, and adInfo then holds only
                // the first three fields.
                JSONObject extra = new JSONObject(advertisersInformation.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                adInfo.put(StringDecoder.decode(""), extra.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), extra.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // whatever was collected, even partially, is reported
            if (adInfo != null) {
                mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender iNativeAdRender) {
        return new AdRenderWrapper(iNativeAdRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender iInteractionAdRender) {
        return new InteractionAdRenderWrapper(iInteractionAdRender);
    }
}
