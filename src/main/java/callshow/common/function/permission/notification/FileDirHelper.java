package callshow.common.function.permission.notification;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储中的公共目录（权限配置文件可放在这里替换 assets 中的那份）
 */
public class FileDirHelper {

    public static File getDirectory() {
        return Environment.getExternalStorageDirectory();
    }
}
