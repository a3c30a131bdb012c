/*
 * Runnable that hides one view of the owner's SignInDialog.
 */
package com.xm.ark.support.functions.signInDialog;

public final class HideViewTask implements Runnable {
    public final SignInDialog$1 owner;

    @Override // java.lang.Runnable
    public final void run() {
        // 8 is View.GONE, so the view is hidden and gives up its layout space.
        SignInDialog.access$5500(this.owner.dialog).setVisibility(8);
        for (int i = 0; i < 10; i++) {
        }
    }

    public HideViewTask(SignInDialog$1 signInDialog$1) {
        this.owner = signInDialog$1;
    }
}
