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
import com.xm.ark.privacyAgreement.ActionCallback;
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

/**
 * The start's privacy agreement: shown on the first start, the answer kept; until the user agrees, the consent
 * check holds the start.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivateManager2Test {

    private final DeviceActivateManager2 consent = DeviceActivateManager2.getInstance();
    private final AtomicInteger agreed = new AtomicInteger(-1);
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private Activity activity;

    private final ActionCallback callback = new ActionCallback() {
        @Override
        public void onResult(int actionType) {
            agreed.set(actionType);
        }

        @Override
        public void onCancel() {
            cancelled.set(true);
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = startServices(RuntimeEnvironment.getApplication());
        AdSdkCore.preInit(app, SceneAdParams.builder().build());
        consent.refresh();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private boolean startHeld() {
        AtomicBoolean held = new AtomicBoolean();
        consent.check(held::set);
        return held.get();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstStartShowsAgreement_agreeingIsKeptAndReleasesTheStart() {
        assertTrue(startHeld());

        consent.continueWithActivity(activity, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        click(dialog, R.id.agree);

        assertEquals(1, agreed.get());
        consent.refresh();
        assertFalse(startHeld());
        assertFalse(consent.isAndroidIdDisabled());

        ShadowDialog.reset();
        consent.continueWithActivity(activity, callback);
        assertNull("the next start asks no more", ShadowDialog.getLatestDialog());
        assertEquals(0, agreed.get());
    }

    @Test
    public void refusingTwiceClosesTheAppAndKeepsNoConsent() {
        consent.continueWithActivity(activity, callback);
        click(ShadowDialog.getLatestDialog(), R.id.disagree);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);

        click(again, R.id.disagree);

        assertTrue(cancelled.get());
        assertTrue(activity.isFinishing());
        consent.refresh();
        assertTrue(startHeld());
    }
}
