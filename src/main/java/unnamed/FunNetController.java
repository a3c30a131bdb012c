/*
 * Network controller that gives BaseNetController its service name, read through StringDecoder.
 */
package unnamed;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

/**
 * Controller of the SDK's ad-report service.
 */
public class FunNetController extends BaseNetController {

    public FunNetController(Context context) {
        super(context);
    }

    /**
     * The name is decoded again on every call.
     */
    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }
}
