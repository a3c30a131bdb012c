/*
 * Checks under Robolectric that a WidgetGuideDialog shown with a title still shows that title
 * after its host activity is recreated, as on rotation.
 */
package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetGuideDialogTest {

    /** The guide keeps its texts when the screen is rebuilt, e.g. on rotation. */
    @Test
    public void guideKeepsItsSettingsWhenTheScreenIsRebuilt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(controller.get().getSupportFragmentManager(), new WidgetGuideDialog.Builder().setTitle("Add the widget"), null);
        // Runs the pending fragment commit now, so the dialog is in the fragment manager when the
        // activity's state is saved by the recreate below.
        controller.get().getSupportFragmentManager().executePendingTransactions();

        // Destroys and rebuilds the activity, so the dialog found afterwards is a new instance
        // that the fragment manager restored from saved state, not the one built here.
        controller.recreate();

        FragmentManager fm = controller.get().getSupportFragmentManager();
        // The lookup uses the class's simple name as the tag, so show must add the dialog under
        // that tag; any other tag gives null here.
        WidgetGuideDialog dialog = (WidgetGuideDialog) fm.findFragmentByTag(WidgetGuideDialog.class.getSimpleName());
        TextView title = dialog.requireView().findViewById(R.id.tv_title);
        assertEquals("Add the widget", title.getText().toString());
    }
}
