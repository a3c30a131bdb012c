/*
 * Volley error listener bound to a BiddingAdLoader; on an error response it only checks that the
 * loader is not null and does nothing with the error itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class ErrorListenerAdapter implements Response.ErrorListener {
    public final BiddingAdLoader adWorker;

    public ErrorListenerAdapter(BiddingAdLoader adWorker) {
        this.adWorker = adWorker;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Throws NullPointerException at error time if the adapter was constructed with a null
        // loader.
        Objects.requireNonNull(this.adWorker);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
