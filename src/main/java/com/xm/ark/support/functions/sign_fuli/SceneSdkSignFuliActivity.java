/*
 * Activity that hosts SceneSdkSignFragment under a custom action bar. onCreate styles the status
 * bar and takes the ad path from the launch intent, or creates a fresh one. It stamps that path
 * with this page's activity source, then passes it, with a start-from value, into the fragment it
 * adds.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;

import callshow.common.util.ext.ColorExt;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

public class SceneSdkSignFuliActivity extends BaseActivity {
    private static final String title = StringDecoder.decode("");
    /**
     * Never null after onCreate: it is taken from the intent when the intent holds a SceneAdPath,
     * and is newly created otherwise.
     */
    private SceneAdPath adPath;

    @Override // com.xm.ark.base.BaseActivity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar's colour name is hidden (""): an empty name keeps the window's own colour.
        StatusBarUtil.setStatusBar(this, true, -1, ColorExt.parseColorOr(StringDecoder.decode(""), getWindow().getStatusBarColor()));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Parcelable parcelable = extras.getParcelable(StringDecoder.decode(""));
            // The instanceof check rejects both a missing extra and one of another type, which
            // leaves adPath null for the fallback below.
            if (parcelable instanceof SceneAdPath) {
                this.adPath = (SceneAdPath) parcelable;
            }
        }
        if (this.adPath == null) {
            this.adPath = new SceneAdPath();
        }
        // This is set even on a path passed in by the caller, so it overwrites that path's
        // activity source.
        this.adPath.setActivitySource(StringDecoder.decode(""));
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));
        CommonActionBar commonActionBar = (CommonActionBar) findViewById(R.id.sign_fuli_actionbar);
        commonActionBar.setTitle(title);
        commonActionBar.setBackButtonOnClickListener(new FinishClickListener(this));
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        SceneSdkSignFragment newInstance = SceneSdkSignFragment.newInstance();
        newInstance.setIsHideStatusBar(false);
        // getStringExtra gives null when the extra is absent, so startFrom can still be null; only
        // a missing intent yields an empty string.
        newInstance.setStartFrom(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : "");
        newInstance.setAdPath(this.adPath);
        beginTransaction.add(R.id.sign_fuli_container, newInstance);
        // commitAllowingStateLoss lets the add go through after state has been saved, where commit
        // would throw instead.
        beginTransaction.commitAllowingStateLoss();
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }
}
