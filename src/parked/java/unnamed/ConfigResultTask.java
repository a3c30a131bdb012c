/*
 * Applies a server-to-server bid response to the loader behind a request callback, unless that
 * loader has already timed out. A non-empty ad markup with a parsable price is recorded through
 * setS2sBidResult, with the win and loss notice URL lists serialized to JSON strings. Otherwise
 * the status code and description are reported as a bidding failure on the UI thread.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

public final class ConfigResultTask implements Runnable {
    public final BiddingAdLoader.RequestCallback callback;
    public final BidResponse response;

    @Override
    public final void run() {
        BiddingAdLoader.RequestCallback callback = this.callback;
        BidResponse response = this.response;
        // A response that arrives after the timeout is dropped without touching the loader.
        if (callback.loader.isTimeOut) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        boolean isSuccess = false;
        // The markup is stored in bidPrice before validation, so it stays on the loader even when
        // the bid then fails.
        callback.loader.bidPrice = response.adMarkup;
        if (!TextUtils.isEmpty(callback.loader.bidPrice)) {
            try {
                // A null or non-numeric price throws here, and so does anything thrown by
                // setS2sBidResult. Either way isSuccess stays false and the failure path runs.
                Double bidPrice = Double.parseDouble(response.price);
                List<String> winNoticeUrls = response.winNoticeUrls;
                List<String> lossNoticeUrls = response.lossNoticeUrls;
                BiddingAdLoader biddingAdLoader = callback.loader;
                String adMarkup = callback.loader.bidPrice;
                biddingAdLoader.setS2sBidResult(adMarkup, bidPrice, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                isSuccess = true;
            } catch (Exception e) {
                // 解析失败时按竞价失败处理
            }
        }
        if (!isSuccess) {
            String statusCode = response.statusCode;
            String description = response.description;
            BiddingAdLoader loader = callback.loader;
            // An empty description is replaced by a decoded default message.
            if (TextUtils.isEmpty(description)) {
                description = com.quavafen.callshow.StringDecoder.decode("");
            }
            // description is reassigned above, so this effectively final copy is what the posted
            // Runnable captures.
            String failMessage = description;
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public final void run() {
                    loader.handleBiddingFail(statusCode, failMessage);
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public ConfigResultTask(BiddingAdLoader.RequestCallback callback, BidResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
