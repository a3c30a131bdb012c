/*
 * Adapts Volley's error callback to an ICommonRequestListener by handing the error's message text
 * to that listener's onFail method.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorForwarder implements Response.ErrorListener {
    public ErrorForwarder(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ICommonRequestListener target = this.listener;
        // Throwable.getMessage can return null, so onFail may receive null when the error carries
        // no message.
        String message = error.getMessage();
        target.onFail(message);
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final ICommonRequestListener listener;
}
