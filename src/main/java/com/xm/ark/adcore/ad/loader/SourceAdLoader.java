/*
 * Base loader for a single ad source. The constructor takes the source type from the given source
 * and the platform from the position config item, and stores an EmptyAdSource when no source is
 * given. getAdSourceType reports ERROR and loadAfterInit throws unless overridden.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.EmptyAdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 包含了具体广告平台的广告加载
 */
public class SourceAdLoader extends AdLoader {

    /**
     * 广告源类型
     */
    protected String sourceType;
    /**
     * 点位的平台
     */
    protected String adPlatform;
    /**
     * 广告源，为空时使用空广告源
     */
    protected AdSource adSource;

    protected SourceAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener assist, AdWorkerParams params,String sceneAdId) {
        super(context, adSource, positionConfigItem, assist, params,sceneAdId);
        // Read before the substitution below, so a null source gives an empty type rather than one
        // from EmptyAdSource.
        this.sourceType = adSource != null ? adSource.getSourceType() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        // Keeps adSource non-null for getSource; the superclass still received the original,
        // possibly null, source.
        this.adSource = adSource == null ? new EmptyAdSource() : adSource;
    }



    @Override
    protected void doShow(Activity activity) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.ERROR;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }


    protected void loadAfterInit() {
        // Fails at call time in any subclass that does not override it.
        throw new AbstractMethodError();
    }


    /**
     * 广告源
     *
     * @return 广告源
     */
    @Override
    public AdSource getSource() {
        AdSource adSource = this.adSource;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSource;
    }



}
