/*
 * ContentObserver that forwards change notifications, dispatched through the given Handler, to one
 * settable listener. Calls with a null URI are dropped, and changes that arrive before a listener
 * is set are lost.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    private UriChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }



    public void setChangeListener(UriChangeListener changeListener) {
        this.listener = changeListener;
    }

    interface UriChangeListener{
        void onUriChange(boolean selfChange, Uri uri);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (listener != null && uri != null) {
            listener.onUriChange(selfChange, uri);
        }
    }
}
