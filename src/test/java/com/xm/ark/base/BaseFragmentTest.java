/*
 * Uses SceneXiaomanFragment as a concrete page to check the base fragment's behaviour. A page
 * whose visible hint is false gets a root view without children until the hint turns true, and
 * removing the page takes away its showing loading dialog.
 */
package com.xm.ark.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A pager's page that is not shown builds its views only when it is shown. */
    @Test
    public void hiddenPageIsBuiltOnlyWhenShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneXiaomanFragment page = new SceneXiaomanFragment();
        // The hint is set before the page is attached, so the first view creation treats the page
        // as hidden.
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Setting false again after attaching must still build nothing. Only a true hint adds the
        // single child.
        page.setUserVisibleHint(false);
        assertEquals(0, page.mRootView.getChildCount());

        page.setUserVisibleHint(true);
        assertEquals(1, page.mRootView.getChildCount());
    }

    /** A page closed while its loading dialog shows takes the dialog away with it. */
    @Test
    public void closingThePageDismissesItsLoadingDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneXiaomanFragment page = new SceneXiaomanFragment();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.showLoadingDialog();
        assertTrue(page.loadingDialog.isShowing());

        // commitNow runs the removal and the page's teardown before the next line, so the dialog
        // state can be checked right away.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(page.loadingDialog.isShowing());
    }
}
