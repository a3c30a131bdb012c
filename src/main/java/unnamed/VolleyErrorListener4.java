/*
 * Shared, stateless Volley error listener whose handler reads the error's message and discards it;
 * the private constructor leaves INSTANCE as the single object.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final  class VolleyErrorListener4 implements Response.ErrorListener {

    public static final VolleyErrorListener4 INSTANCE = new VolleyErrorListener4();

    private VolleyErrorListener4() {
    }

    @Override
    public final  void onErrorResponse(VolleyError volleyError) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
        for (int i = 0; i < 10; i++) {}
    }
}
