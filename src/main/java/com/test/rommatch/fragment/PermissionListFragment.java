/*
 * Lists the permissions the app wants in a RecyclerView, checks whether each is granted, and runs
 * a repair flow. That flow either starts the shared AccessibilityFixHelper or posts a ROM-specific
 * guide task to the main thread. onCreate fills permissionList from the arguments, onViewCreated
 * wires the views and hands the list to AutoPermissionHelper, and onResume re-checks states,
 * updates the title and button, and may call startRepair. The flags repairRequested,
 * repairInProgress, settingsOpened and autoRepairPending are shared between the lifecycle
 * callbacks and the repair callbacks. The flow ends in finishWithResult, which puts the outcome on
 * the host activity and finishes it.
 */
package com.test.rommatch.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callshow.common.function.permission.notification.NotificationHelper;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityFixHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionExtras;
import com.test.rommatch.util.RomCompat;
import com.test.rommatch.util.PermissionCounter;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.MainThreadPoster;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AdLoaderFactory;
import unnamed.PermissionOperatingUtil;
import unnamed.AppInfoUtils;
import unnamed.RepairMonitor;
import unnamed.StringHelper;

/**
 * Hosted only by PermissionListActivity; several methods cast getActivity() to it, so any other
 * host would throw ClassCastException.
 */
