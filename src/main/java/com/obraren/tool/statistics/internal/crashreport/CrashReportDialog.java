/*
 * Asks about one crash report named by an intent extra under the app's files directory; OK hands
 * its path to a new CrashHandler ReportWorker and starts it, while backing out closes the screen
 * and leaves the file in place.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.obraren.tool.statistics.R;

import java.io.File;

/**
 * 崩溃通知点开后的对话框：确认则处理该报告，取消则删除它.
 */
public class CrashReportDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String reportFileName = getIntent().getStringExtra(CrashHandler.extraReportFileKey);
        // Without a file name there is nothing to ask about, so the screen closes at once.
        if (reportFileName == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.crash_dialog_title)
                .setMessage(R.string.crash_dialog_text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // ReportWorker is an inner class, so it is built on the shared CrashHandler
                    // instance.
                    CrashHandler.ReportWorker worker = CrashHandler.getInstance().new ReportWorker();
                    worker.setReportPath(new File(getFilesDir(), reportFileName).getPath());
                    worker.start();
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    new File(getFilesDir(), reportFileName).delete();
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
