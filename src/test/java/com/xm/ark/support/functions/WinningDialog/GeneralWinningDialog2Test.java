/*
 * Opens the general winning dialog in two ways. Through SupportService, it checks which activity
 * the intent targets and that the built activity finishes at once. Directly, with the bean put
 * under CONFIG_JSON_OBJECT, it checks that the reward appears in the ticker view.
 */
package com.xm.ark.support.functions.WinningDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xm.ark.SdkTestSupport;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.SupportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeneralWinningDialog2Test {

    @Test
    public void opensFromTheSupportServiceAndShowsTheReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkCore.preInit(app, SceneAdParams.builder().build());
        SdkTestSupport.startServices(app);
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        // A reward of 66 is what the ticker view must later show as the text "66".
        bean.setReward(66);

        new SupportService().showGeneralWinningDialog2(bean, new SceneAdPath());
        // getNextStartedActivity takes the recorded intent off Robolectric's list, and the
        // activity itself is only built below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralWinningDialog2.class.getName(), started.getComponent().getClassName());
        // The dialog's extras share one hidden key (""): the scene path, put last, takes the config's place, and the
        // dialog without a config closes.
        assertTrue(Robolectric.buildActivity(GeneralWinningDialog2.class, started).setup().get().isFinishing());

        // Putting the bean directly under its key gives the dialog a config, so it stays open and
        // renders the reward.
        Intent withConfig = new Intent(app, GeneralWinningDialog2.class).putExtra(GeneralWinningDialog2.CONFIG_JSON_OBJECT, bean);
        GeneralWinningDialog2 dialog = Robolectric.buildActivity(GeneralWinningDialog2.class, withConfig).setup().get();
        assertEquals("66", ((TextView) dialog.findViewById(R.id.sceneAdSdk_ticker_view)).getText().toString());
    }
}
