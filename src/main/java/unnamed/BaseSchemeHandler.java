package unnamed;

import android.content.Context;

/**
 * One link of the launch chain (LaunchChain): each handler looks at a launch action (a JSON text) and either handles
 * it or hands it on to the next handler. The code also names this class {@code ActionHandler}.
 */
public abstract class BaseSchemeHandler {

    private BaseSchemeHandler next;

    public void setNext(BaseSchemeHandler next) {
        this.next = next;
    }

    /** Offers the action to this handler, then to the ones after it, until one handles it. */
    public boolean handleChain(Context context, String action) {
        if (handle(context, action)) {
            return true;
        }
        return next != null && next.handleChain(context, action);
    }

    /** @return true when this handler has handled the action */
    public abstract boolean handle(Context context, String action);
}
