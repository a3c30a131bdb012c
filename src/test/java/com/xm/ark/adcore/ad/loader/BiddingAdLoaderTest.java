/*
 * Tests of ad loaders that AdLoadPlanner makes from a CSJ splash item. The cases cover the price a
 * bidding loser reports, how a failed show reaches a plain listener, and how a show group takes
 * over a loader from another group.
 */
package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.csjcore.CSJSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BiddingAdLoaderTest {

    /** A CSJ splash loader of the given property (5: bidding) and third-party ecpm. */
    private AdLoader splashLoader(int property, double thirdEcpm) {
        return splashLoader(property, thirdEcpm, null);
    }

    /**
     * All loaders share ad id u7, ad type 7, the source and strategy "s"; only the property, ecpm
     * and listener vary.
     */
    private AdLoader splashLoader(int property, double thirdEcpm, IAdListener listener) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("u7");
        item.setAdPlatform("");
        item.setAdType(7);
        item.setProperty(property);
        item.setThirdEcpm(thirdEcpm);
        return AdLoadPlanner.createLoader(RuntimeEnvironment.getApplication(), new CSJSource(), item, listener, new AdWorkerParams(), "s");
    }

    @Test
    public void aLossPriceKeepsTheCentsOfTheWinnersEcpm() {
        // Property 5 makes the planner return a BiddingAdLoader, which is why the cast holds.
        BiddingAdLoader loser = (BiddingAdLoader) splashLoader(5, 1);

        // The winner's ecpm of 12.34 becomes 1234 cents. The loser's own ecpm of 1 plays no part.
        loser.biddingECPMLoss(splashLoader(0, 12.34));

        assertEquals(1234, loser.lossEcpmCents);
    }

    @Test
    public void aShowThatFailsIsToldToAPlainListener() {
        List<String> heard = new ArrayList<>();
        // The proxy records the name of each method the loader calls on the listener, so any extra
        // call would show up in the list.
        IAdListener plain = (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                new Class<?>[]{IAdListener.class}, (proxy, method, args) -> heard.add(method.getName()));
        AdLoader loader = splashLoader(0, 1, plain);

        // shown before it has loaded
        loader.show(Robolectric.buildActivity(Activity.class).setup().get());

        // Exactly one call, onAdShowFailed, must reach the listener.
        assertEquals("[onAdShowFailed]", heard.toString());
    }

    /** A show group of a worker (as AdLoadPlanner makes one) holding the given loaders. */
    private AdLoaderGroup group(String position, AdLoader... loaders) {
        // The group reads its worker, listener and context from this config. The anonymous
        // listener overrides nothing.
        AdLoaderConfig config = new AdLoaderConfig();
        config.setWorker(new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest(position)));
        config.setListener(new AdInteractionListener() {
        });
        config.setContext(RuntimeEnvironment.getApplication());
        AdLoaderGroup group = new ShowCacheLoaderGroup(config);
        for (AdLoader loader : loaders) {
            group.appendLoader(loader);
        }
        return group;
    }

    @Test
    public void aPoolLoaderOfAnotherGroupBecomesThisGroupsOnlyLoader() {
        AdLoader pooled = splashLoader(0, 2);
        AdLoader other = splashLoader(0, 1);
        // pooled starts in group 401 together with other.
        AdLoaderGroup otherGroup = group("401", pooled, other);
        AdLoaderGroup group = group("402");

        // resetWithLoader moves pooled into 402 as that group's only loader. Its parent becomes
        // 402, 402 counts one loader, and 401 is left with one loader, other.
        group.resetWithLoader(pooled);

        assertSame(group, pooled.getParentAdLoaderStratifyGroup());
        assertEquals(1, group.getLoaderCount());
        assertEquals(1, otherGroup.getLoaderCount());
    }
}
