package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.R;

/**
 * The page shown when a web page could not be loaded, with a button that loads it again.
 */
public class CommonErrorView extends FrameLayout {

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_common_error_view, this, true);
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        findViewById(R.id.refresh_bt).setOnClickListener(listener);
    }
}
