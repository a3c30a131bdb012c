/*
 * Runnable that updates the sign-in dialog's countdown label from its remaining count, reaching
 * the dialog through the SignInDialog$2 owner's dialog field.
 */
package com.xm.ark.support.functions.signInDialog;

import com.quavafen.callshow.StringDecoder;

public final class CountdownTask implements Runnable {
    public final SignInDialog$2 owner;

    @Override // java.lang.Runnable
    public final void run() {
        SignInDialog signInDialog = this.owner.dialog;
        // At zero or below, the label gets its final text and the object from access$5400 is
        // cancelled if present. Otherwise the count is shown with a fixed suffix, for example 3
        // followed by that suffix.
        if (SignInDialog.access$4800(signInDialog) <= 0) {
            SignInDialog.access$4600(signInDialog).setText(StringDecoder.decode(""));
            if (SignInDialog.access$5400(signInDialog) != null) {
                SignInDialog.access$5400(signInDialog).cancel();
            }
        } else {
            SignInDialog.access$4600(signInDialog).setText(SignInDialog.access$4800(signInDialog) + StringDecoder.decode(""));
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public CountdownTask(SignInDialog$2 signInDialog$2) {
        this.owner = signInDialog$2;
    }
}
