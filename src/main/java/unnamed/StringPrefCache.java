/*
 * Reads and writes one string under a fixed key in a preferences file whose name comes from a
 * decoded string.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class StringPrefCache {
    /**
     * Built at construction from the application held by the scene-ad module service, so that
     * service must be registered before this class is created.
     */
    private final SharePrefenceUtils prefs = new SharePrefenceUtils(ModuleService.getService(IModuleSceneAdService.class).getApplication(), StringDecoder.decode(""));

    public String getCachedString() {
        String cachedValue = this.prefs.getString(StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cachedValue;
    }

    public void setCachedString(String value) {
        this.prefs.putString(StringDecoder.decode(""), value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
