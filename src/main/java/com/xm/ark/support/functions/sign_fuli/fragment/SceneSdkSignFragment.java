package com.xm.ark.support.functions.sign_fuli.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;

/**
 * The sign-in welfare page's body (SceneSdkSignFuliActivity). No file shows what the page lists: it keeps the
 * activity's settings and shows its scrolling frame.
 */
public class SceneSdkSignFragment extends Fragment {

    private boolean hideStatusBar;
    private String startFrom;
    private SceneAdPath adPath;

    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    public void setIsHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scenesdk_sign_fuli_fragment, container, false);
    }
}
