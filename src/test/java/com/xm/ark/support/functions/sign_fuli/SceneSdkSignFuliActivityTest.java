/*
 * Opens the sign-in welfare activity through SupportService and checks the started intent's
 * target. It then builds the activity from that intent and checks the fragment placed in its
 * container.
 */
package com.xm.ark.support.functions.sign_fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.support.R;
import com.xm.ark.support.SupportService;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneSdkSignFuliActivityTest {

    @Test
    public void opensFromTheSupportServiceWithTheWelfarePage() {
        Application app = RuntimeEnvironment.getApplication();
        // A null second argument is passed, and the resulting intent is recorded by Robolectric
        // rather than launched.
        new SupportService().openSignFuliActivity(app, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SceneSdkSignFuliActivity.class.getName(), started.getComponent().getClassName());

        // Its status bar's colour is hidden (""): the window keeps its own; the welfare page fills the container.
        SceneSdkSignFuliActivity page = Robolectric.buildActivity(SceneSdkSignFuliActivity.class, started).setup().get();
        // setup drives the activity through to the resumed state before the container's fragment
        // is looked up.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.sign_fuli_container) instanceof SceneSdkSignFragment);
    }
}
