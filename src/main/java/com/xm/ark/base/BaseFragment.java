/*
 * Base fragment with lazy set-up. onCreateView returns an empty FrameLayout. The subclass layout
 * is inflated into it, followed by initView, initData and a page-show statistics event, only when
 * the view exists, the activity is created and the fragment is visible. onActivityCreated and
 * setUserVisibleHint both check these conditions, so whichever comes last does the work, and
 * mIsInitData keeps it to once. The class also provides a loading dialog and Sensors Analytics
 * lifecycle tracking.
 */
package com.xm.ark.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.utils.DialogUtils;

public abstract class BaseFragment extends Fragment {
    protected ViewGroup mRootView;//根View
    protected boolean mIsCreateView;
    protected boolean mIsActivityCreated;
    /**
     * Set once initView and initData have run and not cleared in this class, so set-up is not
     * repeated when the view is recreated.
     */
    protected boolean mIsInitData;
    protected Dialog loadingDialog;
    private String mName;
    private String mEnterFrom;
    private boolean mIsDestroy;

    /**
     * Existing children are removed first so repeated calls do not stack layouts; with
     * attachToRoot true, the inflated layout goes straight into mRootView.
     */
    private void delayInflater() {
        if (mRootView != null) {
            mRootView.removeAllViews();
            LayoutInflater.from(mRootView.getContext()).inflate(getLayoutId(), mRootView, true);
        }
    }

    protected Dialog createDialog() {
        return DialogUtils.createProcessDialog(getActivity());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is created once and returned again on later calls, so the container and its
        // inflated views persist across view re-creation.
        if (mRootView == null) {
            // With no inflater, the container is built on the application context from the module
            // service.
            Context context = inflater != null ? inflater.getContext() : ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
            mRootView = new FrameLayout(context);
        }
        mIsCreateView = true;
        return mRootView;
    }

    /**
     * 子类关联的布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsActivityCreated = true;
        // Example: in a ViewPager an off-screen page has a false hint here, so set-up waits until
        // setUserVisibleHint(true) arrives.
        if (mIsCreateView && !mIsInitData && getUserVisibleHint()) {
            delayInflater();
            initView();
            initData();
            mIsInitData = true;
            statisticsPageShow();
        }
    }

    public BaseFragment setEnterFrom(String enterfrom) {
        this.mEnterFrom = enterfrom;
        return this;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getTabName() {
        return mName;
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles the other order: if the hint arrives before the activity is created, the check
        // fails here and onActivityCreated does the set-up instead.
        if (isVisibleToUser && mIsCreateView && mIsActivityCreated && !mIsInitData) {
            delayInflater();
            initView();
            initData();
            mIsInitData = true;
            statisticsPageShow();
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 处理返回事件
     *
     * @return true 消耗了事件，false 没有消耗事件
     */
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Searches only the fragment's own root and returns null before onCreateView has run. The cast
     * is unchecked, so a wrong T fails at the caller with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return mRootView != null ? (T) mRootView.findViewById(id) : null;
    }


    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroy() {
        // The flag is set before the dialog is hidden, so a later showLoadingDialog returns
        // without creating a new dialog.
        mIsDestroy = true;
        hideLoadingDialog();
        super.onDestroy();
    }

    protected boolean isDestroy() {
        return mIsDestroy;
    }

    public void showLoadingDialog() {
        if (mIsDestroy) return;
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    protected void statisticsPageShow() {
        if (!TextUtils.isEmpty(getStatisticsPageName())) {
            // The enter-from value is set as a pending extra just before the event is uploaded.
            if (!TextUtils.isEmpty(mEnterFrom)) {
                StatisticsManager.setPendingExtra(mEnterFrom);
            }
            StatisticsManager.getInstance(getContext()).uploadEvent(getStatisticsPageName());
        }
    }

    /**
     * The default null turns off the page-show event; subclasses return a name to turn it on.
     */
    protected String getStatisticsPageName() {
        return null;
    }


}
