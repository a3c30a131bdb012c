package unnamed;

import com.sdk.engine.UUIDType;

public interface UuidCallback {
    /**
     * @param uuidType 类型
     * @param uuid     唯一标识
     */
    void onResult(@UUIDType int uuidType, String uuid);
}
