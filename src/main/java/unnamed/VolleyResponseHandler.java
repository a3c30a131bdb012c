/*
 * Volley success listener bound to one BiddingAdLoader; onResponse casts the response to a String
 * and requires the loader to be non-null.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class VolleyResponseHandler implements Response.Listener {
    public final BiddingAdLoader loader;

    public VolleyResponseHandler(BiddingAdLoader biddingAdLoader) {
        this.loader = biddingAdLoader;
    }

    @Override
    public final void onResponse(Object response) {
        BiddingAdLoader loader = this.loader;
        // The cast throws ClassCastException for any non-String response.
        String result = (String) response;
        // Throws NullPointerException when the handler was built with a null loader.
        Objects.requireNonNull(loader);
        StringDecoder.decode("");
    }
}
