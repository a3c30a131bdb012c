// Stand-in for ARouter's IProvider: a service found by path or by its interface, created once and initialised.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
