/*
 * Supplies the content SDK's base module identity: a fixed integer code and a name string, both
 * given through the overrides required by BaseContentModule and IContentBaseModule.
 */
package com.xm.ark.content.base;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IContentBaseModule;

/**
 * <p>
 * 业务SDK 基准 初始化模块
 * </p>
 */
public final class ContentBaseModule extends BaseContentModule implements IContentBaseModule {

    @Override
    public int getCode() {
        // The code is the constant 222, whatever the state or input.
        int i = 222;
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return i;
    }

    @Override
    public String codeName() {
        // The name comes from StringDecoder.decode at each call and is returned unchanged.
        String menu_cn =  StringDecoder.decode("");
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }

        return menu_cn;
    }
}
