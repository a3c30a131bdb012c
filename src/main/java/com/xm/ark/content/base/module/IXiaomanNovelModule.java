/*
 * Declares a novel module built on NovelApi with no members of its own. Its DefaultModule reports
 * loadNovel as unsupported via ContentLog and returns without opening anything.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;

/**
 * desc      : 小说模块
 */
public interface IXiaomanNovelModule extends IContentModule, NovelApi {

    final class DefaultModule extends BaseDefaultModule implements IXiaomanNovelModule {
        @Override
        public void loadNovel(Activity activity, NovelParams params, ContentConfig config) {
            // Unlike ICsjNovelModule, this contract has no app-log flag, so loadNovel is the only
            // method the fallback must supply.
            ContentLog.notSupport(StringDecoder.decode(""));
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
