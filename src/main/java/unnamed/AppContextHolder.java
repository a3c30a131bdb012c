package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.mmkv.MMKV;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Small helpers of the SDK's background parts.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    /**
     * A handler on a new background thread of that name.
     */
    public static Handler createHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    /**
     * The key-value store of that name.
     */
    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }

    public static int dp2px(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Takes the view out of its parent, if it has one.
     */
    public static void detachFromParent(android.view.View view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isDebug() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        return service != null && service.isDebug();
    }

    /**
     * Marks a step in the SDK log.
     */
    public static void logStep() {
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
        }
    }

    /**
     * Pending cache records, one for each event name of the object with its attributes.
     */
    public static List<Stat> toStateList(JSONObject events) {
        List<Stat> stats = new ArrayList<>();
        if (events == null) {
            return stats;
        }
        for (Iterator<String> keys = events.keys(); keys.hasNext(); ) {
            String name = keys.next();
            Stat stat = new Stat();
            stat.sessionId = SceneUtil.newSessionId();
            stat.eventName = name;
            stat.content = String.valueOf(events.opt(name));
            stat.statCacheTime = TimeCompat.currentTimeMillis();
            stats.add(stat);
        }
        return stats;
    }

    /** Whether the permission dialogs may move on by themselves (auto jump, back key held); no setting in the build turns it on. */
    public static boolean isAppReady() {
        return false;
    }
}
