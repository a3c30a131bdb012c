package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * The base of the CSJ (Pangle) loaders (their code also names it {@code BaseAdWorker}): the ad slot of the unit, the
 * SDK's loader, and the bid price that a server-side auction hands on with the slot.
 */
public abstract class BiddingAdLoader extends com.xm.ark.adcore.ad.loader.BiddingAdLoader {

    /** The price that won the server-side auction, sent with the slot; empty in a waterfall. */
    protected String bidPrice;

    /** Asks the SDK for render control of a self-rendered feed ad. */
    protected boolean supportRenderControl;

    public BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, item, listener, params, sceneAdId);
    }

    /** The token that the server's auction of this unit asks for. */
    protected abstract String getBiddingToken2();

    @Override
    protected void loadAfterInit() {
        onLoadStart();
    }

    @Override
    public void setS2sBidResult(String bidId, Double price, String s2sToken, String bidSession) {
        bidPrice = s2sToken;
        super.setS2sBidResult(bidId, price, s2sToken, bidSession);
    }

    @Override
    protected void onBiddingWin() {
    }

    @Override
    protected void onBiddingLoss() {
    }

    /** The SDK's request ids of the loaded ad (from its media extra info) go into the ad's statistics. */
    protected void setRequestIds(Map<String, Object> mediaExtraInfo) {
        if (mediaExtraInfo == null) {
            return;
        }
        Object requestId = mediaExtraInfo.get(StringDecoder.decode(""));
        if (requestId != null) {
            mStatisticsAdBean.setCsjRequestId(String.valueOf(requestId));
        }
    }

    protected TTAdNative createTtAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** The slot of this unit, with the bid price when there is one. */
    protected AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId);
        if (bidPrice != null && !bidPrice.isEmpty()) {
            builder.withBid(bidPrice);
        }
        applyPrimeRit(builder);
        return builder.build();
    }

    /** Names the unit's second id for the SDK; the stand-in SDK takes none. */
    protected void applyPrimeRit(AdSlot.Builder builder) {
    }
}
