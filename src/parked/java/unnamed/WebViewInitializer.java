/*
 * Registered under an ARouter route as a ModuleInitializer whose init does nothing, so WebViewSdk
 * is set up only when initWebView is called with a context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.web.WebViewSdk;

@Route(path = "/toolwebview/provider/webviewService")
public class WebViewInitializer implements ModuleInitializer {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initWebView(Context context) {
        WebViewSdk.init(context);
    }
}
