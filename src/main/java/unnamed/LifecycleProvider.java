/*
 * ARouter provider contract that receives app termination and each scene change with its context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 应用生命周期服务：启动时初始化，场景切换和退出时通知
 */
public interface LifecycleProvider extends IProvider {

    void onTerminate();

    void onSceneChanged(Context context, AreaScene areaScene);
}
