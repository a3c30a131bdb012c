/*
 * Volley success listener holding an ActivityBiddingAdLoader. onResponse casts the response to
 * String and requires the held loader to be non-null, so a non-String response or a null loader
 * throws.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final  class VolleyStringListener implements Response.Listener {

    public final ActivityBiddingAdLoader callback;

    public VolleyStringListener(ActivityBiddingAdLoader requestCallback) {
        this.callback = requestCallback;
    }

    @Override
    public final  void onResponse(Object o) {
        ActivityBiddingAdLoader requestCallback = this.callback;
        String result = (String) o;
        Objects.requireNonNull(requestCallback);
        StringDecoder.decode("");
    }
}
