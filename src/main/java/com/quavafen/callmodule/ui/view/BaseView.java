/*
 * Gives subclasses a FrameLayout that fills itself from their own layout. All three constructors
 * end in the three-argument one, which inflates getLayoutId() into this view and then calls
 * init(). Both run inside the superclass constructor, before the subclass's field initializers, so
 * neither may rely on those fields.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 自带布局的 View：构造时加载 getLayoutId() 的布局，再调用 init() 找控件
 */
public abstract class BaseView extends FrameLayout {

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();
}
