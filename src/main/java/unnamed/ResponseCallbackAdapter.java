/*
 * Volley string listener tied to a BiddingAdLoader that ignores the response body and only fails
 * fast if its owner is null.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

public final class ResponseCallbackAdapter implements Response.Listener<String> {
    public final BiddingAdLoader owner;

    @Override
    public final void onResponse(String response) {
        Objects.requireNonNull(this.owner);
    }

    public ResponseCallbackAdapter(BiddingAdLoader loader) {
        this.owner = loader;
    }
}
