/*
 * Receives kwad SDK full-screen video load callbacks for one KsFullScreenAdLoader and writes the
 * results straight into that loader's fields. On an error or an unusable list it advances the
 * loader to its next source and records a failure stat. On success it stores the first ad and
 * notifies the loader's ad listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.quavafen.callshow.StringDecoder;

import java.util.List;

class KsFullScreenAdListener implements KsLoadManager.FullScreenVideoAdListener {

    final KsFullScreenAdLoader adLoader;

    KsFullScreenAdListener(KsFullScreenAdLoader loader) {
        adLoader = loader;
    }

    @Override
    public void onError(int i, String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        adLoader.loadNext();
        adLoader.loadFailStat(MessageFormatter.concat("", MessageFormatter.valueOf(i), s));
        for (int i1 = 0; i1 < 10; i1++) {

        }
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        StringDecoder.decode("");
        // A null list, an empty list and a null first element all count as failure.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adLoader.loadNext();
            adLoader.loadFailStat(StringDecoder.decode(""));
        } else {
            // Only the first ad is kept; later entries are dropped.
            adLoader.mKsFullScreenVideoAd = list.get(0);
            if (adLoader.adListener != null) {
                adLoader.adListener.onAdLoaded();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The result callback changes no state, so only the load callbacks above drive the loader.
     */
    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
