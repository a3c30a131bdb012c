package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * DownloadHelper's second receiver (its action and data scheme are hidden strings): an app that the helper's
 * download brought is there, so the helper lets go of its receivers once no download is left.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadHelper helper;

    DownloadCompleteReceiver(DownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadHelper.releaseIfIdle(helper);
    }
}