public class PermissionListFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreate over permissionList; removeGrantedPermissions and onRepairResult notify
     * it after they change entries.
     */
    PermissionListAdapter adapter;

    /**
     * Reassigned in onViewCreated to the result of PermissionListFilter.filter, after the adapter
     * and AutoPermissionHelper have been given the list it held before.
     */
    ArrayList<AutoPermission> permissionList = new ArrayList<>();
    private RecyclerView permissionRecyclerView;

    private TextView repairButton;
    private AnimatorSet buttonAnimatorSet;
    private TextView titleTextView;
    private TextView tipsTextView;

    /**
     * Set back to 0 each time startRepair takes its first-request branch.
     */
    int repairStatus;

    /**
     * Arguments key for the parcelable list stored by newInstance; onCreate uses its absence to
     * choose the single-type path.
     */
    private static final String KEY_PERMISSION_LIST = StringDecoder.decode("");
    private static final String KEY_PERMISSION_TYPE = StringDecoder.decode("");
    /**
     * Saved-state key written only when repairRequested is true; onViewCreated reads it to resume
     * an interrupted repair.
     */
    private static final String KEY_REPAIR_STARTED = StringDecoder.decode("");

    public static final int DEFAULT_TYPE = 0;
    static int guideType;
    /**
     * Stays DEFAULT_TYPE unless onCreate found no list argument. A non-default value makes
     * onResume finish once a repair was requested, and makes autoRepairPending go straight to the
     * requestNext path.
     */
    private int argPermissionType = DEFAULT_TYPE;

    /**
     * Set from the arguments or from restored state, consumed once by onResume, and cleared by
     * resetState.
     */
    private boolean autoRepairPending;
    /**
     * True while permissionChecker has been started; it guards double starts in tryAutoRepair and
     * is the condition stopRepairHelper needs before it stops.
     */
    private boolean repairInProgress = false;
    /**
     * False until the first startRepair call. After that, the next repair click advances through
     * repairHandler.requestNext instead of starting the guide again.
     */
    private boolean repairRequested = false;
    /**
     * Read by updateRepairButton to choose the process fragment over the list fragment; cleared by
     * onRepairResult and resetState.
     */
    boolean settingsOpened = false;

    private PermissionOperatingUtil repairHandler;
    AccessibilityFixHelper permissionChecker;
    private PermissionStateListener repairController;

    /**
     * Used as the completion callback that onResume gives to repairHandler; it always reports
     * success.
     */
    public static void finishFragment(PermissionListFragment fragment) {
        fragment.finishWithResult(true);
    }

    /**
     * Returns the position of the first entry whose type matches, or -1 if there is none. The
     * index is incremented before the comparison, so a match on the first item returns 0.
     */
    static int indexOfPermissionType(PermissionListFragment fragment, int type) {
        int index = -1;
        for (AutoPermission permission : fragment.permissionList) {
            ++index;
            if (permission.getType() == type) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the host activity's getFromGuide flag, and false while the fragment is detached.
     */
    private boolean isRepairFinished() {
        if (getActivity() == null) {
            return false;
        }
        return ((PermissionListActivity) getActivity()).getFromGuide();
    }

    /**
     * With a null list no list key is stored, so onCreate reads type DEFAULT_TYPE (0) and builds
     * one AutoPermission(0) that keeps its default title and icon.
     */
    public static PermissionListFragment newInstance(ArrayList<AutoPermission> permissions, boolean autoFix) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle args = new Bundle();
        if (permissions != null) {
            args.putParcelableArrayList(KEY_PERMISSION_LIST, permissions);
        }
        args.putBoolean(PermissionExtras.KEY_AUTO_REPAIR, autoFix);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result code is always RESULT_OK; success travels only in the KEY_AUTO_REPAIR extra.
     * Nothing happens when the fragment is detached.
     */
    final void finishWithResult(boolean success) {
        PermissionListActivity activity = (PermissionListActivity) getActivity();
        if (activity == null) {
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra(PermissionExtras.KEY_AUTO_REPAIR, success);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Acts only after a repair was requested. When NotificationHelper reports enabled, the button
     * is disabled and the host switches to the process or list fragment depending on
     * settingsOpened. Otherwise the button is re-enabled and the counter and guide flag decide
     * whether to finish or show the list.
     */
    private void updateRepairButton() {

        if (repairRequested) {
            if (NotificationHelper.isEnabled(AutoPermissionHelper.getInstance().getContext())) {
                repairButton.setText(StringDecoder.decode(""));
                repairButton.setEnabled(false);
                if (getActivity() != null) {
                    if (settingsOpened) {
                        ((PermissionListActivity) getActivity()).showProcessFragment();
                    } else {
                        removeGrantedPermissions();
                        ((PermissionListActivity) getActivity()).showListFragment();
                    }
                }
            } else {
                repairButton.setEnabled(true);
                repairButton.setText(StringDecoder.decode(""));

                if (getActivity() != null) {
                    // For example, after the first startRepair the counter is 1, so the activity
                    // finishes. From the second request on, it shows the list unless the activity
                    // came from the guide.
                    if (PermissionCounter.getCount() < 2) {
                        Objects.requireNonNull(AutoPermissionHelper.getInstance());
                        getActivity().finish();
                    } else if (PermissionCounter.getCount() >= 2 && !isRepairFinished()) {
                        removeGrantedPermissions();
                        ((PermissionListActivity) getActivity()).showListFragment();
                    } else if (isRepairFinished()) {
                        Objects.requireNonNull(AutoPermissionHelper.getInstance());
                        getActivity().finish();
                    }
                }
            }
        }
    }

    /**
     * Stores no list, so onCreate builds a single entry of the given type with the title and icon
     * chosen in its switch.
     */
    public static PermissionListFragment newInstanceForType(int type, boolean autoFix) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle args = new Bundle();
        args.putBoolean(PermissionExtras.KEY_AUTO_REPAIR, autoFix);
        args.putInt(KEY_PERMISSION_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A check result of 3 sets repair state 1; anything else counts as denied and sets state 3.
     * Returns true only when nothing was denied, so an empty list also returns true.
     */
    private boolean refreshPermissionStates() {
        int deniedCount = 0;
        for (AutoPermission permission : permissionList) {
            int result = PermissionListFilter.checkPermission(getActivity(), permission.getType(), 1);
            if (result == 3) {
                permission.setRepairState(1);
            } else {
                deniedCount++;
                permission.setRepairState(3);
            }
        }
        return deniedCount == 0;
    }

    /**
     * Removes entries whose type does not appear in
     * AutoPermissionManager.getSupportedPermissions(), and returns early when that list is at
     * least as long as permissionList. For example, types [1,2,3] against supported [2]: type 1 is
     * removed at position 0, type 2 is kept, then type 3 is removed at position 1, leaving [2].
     */
    public void removeGrantedPermissions() {
        if (permissionList == null) {
            return;
        }
        StringDecoder.decode("");
        int sourceSize = permissionList.size();
        ArrayList<AutoPermission> permissions = AutoPermissionManager.getSupportedPermissions();
        if (permissions.size() >= permissionList.size()) {
            return;
        }
        int filteredSize = permissionList.size();
        int index = 0;
        // filteredSize is refreshed after each removal so the loop bound follows the shrinking
        // list.
        while (index < filteredSize) {
            boolean contains = false;
            // Stops at the first type match, so contains ends true exactly when the type was
            // found.
            for (int i = 0; i < permissions.size(); i++) {
                if (permissions.get(i).getType() == permissionList.get(index).getType()) {
                    contains = true;
                } else {
                    contains = false;
                }
                if (contains) {
                    break;
                }
            }
            if (!contains && !permissionList.isEmpty()) {
                StringDecoder.decode("");
                AutoPermission permission = permissionList.get(index);
                permission.onRemoved();
                permissionList.remove(index);
                // Stepping back one keeps the following ++index on the same position, which now
                // holds the next entry; index + 1 is the removed position sent to the adapter.
                index--;
                filteredSize = permissionList.size();
                adapter.notifyItemRemoved(index + 1);
            }
            ++index;
        }
    }

    /**
     * Needs NotificationHelper enabled and no helper already running. A null activity is not
     * treated as invalid here. If the check of type 1 in mode 3 returns 3, the checker starts at
     * once; otherwise its start is scheduled 1600 ms later.
     */
    public void tryAutoRepair() {
        if (!NotificationHelper.isEnabled(AutoPermissionHelper.getInstance().getContext())) {
            return;
        }
        if (repairInProgress) {
            return;
        }
        boolean invalidActivity = getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed());
        if (!invalidActivity && PermissionListFilter.checkPermission(getActivity(), 1, 3) == 3 && permissionChecker != null) {
            repairInProgress = true;
            permissionChecker.start();
        } else {
            if (!invalidActivity && permissionChecker != null) {
                MainThreadPoster.postDelayed(() -> {
                    repairInProgress = true;
                    permissionChecker.start();
                }, 1600L);
            }
        }
    }

    /**
     * Passed to AutoPermissionHelper.startGuide as the completion callback. Any entry not in
     * repair state 1 is set to 3. The activity finishes with success only when every entry was
     * already in state 1, which includes an empty list; otherwise a toast is shown.
     */
    public void onRepairResult(int result) {
        stopRepairHelper();
        settingsOpened = false;
        RepairMonitor.getInstance().stop();
        StringDecoder.decode("");
        StringDecoder.decode("");
        boolean allFixed = true;
        for (AutoPermission permission : permissionList) {
            if (permission.getRepairState() != 1) {
                permission.setRepairState(3);
                allFixed = false;
            }
        }
        adapter.notifyDataSetChanged();
        if (!allFixed) {
            GuideToastHelper.showSyncToast(StringDecoder.decode(""));
        } else {
            finishWithResult(true);
        }
    }

    /**
     * The first call records the request, resets the controller and either runs tryAutoRepair or
     * posts a guide task, then increments PermissionCounter. Later calls re-enable
     * AutoPermissionHelper and ask repairHandler for the next permission, finishing with success
     * when requestNext returns false. If repairHandler is null, a later call does nothing further.
     */
    public void startRepair() {
        StringHelper.newBuilder("").append(StringDecoder.decode("")).append(repairRequested).append(this).toString();
        if (repairRequested) {
            AutoPermissionHelper.setEnabled(true);
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
            if (repairHandler != null && !repairHandler.requestNext(permissionList)) {
                finishWithResult(true);
            }
        } else {
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
            GuideToastHelper.resetFlags();
            repairRequested = true;
            repairStatus = 0;
            // When repair is unsupported the controller and guide steps are skipped, but the
            // request flag and counter are still updated.
            if (!RomCompat.isRepairUnsupported()) {
                repairController.resetAndNotify();
                if (NotificationHelper.isEnabled(AutoPermissionHelper.getInstance().getContext())) {
                    tryAutoRepair();
                    if (getActivity() != null) {
                        ((PermissionListActivity) getActivity()).showProcessFragment();
                    }
                } else {
                    if (getActivity() != null) {
                        // The ROM checks are tried in order and the first match wins: the delayed
                        // guide runs at 200 ms and every other guide at 500 ms.
                        if (RomCompat.usesDelayedGuide()) {
                            MainThreadPoster.postDelayed(new PackageGuideTaskB(this), 200L);

                        } else if (RomCompat.supportsLaunchGuide() && RomCompat.hasLaunchGuidePage()) {
                            MainThreadPoster.postDelayed(PermissionGuideLaunchTask.INSTANCE, 500L);
                        } else if (RomCompat.getRomName().contains(StringDecoder.decode(""))) {
                            MainThreadPoster.postDelayed(HosGuideLaunchTask.INSTANCE, 500L);
                        } else {
                            MainThreadPoster.postDelayed(new PackageGuideTaskA(this), 500L);
                        }
                    }
                }
            }
            // Counts first-time requests; the threshold of 2 used in updateRepairButton, onResume
            // and onDestroy is measured against this count.
            PermissionCounter.increment();
            return;
        }
    }

    /**
     * Makes the next updateRepairButton call show the process fragment instead of pruning the
     * list.
     */
    public void markSettingsOpened() {
        settingsOpened = true;
    }

    /**
     * Clears every repair flag so that the next startRepair takes its first-request branch again.
     */
    public void resetState() {
        autoRepairPending = false;
        settingsOpened = false;
        repairRequested = false;
        repairInProgress = false;
    }

    /**
     * Close reports success only if every permission now checks as granted; the repair button goes
     * through startRepair. The click is tracked after either action.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            AdLoaderFactory.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");
            finishWithResult(refreshPermissionStates());
        }
        if (id == R.id.fragment_permission_list_repair) {
            startRepair();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Resets the shared AccessibilityFixHelper and registers this fragment with it through a
     * WeakReference, so the helper does not keep the fragment reachable. repairRequested is seeded
     * from the activity's static flag before the arguments are read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessibilityFixHelper.getInstance().reset();
        repairRequested = PermissionListActivity.sharedFlag;
        AccessibilityFixHelper.getInstance().setFragment(new WeakReference<>(this));
        if (getArguments() != null) {
            ArrayList<AutoPermission> permissions = getArguments().getParcelableArrayList(KEY_PERMISSION_LIST);
            if (permissions != null) {
                permissionList.clear();
                permissionList.addAll(permissions);
            } else {
                argPermissionType = getArguments().getInt(KEY_PERMISSION_TYPE, DEFAULT_TYPE);
                permissionList.clear();
                int currentType = AutoPermissionManager.currentType;
                AutoPermission permission = new AutoPermission(argPermissionType);
                // Known types get a title and icon; any other type keeps the AutoPermission
                // defaults but is still added.
                switch (argPermissionType) {
                    case 1:
                        permission.setTitle(StringDecoder.decode(""));
                        permission.setIconRes(R.mipmap.ic_permission_list_float);
                        break;
                    case 2:
                        permission.setTitle(StringDecoder.decode(""));
                        permission.setIconRes(R.mipmap.ic_permission_list_notification);
                        break;
                    case 3:
                        permission.setTitle(StringDecoder.decode(""));
                        permission.setIconRes(R.mipmap.ic_permission_list_launch);
                        break;
                    case 31:
                        permission.setTitle(StringDecoder.decode(""));
                        permission.setIconRes(R.mipmap.ic_permission_list_audio);
                        break;
                    case 32:
                        permission.setTitle(StringDecoder.decode(""));
                        permission.setIconRes(R.mipmap.ic_lockscreen);
                        break;
                    case 100:
                        permission.setTitle(StringDecoder.decode(""));
                        permission.setIconRes(R.mipmap.ic_permission_list_background_jump);
                        break;
                    default:
                        break;
                }
                permissionList.add(permission);
            }
            // Read only when arguments exist; without arguments no auto repair is queued.
            autoRepairPending = getArguments().getBoolean(PermissionExtras.KEY_AUTO_REPAIR, false);
        }
        // Built after the list is filled so the first bind sees every entry.
        adapter = new PermissionListAdapter(permissionList, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Permission types 1 to 9 select a styled layout; any other value uses the default layout.
        int pageType = AutoPermissionHelper.getInstance().getPermissionType();
        int pageResId = R.layout.fragment_permission_list;
        switch (pageType) {
            case 1:
                pageResId = R.layout.fragment_permission_list_style1;
                break;
            case 2:
                pageResId = R.layout.fragment_permission_list_style2;
                break;
            case 3:
                pageResId = R.layout.fragment_permission_list_style3;
                break;
            case 4:
                pageResId = R.layout.fragment_permission_list_style4;
                break;
            case 5:
                pageResId = R.layout.fragment_permission_list_style5;
                break;
            case 6:
                pageResId = R.layout.fragment_permission_list_style6;
                break;
            case 7:
                pageResId = R.layout.fragment_permission_list_style7;
                break;
            case 8:
                pageResId = R.layout.fragment_permission_list_style8;
                break;
            case 9:
                pageResId = R.layout.fragment_permission_list_style9;
                break;
            default:
                pageResId = R.layout.fragment_permission_list;

        }
        return inflater.inflate(pageResId, container, false);

    }

    /**
     * The helper and monitor are stopped before the superclass teardown. AutoPermissionHelper is
     * re-enabled afterwards once at least two repair requests were made or the activity came from
     * the guide.
     */
    @Override
    public void onDestroy() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopRepairHelper();
        RepairMonitor.getInstance().release();
        super.onDestroy();
        if (PermissionCounter.getCount() >= 2 || isRepairFinished()) {
            AutoPermissionHelper.setEnabled(true);
        }
    }

    /**
     * Releases the checker and dismisses any guide shown for this view. stopRepairHelper only
     * stops the checker if repairInProgress is still set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (permissionChecker != null) {
            permissionChecker.release();
        }
        stopRepairHelper();
        AutoPermissionHelper.getInstance().dismissGuide();

    }

    /**
     * Pauses the pulsing button animation while the fragment is not in the foreground.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (buttonAnimatorSet != null) {
            buttonAnimatorSet.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Re-run after returning from system settings. It refreshes grant states, creates
        // repairHandler and permissionChecker on first use, updates the title and button, and
        // starts a queued auto repair.
        super.onResume();
        if (argPermissionType != DEFAULT_TYPE && repairRequested) {
            finishWithResult(true);
        }
        GuideToastHelper.markDismissed();
        // If everything is already granted, a running accessibility helper is stopped.
        boolean allGranted = refreshPermissionStates();
        if (allGranted) {
            stopRepairHelper();
        }
        if (repairHandler == null) {
            repairHandler = new PermissionOperatingUtil(adapter, this, () -> finishFragment(PermissionListFragment.this));
        }
        if (permissionChecker == null) {
            permissionChecker = AccessibilityFixHelper.getInstance();
        }
        // Only the first character gets the theme colour, because the span covers 0 to 1. For a
        // count of 12 only the "1" is coloured.
        int remainingCount = repairHandler.countPending(permissionList);
        if (titleTextView != null) {
            if (remainingCount <= 0) {
                titleTextView.setText(StringDecoder.decode(""));
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(String.valueOf(remainingCount));
                if (NotificationHelper.isEnabled(AutoPermissionHelper.getInstance().getContext())) {
                    ssb.append(StringDecoder.decode(""));
                } else {
                    ssb.append(StringDecoder.decode(""));
                }

                ssb.setSpan(new ForegroundColorSpan(AdLoaderFactory.getThemeColor(AutoPermissionHelper.getInstance().getPermissionType()))
                        , 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                titleTextView.setText(ssb);
            }
        }
        // repairHandler may call back into onResume to redo this refresh.
        repairHandler.refreshStates(permissionList, new Runnable() {
            @Override
            public void run() {
                PermissionListFragment.this.onResume();
            }
        });
        boolean handledWithTimeout = false;
        // The normal update runs when the activity came from the guide, or when fewer than two
        // requests were made, repair is supported and the model check passes. That check passes
        // when it is not required or when model or brand differs from the fixed values. Otherwise
        // the request is forced, the list pruned and updateRepairButton skipped.
        if (isRepairFinished() || (PermissionCounter.getCount() < 2 && !RomCompat.isRepairUnsupported() && (!RomCompat.isModelCheckRequired() || !StringDecoder.decode("").equals(Build.MODEL) || !StringDecoder.decode("").equals(Build.BRAND)))) {
        } else {
            repairRequested = true;
            removeGrantedPermissions();
            repairButton.setText(StringDecoder.decode(""));
            handledWithTimeout = true;
        }
        if (!handledWithTimeout) {
            updateRepairButton();
        }
        // A single-type fragment forces repairRequested so startRepair goes straight to
        // requestNext. The flag is cleared afterwards, so the auto repair runs once per queued
        // request.
        if (autoRepairPending) {
            if (argPermissionType != DEFAULT_TYPE) {
                repairRequested = true;
            }
            startRepair();
            autoRepairPending = false;
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Only a true flag is written; onViewCreated treats a missing key as false.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (repairRequested) {
            outState.putBoolean(KEY_REPAIR_STARTED, true);
        }
    }

    /**
     * Without an AutoPermissionHelper context, no views or listeners are set up and only tracking
     * runs.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AutoPermissionHelper.getInstance().getContext() == null) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        permissionRecyclerView = view.findViewById(R.id.permission_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        permissionRecyclerView.setLayoutManager(layoutManager);
        permissionRecyclerView.setHasFixedSize(true);
        permissionRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Item clicks hand the tapped entry to repairHandler, which onResume creates.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            AutoPermission permission = permissionList.get(position);
            repairHandler.requestPermission(permission);

        });
        View closeButton = view.findViewById(R.id.close_iv);
        closeButton.setOnClickListener(this);
        repairButton = view.findViewById(R.id.fragment_permission_list_repair);
        titleTextView = view.findViewById(R.id.fragment_permission_list_title);
        tipsTextView = view.findViewById(R.id.fragment_permission_list_tips);
        if (AutoPermissionHelper.getInstance().getContext() != null || AutoPermissionHelper.getInstance().getContext().getPackageName() != null) {
            // The tips label is the app's label, looked up by its own package name, between two
            // fixed strings.
            tipsTextView.setText(StringDecoder.decode("") + AppInfoUtils.getAppLabel(AutoPermissionHelper.getInstance().getContext(), AutoPermissionHelper.getInstance().getContext().getPackageName()) + StringDecoder.decode(""));
        }
        repairButton.setOnClickListener(this);
        // Two animators move the same float-property pattern between 0.95 and 1.0, reversing
        // without end (repeat count -1) every 500 ms, and are played together so the button
        // pulses.
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(repairButton, StringDecoder.decode(""), 0.95f, 1.0f);
        scaleXAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        scaleXAnimator1.setRepeatCount(-1);
        scaleXAnimator1.setDuration(500L);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(repairButton, StringDecoder.decode(""), 0.95f, 1.0f);
        scaleYAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator1.setRepeatCount(-1);
        scaleYAnimator1.setDuration(500L);
        buttonAnimatorSet = new AnimatorSet();
        buttonAnimatorSet.playTogether(scaleXAnimator1, scaleYAnimator1);
        buttonAnimatorSet.start();
        // The controller reports back through FragmentBridge. startGuide receives it together with
        // onRepairResult as the completion callback.
        repairController = new PermissionStateListener();
        repairController.setUiCallback(new FragmentBridge(PermissionListFragment.this));
        AutoPermissionHelper instance = AutoPermissionHelper.getInstance();
        instance.init(getActivity(), permissionList);
        instance.startGuide(requireActivity(), repairController, this::onRepairResult);
        permissionList = PermissionListFilter.filter(permissionList);
        adapter.notifyDataSetChanged();
        // Restoring an interrupted repair queues it again. settingsOpened is set only after
        // updateRepairButton, so that call takes its not-opened branch.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_REPAIR_STARTED, false)) {
            autoRepairPending = true;
            repairRequested = true;
            updateRepairButton();
            settingsOpened = true;
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * The guide message is shown only while the accessibility helper is not running.
     */
    public void showPermissionHint() {
        if (!repairInProgress) {
            GuideToastHelper.showGuideMessage(StringDecoder.decode(""));
        }
    }

    /**
     * Uses the same activity check as tryAutoRepair. repairInProgress is cleared before stop so a
     * repeated call does nothing.
     */
    public void stopRepairHelper() {
        boolean invalidActivity = getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed());
        if (!invalidActivity && permissionChecker != null && repairInProgress) {
            repairInProgress = false;
            permissionChecker.stop();
        }
    }

    /**
     * Forwards visibility changes to the analytics tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Forwards the visibility hint to the analytics tracker after the superclass updates it.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
