package com.xm.ark.adcore.ad.view.banner_render;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvancedBannerRenderTest {

    /**
     * An ad's own view that has no size at its first layout (its content not come yet) is fitted to the banner once
     * it has one: a portrait view in a horizontal banner takes the banner's default ratio.
     */
    @Test
    public void anAdViewSizedAfterItsFirstLayoutIsFittedToTheBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout adView = new FrameLayout(activity);
        // as render() shows an ad's own view
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        new AdvancedBannerRender(container).tryAndShow(adView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adView.getHeight());

        adView.setMinimumHeight(container.getWidth() * 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals((int) (container.getWidth() / (double) BaseBannerRender.DEFAULT_RATIO), container.getHeight());
    }
}
