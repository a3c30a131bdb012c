/*
 * Persists one on/off flag in a named shared-preferences file, using the application obtained from
 * the scene ad service. isEnabled reports true until setEnabled has stored a value.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class BooleanPrefStore {
    private final SharePrefenceUtils prefs = new SharePrefenceUtils(
            ModuleService.getService(IModuleSceneAdService.class).getApplication(),
            StringDecoder.decode("")
    );

    public boolean isEnabled() {
        return prefs.getBoolean(
                StringDecoder.decode(""),
                true
        );
    }

    public void setEnabled(boolean value) {
        prefs.putBoolean(
                StringDecoder.decode(""),
                value
        );
    }
}
