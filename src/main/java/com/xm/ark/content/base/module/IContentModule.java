/*
 * Defines the lifecycle every content module shares: init with the application and ContentParams,
 * an internal code and name, and access to an application context. BaseDefaultModule adds the code
 * and name that each fallback DefaultModule in this package inherits, and builds on
 * BaseContentModule for the rest.
 */
package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentParams;

/**
 * desc      : 各家内容模块接口
 */
public interface IContentModule {

    /**
     * 初始化操作
     */
    void init(Application application, ContentParams params);


    /**
     * 渠道号对应的内部编号
     */
    int getCode();


    /**
     * 渠道号对应的名称
     */
    String codeName();

    Context getApplicationContent();


    class BaseDefaultModule extends BaseContentModule {

        @Override
        public int getCode() {
            // Every fallback module reports Integer.MAX_VALUE as its code, because no
            // DefaultModule here overrides getCode.
            int code = Integer.MAX_VALUE;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return code;
        }

        @Override
        public String codeName() {
            // The name comes from StringDecoder and is the same for each subclass, since none of
            // them overrides codeName.
            String name = StringDecoder.decode("");
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return name;
        }
    }

}
