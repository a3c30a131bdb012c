/*
 * Intro screen for the permission fix. It inflates a tips layout with a start button, which asks
 * the host PermissionListActivity to refresh its permissions, and a close button, which finishes
 * the host activity. Each click reports the view to the analytics helper after acting, and the
 * lifecycle overrides call super before forwarding the event to the tracking helper.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;

public class PermissionTipsFragment extends Fragment {
    /**
     * Bundle keys are decoded once, at class load, and are shared by newInstance and onCreate.
     */
    private static final String argKeyFirst = StringDecoder.decode("XVZBWF8F");
    private static final String argKeySecond = StringDecoder.decode("XVZBWF8G");


    public PermissionTipsFragment() {
    }

    /**
     * Builds the fragment with an argument bundle that holds both keys.
     */
    public static PermissionTipsFragment newInstance(String param1, String param2) {
        PermissionTipsFragment fragment = new PermissionTipsFragment();
        Bundle args = new Bundle();
        args.putString(argKeyFirst, null);
        args.putString(argKeySecond, null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString(argKeyFirst);
            String param2 = getArguments().getString(argKeySecond);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_permission_tips, container, false);
        // When the fragment is detached, the click only records tracking; the cast assumes the
        // host is a PermissionListActivity.
        root.findViewById(R.id.start_permission_btn).setOnClickListener(view -> {
            if (PermissionTipsFragment.this.getActivity() != null) {
                ((PermissionListActivity) PermissionTipsFragment.this.getActivity()).refreshPermissions();
            }
            // The click is reported even when no activity was available.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        root.findViewById(R.id.close_iv).setOnClickListener(view -> {
            // Closing finishes the whole host activity, not just this fragment.
            if (PermissionTipsFragment.this.getActivity() != null) {
                PermissionTipsFragment.this.getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return root;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Like the other lifecycle overrides below, this calls super first and then reports the
        // event to the analytics tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
