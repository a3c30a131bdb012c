/*
 * Volley response listener that keeps the given KsBiddingAdLoader in a public final field. A
 * delivered response triggers no call on that loader.
 */
package unnamed;

import com.android.volley.Response;

public final class StringResponseListener2 implements Response.Listener {

    public final KsBiddingAdLoader callback;

    public StringResponseListener2(KsBiddingAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // The response is not used.
    }
}
