/*
 * Runnable that opens an image picker from the activity. It builds an intent pointed at the
 * external-storage images collection and starts it for a result. The chosen image comes back
 * through the activity's onActivityResult under request code 10000, so that handler must check
 * this same code.
 */
package com.xm.ark.adcore.web;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

class ImagePickerIntentTask implements Runnable {
    final CommonWebViewActivity activity;

    ImagePickerIntentTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.activity);
        // Let the user pick an image from external storage
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
        this.activity.startActivityForResult(intent, 10000);
        if (67108864 * 1 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
