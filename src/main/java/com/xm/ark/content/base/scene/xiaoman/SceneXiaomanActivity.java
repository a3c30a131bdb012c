/*
 * Hosts one XiaomanFragment under a common action bar. onCreate picks the fragment from the
 * launching intent: a string extra goes to XiaomanFragmentProvider, while a serializable extra is
 * repackaged as the argument of a new SceneXiaomanFragment. The chosen fragment gets this activity
 * as its XiaomanExtra, so page titles reach the action bar and finish requests close the activity.
 * Its native Fragment is then placed in the content container. Back presses go to the fragment
 * first, and onDestroy releases it before the activity's own teardown.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.content.XiaomanFragmentProvider;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.content.R;
import com.xm.ark.widget.CommonActionBar;

import java.io.Serializable;

public final class SceneXiaomanActivity extends BaseActivity implements XiaomanExtra {
    private CommonActionBar mActionBar;
    /**
     * Null when the intent carried neither extra; every use checks for that, and the activity then
     * shows only the action bar.
     */
    private XiaomanFragment mXiaomanFragment;

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back; the default handling runs only when
        // it returns false or there is no fragment.
        if (mXiaomanFragment != null && mXiaomanFragment.backPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);
        mActionBar = findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Sends the action bar's back button through the same fragment-first logic as the
                // hardware back key.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Intent intent = getIntent();
        // This branch is tested first, so a page id takes precedence over a config.
        if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            String pageId = intent.getStringExtra(StringDecoder.decode(""));
            mXiaomanFragment = new XiaomanFragmentProvider(pageId).getFragment();
        } else if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            // The config is passed on unchanged as a fragment argument;
            // SceneXiaomanFragment.initData reads it back and loads it only if it is a
            // SceneConfig.
            Serializable config = intent.getSerializableExtra(StringDecoder.decode(""));
            SceneXiaomanFragment fragment = new SceneXiaomanFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(""), config);
            fragment.setArguments(bundle);
            mXiaomanFragment = fragment;
        }
        if (mXiaomanFragment != null) {
            // Set before the transaction, so title and finish callbacks have a target from the
            // start.
            mXiaomanFragment.setExtraFunction(this);
            // commitAllowingStateLoss avoids the exception thrown after state has been saved, at
            // the cost of losing this transaction if state is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_sdk_scene_xiaoman_layout_content, mXiaomanFragment.getNativeFragment())
                    .commitAllowingStateLoss();
        }
    }


    @Override
    public void onDestroy() {
        if (mXiaomanFragment != null) {
            mXiaomanFragment.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFinishActivity() {
        finish();
    }

    @Override
    public void onReceivedTitle(String title) {
        // Null or empty titles are ignored, so the bar keeps its previous title.
        if (mActionBar != null && !TextUtils.isEmpty(title)) {
            mActionBar.setTitle(title);
        }
    }
}
