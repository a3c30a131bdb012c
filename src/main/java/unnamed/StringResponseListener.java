/*
 * Volley listener holding a BiddingAdLoader. On a response it casts the response to String, which
 * throws ClassCastException for any other type, and throws NullPointerException if the loader is
 * null.
 */
package unnamed;

import com.android.volley.Response;

import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class StringResponseListener implements Response.Listener {

    public final BiddingAdLoader adWorker;

    @Override
    public final void onResponse(Object response) {
        BiddingAdLoader worker = this.adWorker;
        String result = (String) response;
        Objects.requireNonNull(worker);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public StringResponseListener(BiddingAdLoader baseAdWorker) {
        this.adWorker = baseAdWorker;
    }
}
