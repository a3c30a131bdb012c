package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A page's chrome client that hands the page's requests to pick a file to its screen ({@link FileChooser}).
 */
public class FileChooserHost extends WebChromeClient {

    /** The screen that lets the user pick the file and hands it to the callback. */
    public interface FileChooser {
        void openFileChooserLegacy(ValueCallback<Uri> uploadFile, String acceptType);

        void openFileChooser(ValueCallback<Uri[]> filePathCallback);
    }

    private final FileChooser fileChooser;

    public FileChooserHost(FileChooser fileChooser) {
        this.fileChooser = fileChooser;
    }

    /** Called by the web views of Android 4.1 to 4.4. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (fileChooser != null) {
            fileChooser.openFileChooserLegacy(uploadFile, acceptType);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (fileChooser == null) {
            return false;
        }
        fileChooser.openFileChooser(filePathCallback);
        return true;
    }
}
