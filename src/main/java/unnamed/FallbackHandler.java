package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The last link of the launch chain: an action that no handler took ends here and is logged as not handled.
 */
public class FallbackHandler extends BaseSchemeHandler {

    private static final String TAG = "FallbackHandler";

    @Override
    public boolean handle(Context context, String action) {
        Log.w(TAG, "no handler for launch action: " + action);
        return false;
    }
}
