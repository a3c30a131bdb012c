/*
 * Gives HdAdListener implementors default bodies for the close, click and failure callbacks, so an
 * abstract subclass only overrides the callbacks it handles.
 */
package unnamed;

import android.os.Build;

public abstract class AdCallbackAdapter implements HdAdListener {
    @Override
    public void onClose() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdClick() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onFail(String s) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
