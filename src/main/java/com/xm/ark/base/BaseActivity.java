/*
 * Base activity for the SDK's screens. It provides a lazily created progress dialog through
 * IDialogLoading, fixes the font scale at 1.0 and hides the title bar. In test mode it adds a red,
 * tap-to-remove banner showing the app name. A back route read from the launching intent in
 * onCreate changes finish: that route is launched first, and the activity finishes itself half a
 * second later.
 */
package com.xm.ark.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.DialogUtils;

public abstract class BaseActivity extends AppCompatActivity implements IDialogLoading {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onDestroy; showDialog checks it so no dialog is shown on a destroyed window.
     */
    private boolean mIsDestory;

    protected AlertDialog mDialog;
    protected boolean mIsInitTestTip = false;

    private void initTestTip() {
        // onResume calls this on every resume, so mIsInitTestTip makes sure the banner is added
        // only once per activity.
        if (ModuleService.getService(IModuleSceneAdService.class).isTest() && !this.mIsInitTestTip) {
            TextView tv = new TextView(getApplicationContext());
            tv.setBackgroundColor(0xffff0000);
            tv.setTextColor(0xffffffff);
            tv.setPadding(5, 5, 5, 5);
            tv.setText(StringDecoder.decode("") + AppUtils.getAppName(getApplicationContext(), getPackageName()));
            // The banner is added directly to the decor view, so it sits on top of whatever
            // content layout the subclass sets.
            ViewGroup mainView = (ViewGroup) getWindow().getDecorView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 50;
            layoutParams.gravity = Gravity.LEFT;
            mainView.addView(tv, layoutParams);
            // Tapping the banner removes it, and any exception from the removal is ignored.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        mainView.removeView(view);
                    } catch (Exception e) {
                    }
                }
            });
            this.mIsInitTestTip = true;
        }
    }

    protected AlertDialog createDialog() {
        return DialogUtils.createProcessDialog(this);
    }

    protected String mBackRounte;

    @Override
    public void finish() {
        if (TextUtils.isEmpty(mBackRounte)) {
            super.finish();
        } else {
            // The route is cleared before the delayed finish is scheduled, so that second call
            // takes the plain branch instead of launching the route again.
            ModuleService.getService(IModuleSceneAdService.class).launch(this, mBackRounte);
            mBackRounte = null;
            ThreadUtils.runInUIThreadDelayed(this::finish, 500L);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forcing fontScale to 1.0 makes text ignore the user's system font size. The check skips
        // the configuration update once the scale is already 1.0.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        // For the one service name matched here, the application context's service is returned
        // instead of the activity's; every other name goes to the activity.
        if (name.equals(StringDecoder.decode(""))) {
            return getApplicationContext().getSystemService(name);
        } else {
            return super.getSystemService(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content view is set, so this runs in
        // onCreate before subclasses set their layout.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        if (intent != null) {
            mBackRounte = intent.getStringExtra(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTestTip();
    }

    public String getTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void showDialog() {
        if (!isDestory() && !isFinishing()) {
            // The dialog is created on first use and then reused; show is skipped if it is already
            // on screen.
            if (this.mDialog == null) {
                this.mDialog = createDialog();
            }
            if (!isDialogShow()) {
                this.mDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestory = true;
        // The dialog is dismissed with the window so it does not outlive the activity. After
        // mIsDestory is set, showDialog will not create a new one.
        if (mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }

    public boolean isDestory() {
        return mIsDestory;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void hideDialog() {
        if (isDialogShow()) {
            this.mDialog.dismiss();
        }
    }


    protected boolean isDialogShow() {
        return mDialog != null && mDialog.isShowing();
    }

    protected void setDialogMessage(String message) {
        // Setting a message creates the dialog if needed but does not show it.
        if (this.mDialog == null) {
            this.mDialog = createDialog();
        }
        this.mDialog.setMessage(message);
    }
}
