package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class VolleyErrorListener2 implements Response.ErrorListener {

    public final BiddingAdLoader reporter;

    public VolleyErrorListener2(BiddingAdLoader reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error itself is not used; only the owner reference is checked.
        Objects.requireNonNull(reporter);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

}
