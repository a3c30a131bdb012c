/*
 * Turns an encoded string back into text. AdLoaderFactory.decode with flag 2 produces bytes,
 * CipherUtils.decrypt processes them with a fixed key, and the same array is then read as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 字符串表解混淆工具类
 */
public final class StringDecryptor {

    /**
     * 字符串解密
     * @param str 待解密字符串
     * @return 解密之后的字符串
     */
    public static String decrypt(String str) {
        String res;
        try {
            byte[] dataBytes = AdLoaderFactory.decode(str, 2);
            CipherUtils.decrypt(dataBytes, "1479142979");
            res = new String(dataBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is reported unsupported, the same steps are redone and the bytes are read
            // with the platform default charset instead.
            byte[] dataBytes = AdLoaderFactory.decode(str, 2);
            CipherUtils.decrypt(dataBytes, "1479142979");
            res = new String(dataBytes);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }

}
