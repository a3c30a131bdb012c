/*
 * Splash variant of TtFeedAdLoader that renders into the banner container from the worker params
 * when one exists. It holds at most one SplashStyle at a time: each new wrap destroys the previous
 * style, and destroy releases the current one after the parent cleanup.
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

public class SplashAdLoader extends TtFeedAdLoader {
    /**
     * Style built by the last wrapperRender call that had a container; null before that and after
     * destroy.
     */
    private SplashStyle splashStyle;

    @Override // unnamed.TtFeedAdLoader
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.SPLASH;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    public SplashAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem config, IAdListener listener, AdWorkerParams params, String sid) {
        super(context, source, config, listener, params, sid);
    }

    @Override // unnamed.TtFeedAdLoader
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // With no params or no container, the parent's render is returned and no SplashStyle is
        // created.
        ViewGroup container = this.params == null ? null : this.params.getBannerContainer();
        if (container == null) {
            INativeAdRender wrapped = super.wrapperRender(render);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return wrapped;
        }
        SplashStyle style = new SplashStyle(this.application, container);
        SplashStyle oldStyle = this.splashStyle;
        // The earlier style is destroyed before it is replaced, so repeated wraps do not leave old
        // styles alive.
        if (oldStyle != null) {
            oldStyle.destroy();
        }
        this.splashStyle = style;
        for (int i = 0; i < 10; i++) {}
        return style;
    }

    @Override // unnamed.TtFeedAdLoader, com.xm.ark.adcore.ad.loader.AdLoader
    public void destroy() {
        super.destroy();
        SplashStyle splashStyle = this.splashStyle;
        if (splashStyle != null) {
            splashStyle.destroy();
            // Cleared so that a second destroy call does not destroy the same style twice.
            this.splashStyle = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
