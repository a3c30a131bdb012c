/*
 * Volley error listener tied to an ActivityBiddingAdLoader; on failure it checks that loader is
 * non-null and calls StringDecoder.decode, discarding the result and never reading the
 * VolleyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class ErrorCallbackListener implements Response.ErrorListener {
    public final ActivityBiddingAdLoader delegate;

    public ErrorCallbackListener(ActivityBiddingAdLoader requestCallback) {
        this.delegate = requestCallback;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Throws NullPointerException here if the listener was built with a null loader, since the
        // constructor does not check it.
        Objects.requireNonNull(this.delegate);
        StringDecoder.decode("");
    }
}
