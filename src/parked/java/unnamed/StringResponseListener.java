package unnamed;

import com.android.volley.Response;

import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public final class StringResponseListener implements Response.Listener {

    public final BaseAdWorker adWorker;

    @Override
    public final void onResponse(Object response) {
        BaseAdWorker worker = this.adWorker;
        String result = (String) response;
        Objects.requireNonNull(worker);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public StringResponseListener(BaseAdWorker baseAdWorker) {
        this.adWorker = baseAdWorker;
    }
}
