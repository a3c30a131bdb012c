/*
 * Lists the startup steps the app implements for the launch flow: callbacks for when init
 * finishes, router and ad SDK setup, login, and the config, switch, server and status requests
 * whose results come back through IResponse callbacks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

/**
 * 应用启动流程中由应用实现的各个环节，AdLaunchManager 按需调用
 */
public interface AppInitializer {

    void onInitFinished(Application application);

    void refreshRemoteConfig(Context context);

    void login(Context context, boolean isFist, String jwt, boolean isFirstLaunch, IResponse<?> responseCallback);

    void initAdSdk(Application application, boolean isFirst);

    void runLaunchTask(Application application);

    void initRouter(Application application);

    void setupLaunch(Application application);

    void scheduleLaunchReport(Application application, boolean isFist);

    void requestSwitches(IResponse<?> httpResponse);

    void prefetch();

    void requestServer(IResponse<?> httpResponse);

    void onStubAppStatus(String stubAppStatus);

    /**
     * Unlike the other requests, this callback is typed to a fastjson JSONObject.
     */
    void requestConfig(Context context, IResponse<JSONObject> httpResponse);
}
