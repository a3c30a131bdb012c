/*
 * Network controller that gives its base class a fixed function name; all other behavior comes
 * from BaseNetController.
 */
package unnamed;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

public class SimpleNetController extends BaseNetController {
    protected SimpleNetController(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    @Override
    protected String getFunName() {
        // The name is decoded again on every call and never cached.
        String funName = StringDecoder.decode("");

        for (int i = 0; i < 10; ++i) {
        }

        return funName;
    }
}
