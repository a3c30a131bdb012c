package unnamed;

import android.content.Context;

/**
 * The launch chain's link for third-party launch actions; their type and work are shown by no file of the tree, so
 * it keeps its place in the chain and hands every action on.
 */
public class ThirdPartyHandler extends BaseSchemeHandler {

    @Override
    public boolean handle(Context context, String action) {
        return false;
    }
}
