/*
 * Drives the shared consent manager in two ways: through its check callback, and through a startup
 * flow's start, which shows the agreement dialogs over a plain activity. Each test clicks the
 * dialogs' agree or disagree views and counts how often the start goes on. It calls refresh again
 * afterwards, so check reports what was stored.
 */
package com.xm.ark.deviceActivate;

import static com.xm.ark.SdkTestSupport.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StartupFlow;

/**
 * The start's privacy agreement: shown on the first start, the answer kept; until the user agrees, the consent
 * check holds the start.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentManagerTest {

    /**
     * The manager is a singleton. setUp calls refresh on it, and the tests call refresh again
     * after clicking, before they ask check for the current state.
     */
    private final PrivacyConsentManager consent = PrivacyConsentManager.getInstance();
    private final AtomicInteger starts = new AtomicInteger();
    /**
     * The lambda supplies only the start-complete callback. Each start that gets past consent
     * bumps starts, so the count equals the number of starts that went on.
     */
    private final StartupFlow launchPage = useAppStartup -> starts.incrementAndGet();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Application app = startServices(RuntimeEnvironment.getApplication());
        AdSdkCore.preInit(app, SceneAdParams.builder().build());
        consent.refresh();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns what the consent check hands its callback, where true means the start is held. The
     * value is read right after check returns, so this relies on the callback running before check
     * returns.
     */
    private boolean startHeld() {
        AtomicBoolean held = new AtomicBoolean();
        consent.check(held::set);
        return held.get();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Two seconds of looper time let the click's posted work and any following dialog run
        // before the test inspects them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstStartShowsAgreement_agreeingIsKeptAndTheStartGoesOn() {
        assertTrue(startHeld());

        launchPage.start(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertEquals(0, starts.get());
        click(dialog, R.id.agree);

        assertEquals(1, starts.get());
        consent.refresh();
        assertFalse(startHeld());
        assertFalse(consent.isAndroidIdDisabled());

        // Clearing the recorded dialogs makes a null latest dialog prove that the second start
        // showed none.
        ShadowDialog.reset();
        launchPage.start(activity);
        assertNull("the next start asks no more", ShadowDialog.getLatestDialog());
        assertEquals(2, starts.get());
    }

    @Test
    public void refusingTwiceClosesTheAppAndKeepsNoConsent() {
        launchPage.start(activity);
        click(ShadowDialog.getLatestDialog(), R.id.disagree);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);

        click(again, R.id.disagree);

        // Refusing the second dialog finishes the host activity. After refresh the check still
        // holds the start, so no consent was stored.
        assertTrue(activity.isFinishing());
        assertEquals("the start stops", 0, starts.get());
        consent.refresh();
        assertTrue(startHeld());
    }
}
