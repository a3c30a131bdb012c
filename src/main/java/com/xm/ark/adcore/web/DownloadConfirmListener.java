/*
 * Intercepts downloads started by the activity's web view and asks the user to confirm before
 * fetching. onDownloadStart takes a file name from the URL's segments, or from the
 * Content-Disposition header if that fails, and URL-decodes it. It then builds a confirm dialog
 * showing the host and the name. Only the confirm callback passes the name and URL to the
 * activity's downloader, and both callbacks dismiss the dialog.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.view.CommonConfirmDialog;

import java.net.URLDecoder;

class DownloadConfirmListener implements DownloadListener {
    final CommonWebViewActivity activity;

    DownloadConfirmListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Final so that both anonymous callbacks dismiss this same dialog instance.
        final CommonConfirmDialog dialog = new CommonConfirmDialog(this.activity);
        String fileName = "";
        if (url != null) {
            // The first non-empty segment containing the marker gives the name, cut right after
            // the marker ends, and the loop stops there.
            String[] split = url.split(StringDecoder.decode(""));
            for (String str : split) {
                if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(""))) {
                    int index = str.indexOf(StringDecoder.decode(""));
                    fileName = str.substring(0, index + StringDecoder.decode("").length());
                    break;
                }
            }
        }
        // Fall back to the name given in the Content-Disposition header
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(contentDisposition)) {
            int index2 = contentDisposition.indexOf(StringDecoder.decode(""));
            if (index2 >= 0) {
                // Skips nine characters past where the match starts, so the name is everything
                // after that point to the end of the header.
                fileName = contentDisposition.substring(index2 + 9);
            }
        }
        try {
            // If decoding fails, the raw name is kept.
            fileName = URLDecoder.decode(fileName, StringDecoder.decode(""));
        } catch (Exception e) {
        }
        String str2 = "";
        if (url != null) {
            // The host stays empty when url is null.
            str2 = Uri.parse(url).getHost();
        }
        dialog.setTitle(StringDecoder.decode(""));
        Object[] objArr = new Object[2];
        objArr[0] = str2;
        // The name is wrapped in extra text only when it is non-empty; otherwise the slot is
        // filled with an empty string.
        objArr[1] = !TextUtils.isEmpty(fileName) ? StringDecoder.decode("") + fileName + StringDecoder.decode("") : "";
        dialog.setMessage(String.format(StringDecoder.decode(""), objArr));
        dialog.setConfirmText(StringDecoder.decode(""));
        dialog.setCancelText(StringDecoder.decode(""));
        final String str3 = fileName;
        dialog.setCallback(new CommonConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                try {
                    // Downloader failures are swallowed, and the dialog is still dismissed
                    // afterwards.
                    CommonWebViewActivity.getDownloader(DownloadConfirmListener.this.activity).downloadAsync(str3, url, null, false);
                } catch (Exception e) {
                }
                dialog.dismiss();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        dialog.show();
        for (int i = 0; i < 10; i++) {
        }
    }
}
