/*
 * Shows the retain dialog through the given activity's fragment manager and runs the caller's
 * callback only when the open button is tapped. Each of the three buttons ends by dismissing, so
 * close and give up only dismiss. Subclasses can change the content through init and the click
 * handling through onClick.
 */
package com.test.rommatch.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.test.rommatch.R;

/**
 * 用户没有开启权限时的挽留弹窗：去开启 / 放弃
 */
public class PermissionRetainDialog extends DialogFragment {
    private final FragmentActivity activity;
    private Runnable onOpen;

    public PermissionRetainDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRetainDialog show(FragmentActivity activity, Runnable onOpen) {
        PermissionRetainDialog dialog = new PermissionRetainDialog(activity);
        // onOpen is assigned before showing, so it is in place before any button can be tapped.
        dialog.onOpen = onOpen;
        dialog.show(PermissionRetainDialog.class.getSimpleName());
        return dialog;
    }

    public void show(String tag) {
        // Nothing is shown for a finishing activity, so the dialog returned by the static show may
        // never appear.
        if (!activity.isFinishing()) {
            show(activity.getSupportFragmentManager(), tag);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_permission_retain, container, false);
        for (int id : new int[]{R.id.close_iv, R.id.giveup, R.id.open}) {
            contentView.findViewById(id).setOnClickListener(v -> onClick(v.getId()));
        }
        init(contentView);
        return contentView;
    }

    /** 弹窗内容创建后调用 */
    protected void init(View contentView) {
    }

    protected void onClick(int id) {
        if (id == R.id.open && onOpen != null) {
            onOpen.run();
        }
        dismiss();
    }
}
