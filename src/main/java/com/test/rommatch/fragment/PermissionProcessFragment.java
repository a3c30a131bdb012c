/*
 * Shows the progress of the permission fix as a list of every permission from
 * AutoPermissionManager and a bar whose width and percentage text follow how many are granted.
 * onCreate loads the list. onCreateView inflates a layout picked by the helper's permission type,
 * marks the granted entries and draws the first progress. Callers then push single changes through
 * updatePermissionState, which updates that row and recomputes the progress. The bar only grows,
 * because bestCompleted keeps the highest count already drawn.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.AutoPermissionManager;

import java.util.List;

import unnamed.AdLoaderFactory;

public class PermissionProcessFragment extends Fragment {

    /**
     * Bundle keys are decoded once, at class load, and are shared by newInstance and onCreate.
     */
    private static final String argKeyFirst = StringDecoder.decode("");
    private static final String argKeySecond = StringDecoder.decode("");

    private RecyclerView progressList;
    private PermissionProgressAdapter adapter;
    private List<AutoPermission> permissions;
    private TextView progressText;
    private ImageView progressForeground;
    /**
     * Count of granted entries found by the last refreshPermissionStates, rebuilt from zero on
     * each call.
     */
    private int completedCount;
    /**
     * Full bar width in pixels, 233dp converted with the helper's context when the fragment is
     * built; the foreground is sized as a fraction of it.
     */
    private int barWidth = AdLoaderFactory.dp2px(AutoPermissionHelper.getInstance().getContext(),233);

    public PermissionProcessFragment() {
    }

    /**
     * Builds the fragment with an argument bundle that holds both keys.
     */
    public static PermissionProcessFragment newInstance(String param1, String param2) {
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        Bundle args = new Bundle();
        args.putString(argKeyFirst, null);
        args.putString(argKeySecond, null);
        fragment.setArguments(args);
        return fragment;
    }


    // 统计已开启的权限数量，并将其标记为成功
    private void refreshPermissionStates() {
        // Type 1 entries count as granted without a query; the others count only when
        // PermissionListFilter reports 3. Entries are only ever raised to state 1, never lowered.
        // Example: five entries, one of type 1 and two reporting 3, give completedCount 3.
        completedCount = 0;
        for (AutoPermission permission : permissions) {
            if(permission.getPermissionType()==1){
                completedCount++;
                permission.setState(1);
                continue;
            }
            int permissionState = PermissionListFilter.getPermissionState(AutoPermissionHelper.getInstance().getContext(), permission.getPermissionType(), 1);
            if (permissionState == 3) {
                permission.setState(1);
                completedCount++;
            }
        }
    }
    /**
     * Highest completedCount drawn so far. It starts at 0, so while nothing is granted the early
     * return leaves the bar and text at their layout defaults.
     */
    private int bestCompleted;
    private void updateProgress() {
        // 每次进度变化时立即刷新权限状态
        refreshPermissionStates();
        // 进度条只增不减，全部完成时只刷新文字
        if (completedCount >= permissions.size() || completedCount <= bestCompleted) {
            // Only the text is rewritten here; the bar width and bestCompleted stay unchanged.
            if(completedCount >= permissions.size() ){
                // With a non-empty list, progress here is at least 1.0, so the first prefix is
                // picked and the text shows 100 or more. With an empty list, 0/0 in float is NaN,
                // which fails the 0.60 test and casts to 0.
                float progress = completedCount * 1.0f / permissions.size();
                String htmlText =
                        (progress >= 0.60f ? StringDecoder.decode("") : StringDecoder.decode("")) +
                                StringDecoder.decode("") +
                                AdLoaderFactory.getStyleText(AutoPermissionHelper.getInstance().getPermissionType()) +
                                StringDecoder.decode("") +
                                (int) (progress * 100) +
                                StringDecoder.decode("");
                progressText.setText(Html.fromHtml(htmlText));
            }
            return;
        }

        // Records the new high, so a later lower count returns early instead of shrinking the bar.
        bestCompleted = completedCount;

        // Example: 3 of 5 gives 0.6f, which equals the literal 0.60f, so the first prefix is used,
        // the text shows 60 and the bar becomes (int)(barWidth * 0.6) pixels wide.
        float progress = completedCount * 1.0f / permissions.size();
        permissions.size();
        int baseWidth = (int) (barWidth * progress);

        ViewGroup.LayoutParams layoutParams = progressForeground.getLayoutParams();
        layoutParams.width = baseWidth;
        // Changing the LayoutParams width alone does not resize the view; requestLayout makes the
        // new width take effect.
        progressForeground.requestLayout();

        // The HTML text joins decoded fragments, the style text for the current permission type
        // and the whole percent, which is truncated by the int cast.
        String htmlText =
                (progress >= 0.60f ? StringDecoder.decode("") : StringDecoder.decode("")) +
                        StringDecoder.decode("") +
                        AdLoaderFactory.getStyleText(AutoPermissionHelper.getInstance().getPermissionType()) +
                        StringDecoder.decode("") +
                        (int) (progress * 100) +
                        StringDecoder.decode("");
        progressText.setText( Html.fromHtml(htmlText));
    }

    // 实时更新单个权限状态的方法
    public void updatePermissionState(int permissionType, int newState) {
        // Returns before touching the entry, so a change that arrives while the fragment is hidden
        // or detached is not stored. The next refresh still marks any granted entry.
        if (!isVisible()) return;

        for (int i = 0; i < permissions.size(); i++) {
            AutoPermission permission = permissions.get(i);
            // Only the first entry with a matching type is updated, because the loop breaks after
            // it.
            if (permission.getPermissionType() == permissionType) {
                permission.setState(newState);
                adapter.notifyItemChanged(i);
                // Runs after setState, and its refresh may overwrite newState with 1 when the
                // system already reports the permission as granted.
                updateProgress();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is fetched once for each fragment creation and is then used by both the rows
        // and the progress.
        permissions = AutoPermissionManager.getAllPermissions();
        if (getArguments() != null) {
            String param1 = getArguments().getString(argKeyFirst);
            String param2 = getArguments().getString(argKeySecond);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout differs by permission type, so every such layout must contain the three view
        // ids looked up below.
        View view = inflater.inflate(AdLoaderFactory.getProgressLayoutId(AutoPermissionHelper.getInstance().getPermissionType()), container, false);
        progressList = view.findViewById(R.id.permissionopenprogress_list);
        progressForeground = view.findViewById(R.id.iv_progress_foreground);
        progressText = view.findViewById(R.id.tv_progress);


        // 初始化数据
        refreshPermissionStates();

        // 设置适配器
        progressList.setLayoutManager(new LinearLayoutManager(progressList.getContext()));
        // The adapter is built after the refresh, so the rows start with the granted entries
        // already marked.
        adapter = new PermissionProgressAdapter(permissions);
        progressList.setAdapter(adapter);

        // 初始化进度条
        updateProgress();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
