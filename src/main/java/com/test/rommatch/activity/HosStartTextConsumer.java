/*
 * Consumer that fills a TextView with the hos_start_2_1 string resource, formatted with the stored
 * app name and parsed as legacy HTML, and then makes the view visible.
 */
package com.test.rommatch.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;

import unnamed.ValueConsumer;

public final class HosStartTextConsumer implements ValueConsumer {
    public final HosAutoStartGuideActivity activity;
    public final String appName;

    public HosStartTextConsumer(HosAutoStartGuideActivity hosAutoStartGuideActivity, String str) {
        this.activity = hosAutoStartGuideActivity;
        this.appName = str;
    }

    @Override
    public final void accept(Object obj) {
        // The consumed object must be a TextView; the view becomes visible only after its text is
        // set.
        TextView view = (TextView) obj;
        view.setText(HtmlCompat.fromHtml(this.activity.getString(R.string.hos_start_2_1, this.appName),
                HtmlCompat.FROM_HTML_MODE_LEGACY));
        view.setVisibility(View.VISIBLE);
    }
}
