/*
 * Maps the current network type reported by utilcode's NetworkUtils to a string key. The enum
 * ordinal selects one of seven decoded keys, for ordinals 0, 1 and 3 through 7. Ordinal 2 and any
 * higher ordinal fall through to a default key. The Context parameter is not read.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.callshow.StringDecoder;

/**
 * 网络类型帮助类
 */
public class NetworkTypeHelper {

    // 按网络类型枚举序号返回对应的标识
    public static String getNetworkTypeKey(Context context) {
        String networkTypeKey;
        // Switching on the ordinal ties each key to the declaration order of NetworkUtils'
        // NetworkType enum; if that library reorders or inserts constants, the returned keys shift
        // with it.
        switch (NetworkUtils.getNetworkType().ordinal()) {
            case 0:
                networkTypeKey = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return networkTypeKey;
            case 1:
                networkTypeKey = StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return networkTypeKey;
            case 3:
                networkTypeKey = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return networkTypeKey;
            case 4:
                networkTypeKey = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return networkTypeKey;
            case 5:
                networkTypeKey = StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {

                }
                return networkTypeKey;
            case 6:
                networkTypeKey = StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return networkTypeKey;
            case 7:
                networkTypeKey = StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return networkTypeKey;
            // Ordinal 2 has no case of its own and lands here together with any ordinal above 7.
            default:
                break;
        }
        // Default key returned for every type not matched above.
        networkTypeKey = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return networkTypeKey;
    }
}
