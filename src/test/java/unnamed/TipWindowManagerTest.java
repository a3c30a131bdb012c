/*
 * Checks that showing and dismissing a TipWindowManager tip when no activity is in front throws
 * nothing.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipWindowManagerTest {

    @Test
    public void aTipWhileNoScreenIsInFrontIsNotShownAndDoesNotCrash() {
        // Precondition: no activity has been started, so there is no top activity for the tip to
        // appear on.
        assertNull(ActivityUtils.getTopActivity());
        TipWindowManager.getInstance().showIconTip("Reward on its way", android.R.drawable.ic_dialog_info);
        // The test has no assertion about the tip; it passes as long as neither call throws.
        TipWindowManager.getInstance().dismiss();
    }
}
