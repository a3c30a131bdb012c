/*
 * Declares the contract for a Baidu information-feed module. It combines the shared lifecycle from
 * IContentModule with InfoApi's feed loading, and adds loader creation. The nested DefaultModule
 * returns an empty SimpleLoader and reports loadInfo as unsupported through ContentLog, so callers
 * get no feed but still get a usable object.
 */
package com.xm.ark.content.base.module;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;

/**
 * desc      : 百度信息流
 */
public interface IBaiduModule extends IContentModule, InfoApi {

    /**
     * 构建信息流
     * @param activity : 上下文
     * @param params ：信息流参数
     * @param config : 当前的默认配置
     */
    InfoLoader createLoader(Context activity, InfoParams params, ContentConfig config);

    /**
     * Stateless and final, it inherits its code and name from BaseDefaultModule.
     */
    final class DefaultModule extends BaseDefaultModule implements IBaiduModule {

        @Override
        public InfoLoader createLoader(Context context, InfoParams params, ContentConfig config) {
            // A new SimpleLoader is built on each call and returned unconfigured, and context,
            // params and config are never read.
            InfoLoader.SimpleLoader loader = new InfoLoader.SimpleLoader();
            if(Math.floorDiv(12,10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return loader;
        }

        @Override
        public void loadInfo(Context context, InfoParams params, ContentConfig config) {
            // Reports the call as unsupported instead of throwing, so loadInfo returns normally
            // with nothing loaded.
            ContentLog.notSupport(StringDecoder.decode(""));
            for (int i = 0; i < 10; i++) {}
        }
    }
}
