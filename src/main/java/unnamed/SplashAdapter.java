/*
 * Renders a splash ad as a native ad. When the worker params supply a banner container, the render
 * is replaced by a SplashStyle drawn into that container. Otherwise the base class's wrapping is
 * used. The adapter owns the current SplashStyle and destroys it on replacement or in destroy().
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class SplashAdapter extends BaseNativeAdWorker {
    /**
     * The SplashStyle most recently made by wrapperRender, or null. It is held only so that it can
     * be destroyed later.
     */
    private SplashStyle splashStyle;

    public SplashAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkSupplier) {
        super(context, adSource, positionConfigItem, adListener, params, sdkSupplier);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The field is cleared after destroying, so a second destroy() call does not destroy the
        // same style twice.
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.SPLASH;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // A null params value is treated the same as a missing container, and both fall back to
        // the base wrapping.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            INativeAdRender wrapped = super.wrapperRender(render);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return wrapped;
        }
        final SplashStyle newSplashStyle = new SplashStyle(application, container);
        // An earlier style is destroyed before the new one replaces it, so each adapter keeps at
        // most one live SplashStyle.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = newSplashStyle;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return newSplashStyle;
    }

}
