/*
 * Receives callbacks from the permission fix and mirrors them into PermissionListFragment, reached
 * by casting the UiCallback to FragmentBridge, and into its PermissionListActivity host. The start
 * of a permission sets state 2 in the fragment's checker and in the activity. A result sets 1 or 0
 * there and 1 or 3 in the list row, sends a tracking event and increments repairStatus.
 * onFixFinished stops the repair helper, finishes the fragment with a result, releases the checker
 * and sends a summary event. Until setUiCallback receives a FragmentBridge, the UI updates are
 * skipped; any other callback type fails with ClassCastException.
 */
package com.test.rommatch.fragment;

import android.os.Build;
import android.view.View;

import com.imusic.ringshow.accessibilitysuper.ui.PermissionFixListener;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.PermissionCounter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoaderFactory;
import unnamed.HosUtils;
import unnamed.PermissionInfo;

public class PermissionStateListener implements PermissionFixListener {

    /**
     * Set through setStopListener and used only by resetAndNotify.
     */
    private PermissionFixListener.StopListener permissionCallback = null;
    private PermissionFixListener.UiCallback uiCallback = null;

    @Override
    public void onPermissionStart(PermissionInfo info) {
        if (uiCallback != null) {
            PermissionListFragment fragment = ((FragmentBridge) uiCallback).fragment;
            // State 2 marks the permission as being worked on.
            fragment.permissionChecker.updatePermissionState(info.getType(), 2);
            // A detached fragment has no activity, so the activity update is skipped; the cast
            // assumes the host is a PermissionListActivity.
            if (fragment.getActivity() != null) {
                ((PermissionListActivity)fragment.getActivity()).updateProcess(info.getType(), 2);
            }
        }
    }

    @Override
    public void showGuideView(View view) {
    }

    @Override
    public void onFixStart(int state) {
        if (uiCallback != null) {
            Objects.requireNonNull((FragmentBridge) uiCallback);
        }
    }

    @Override
    public void onFixInterrupted(int state) {
        // Disables the helper even when no UI callback is attached.
        AutoPermissionHelper.setEnabled(false);
        if (uiCallback != null) {
            Objects.requireNonNull((FragmentBridge) uiCallback);
        }
    }

    public void setUiCallback(PermissionFixListener.UiCallback callback) {
        this.uiCallback = callback;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void setStopListener(PermissionFixListener.StopListener callback) {
        this.permissionCallback = callback;
    }

    @Override
    public void onPermissionResult(PermissionInfo info, boolean hasPermission, int autoPermissionId) {
        if (uiCallback != null) {
            FragmentBridge bridge = (FragmentBridge) uiCallback;
            Objects.requireNonNull(bridge);
            // A null info is ignored, so it does not increment repairStatus.
            if (info != null) {
                StringDecoder.decode("");
                Objects.requireNonNull(bridge.fragment.permissionChecker);
                // When HosUtils reports both conditions, the fragment shows its hint before the
                // states are updated.
                boolean needHosGuide = HosUtils.isHos() && HosUtils.needsGuide();
                if (needHosGuide) {
                    bridge.fragment.showPermissionHint();
                }
                // The checker and the activity get 1 for granted and 0 otherwise, while the list
                // row below uses 3 for a denial, so the state codes differ between consumers.
                bridge.fragment.permissionChecker.updatePermissionState(info.getType(), hasPermission ? 1 : 0);
                if (bridge.fragment.getActivity() != null) {
                    ((PermissionListActivity) bridge.fragment.getActivity()).updateProcess(info.getType(), hasPermission ? 1 : 0);
                }
                // A result of -1 means the type is not in the fragment's list, and then the row is
                // left untouched.
                int index = PermissionListFragment.indexOfPermissionType(bridge.fragment, info.getType());
                if (index != -1) {
                    bridge.fragment.permissionList.get(index).setState(hasPermission ? 1 : 3);
                    bridge.fragment.adapter.notifyItemChanged(index);
                }
                // 统计
                int type = AdLoaderFactory.getTrackType(info.getType());
                // A track type of 0 means this permission is not reported, so no event is sent.
                if (type != 0) {
                    AdLoaderFactory.trackPermissionResult(StringDecoder.decode(""), type, hasPermission);
                }
                // Counts each handled result, granted or denied.
                bridge.fragment.repairStatus++;
            }
        }
    }

    @Override
    public void onFixFinished(boolean completed) {
        if (uiCallback != null) {
            ((FragmentBridge) uiCallback).fragment.stopRepairHelper();
            ((FragmentBridge) uiCallback).fragment.finishWithResult(true);
            ((FragmentBridge) uiCallback).fragment.permissionChecker.release();
            // The summary is computed after the fragment has been finished and the checker
            // released.
            boolean isAllPermissionsGranted = AutoPermissionManager.checkAllPermissionsGranted();
            JSONObject addinfo = new JSONObject();
            // Any JSONException is caught, so the event is still sent with the fields added before
            // the failure.
            try {
                addinfo.put(StringDecoder.decode(""), isAllPermissionsGranted);
                addinfo.put(StringDecoder.decode(""), false);
                addinfo.put(StringDecoder.decode(""), PermissionCounter.getCount());
                addinfo.put(StringDecoder.decode(""), Build.MODEL);
                addinfo.put(StringDecoder.decode(""), Build.VERSION.RELEASE);

                String romName =AutoPermissionHelper.getInstance().getRomName();
                // Without a ROM name, the flag is false and the name field holds an empty string,
                // so the event always carries both fields.
                if (romName != null) {
                    addinfo.put(StringDecoder.decode(""), true);
                    addinfo.put(StringDecoder.decode(""), romName);
                } else {
                    addinfo.put(StringDecoder.decode(""), false);
                    addinfo.put(StringDecoder.decode(""), "");
                }
            } catch (JSONException de) {
                de.printStackTrace();
            }
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), addinfo);
            ((FragmentBridge)uiCallback).fragment.settingsOpened = false;

        }
    }

    public void resetAndNotify() {
        // The helper is disabled before the stop listener is told, and the listener is called only
        // when one was set.
        AutoPermissionHelper.setEnabled(false);
        if (permissionCallback != null) {
            this.permissionCallback.onStop();
        }
    }
}
