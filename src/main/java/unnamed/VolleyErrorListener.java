/*
 * Volley error listener tied to a bidding ad loader. On an error response it only checks that the
 * loader is non-null and does not read the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class VolleyErrorListener implements Response.ErrorListener {

    public final BiddingAdLoader callback;

    public VolleyErrorListener(BiddingAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.requireNonNull(callback);
        com.quavafen.callshow.StringDecoder.decode("");
    }
}
