/*
 * Declares a novel-content module contract with its own app-log flag. Its DefaultModule reports
 * loadNovel as unsupported via ContentLog and always disables app logging.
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
 * desc      : 穿山甲小说
 */
public interface ICsjNovelModule extends IContentModule , NovelApi {

    /**
     * This flag is separate from ICsjModule.appLogEnable, but a class implementing both interfaces
     * would satisfy the two with one method.
     */
    boolean appLogEnable();

    final class DefaultModule extends BaseDefaultModule implements ICsjNovelModule {

        @Override
        public void loadNovel(Activity activity, NovelParams params, ContentConfig config) {
            // Logs and returns without using the activity, so no screen is opened.
            ContentLog.notSupport(StringDecoder.decode(""));
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public boolean appLogEnable() {
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
    }

}
