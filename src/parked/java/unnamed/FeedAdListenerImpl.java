/*
 * Receives feed ad load results for a FeedLoader and forwards them into it through its access$
 * methods. On an error it calls loader accessors and passes one of them a message built from the
 * error code and text. On a successful load only the first ad in the list is used. It is handed to
 * the loader, sound is turned off on the object the loader returns, and an interaction listener is
 * installed whose click, show and dislike callbacks notify the loader. Each of these callbacks
 * then calls a loader-held callback when that callback's check returns non-null.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

class FeedAdListenerImpl implements KsLoadManager.FeedAdListener {
        final FeedLoader feedLoader;

        FeedAdListenerImpl(FeedLoader feedLoader) {
            this.feedLoader = feedLoader;
        }

        @Override
        public void onError(int code, String msg) {
            FeedLoader.access$6200(feedLoader);
            com.quavafen.callshow.StringDecoder.decode("");
            com.quavafen.callshow.StringDecoder.decode("");
            FeedLoader.access$5300(feedLoader);
            FeedLoader.access$4000(feedLoader, MessageFormatter.format("", MessageFormatter.valueOf(code), msg));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
            FeedLoader.access$6400(feedLoader);
            com.quavafen.callshow.StringDecoder.decode("");
            // A null list, an empty list or a null first element all take the failure branch
            // below. Ads after index 0 are ignored.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                FeedLoader.access$5400(feedLoader, list.get(0));
                // Sound is disabled on the object from access$6500 before any interaction listener
                // is set on it.
                FeedLoader.access$6500(feedLoader).setVideoSoundEnable(false);
                // The anonymous listener reaches the loader through
                // FeedAdListenerImpl.this.feedLoader, the final field set in the constructor.
                FeedLoader.access$6600(feedLoader, new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        FeedLoader.access$6700(FeedAdListenerImpl.this.feedLoader);
                        com.quavafen.callshow.StringDecoder.decode("");
                        // onAdClicked is called on the result of access$4900 only when access$4600
                        // returns non-null.
                        if (FeedLoader.access$4600(FeedAdListenerImpl.this.feedLoader) != null) {
                            FeedLoader.access$4900(FeedAdListenerImpl.this.feedLoader).onAdClicked();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        FeedLoader.access$5200(FeedAdListenerImpl.this.feedLoader);
                        com.quavafen.callshow.StringDecoder.decode("");
                        if (FeedLoader.access$4300(FeedAdListenerImpl.this.feedLoader) != null) {
                            FeedLoader.access$4400(FeedAdListenerImpl.this.feedLoader).onAdShowed();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        FeedLoader.access$4800(FeedAdListenerImpl.this.feedLoader);
                        com.quavafen.callshow.StringDecoder.decode("");
                        if (FeedLoader.access$6100(FeedAdListenerImpl.this.feedLoader) != null) {
                            FeedLoader.access$6000(FeedAdListenerImpl.this.feedLoader).onAdClosed();
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        for (int i = 0; i < 10; i++) {}
                    }
                });
                // The listener from access$5500 is set on the access$6500 object after the
                // anonymous listener has been passed to access$6600.
                FeedLoader.access$6500(feedLoader).setAdInteractionListener(FeedLoader.access$5500(feedLoader));
                // onAdLoaded fires only after sound and the interaction listeners have been set
                // up.
                if (FeedLoader.access$3800(feedLoader) != null) {
                    FeedLoader.access$5800(feedLoader).onAdLoaded();
                }
            } else {
                FeedLoader.access$5100(feedLoader);
                // The failure path passes a fixed string to access$6300 rather than an SDK error
                // code and message.
                FeedLoader.access$6300(feedLoader, com.quavafen.callshow.StringDecoder.decode(""));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
