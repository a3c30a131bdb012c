package unnamed;

import java.io.File;

/**
 * 各模块共用的静态方法，按用途分组
 */
public class AdLoaderFactory {

    // ---- 崩溃报告 ----

    /**
     * 报告文件读取处理完后删除，避免下次启动重复处理
     */
    public static void processReport(String filePath) {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
