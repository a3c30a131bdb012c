/*
 * Gives the user id stored in BucketConfig. Detects a first launch by comparing the app's
 * first-launch time with a timestamp taken once, when this class is initialised.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.BucketConfig;
import com.xm.ark.base.utils.device.AppUtils;

/**
 * 当前用户信息
 */
public class UserInfoHelper {

    private static final long loadedAt = System.currentTimeMillis();

    /**
     * 用户 id（产品未配置用户时为空）
     */
    public static String getId() {
        return BucketConfig.getInstance().getUserId();
    }

    /**
     * 是否首次启动：应用首次启动的时间（首次查询时记下）落在本进程内
     */
    public static boolean isFirstLaunch() {
        return AppUtils.getAppFirstLaunchTime(Utils.getApp()) >= loadedAt;
    }
}
