/*
 * ARouter provider through which another module initializes WebView using a Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleInitializer extends IProvider {
    void initWebView(Context context);
}
