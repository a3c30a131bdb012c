/*
 * Scheme handler that reports every link as unhandled by returning false.
 */
package unnamed;

import android.content.Context;

public class AlwaysDenyAdGate extends BaseSchemeHandler {

    public AlwaysDenyAdGate() {
    }

    @Override
    public boolean handle(Context context, String link) {
        return false;
    }
}
