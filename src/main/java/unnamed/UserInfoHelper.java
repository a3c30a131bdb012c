package unnamed;

import com.obraren.tool.bucket.BucketConfig;

/**
 * 当前用户信息
 */
public class UserInfoHelper {

    /**
     * 用户 id（产品未配置用户时为空）
     */
    public static String getId() {
        return BucketConfig.getInstance().getUserId();
    }
}
