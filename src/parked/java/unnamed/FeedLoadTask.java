/*
 * Runnable that builds a KsScene and asks the KsAdSDK load manager for a config feed ad, passing
 * results to a FeedAdListenerImpl around the feed loader.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.Objects;

public final class FeedLoadTask implements Runnable {
    public final FeedLoader feedLoader;
    public final KsScene.Builder sceneBuilder;

    public FeedLoadTask(FeedLoader feedLoader, KsScene.Builder builder) {
        this.feedLoader = feedLoader;
        this.sceneBuilder = builder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FeedLoader feedLoader = this.feedLoader;
        // The builder is built only when run, so changes made to it before then are included.
        KsScene.Builder loadTask = this.sceneBuilder;
        // A null loader throws here, before any ad request.
        Objects.requireNonNull(feedLoader);
        KsAdSDK.getLoadManager().loadConfigFeedAd(loadTask.build(), new FeedAdListenerImpl(feedLoader));
        // 1L << 26 is 67,108,864 ms, so this prints only if the clock reads earlier than that
        // after the Unix epoch.
        if (1L << 26 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }
}
