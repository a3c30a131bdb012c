/*
 * Wraps an interstitial renderer by passing the same delegate to the base AdRenderWrapper and
 * keeping it here. The countdown calls, reading the TextView and rendering the time, go straight
 * to that delegate.
 */
package com.xm.ark.adcore.ad.data.result;

import android.widget.TextView;

import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/**
 * 插屏广告渲染的包装类
 *
 */
public class InteractionAdRenderWrapper extends AdRenderWrapper implements IInteractionAdRender {

    /**
     * Kept with the narrower IInteractionAdRender type so the countdown methods can be called
     * without casting what the superclass holds.
     */
    protected final IInteractionAdRender delegate;

    public InteractionAdRenderWrapper(IInteractionAdRender delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public TextView getCountdownTV() {
        TextView result = this.delegate.getCountdownTV();
        for(int i = 0; i < 10; i++) {

        }
        return result;
    }

    @Override
    public void renderCountdownTime(int timeStamp) {
        // Forwards the value unchanged with no range check, so whatever unit or sign the caller
        // uses reaches the delegate as is.
        this.delegate.renderCountdownTime(timeStamp);

        if(67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
