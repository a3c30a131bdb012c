package unnamed;

import android.content.Context;

/**
 * A link of the launch chain whose action type and work no file of the tree shows: it keeps its place in the chain
 * and hands every action on.
 */
public class ExtraSchemeHandler extends BaseSchemeHandler {

    @Override
    public boolean handle(Context context, String action) {
        return false;
    }
}
