/*
 * Resolves a cache directory on external storage and deletes files or whole directory trees;
 * getCacheDirPath reuses and repairs the static cacheDir, and deleteRecursively removes children
 * before their directory.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import com.quavafen.callshow.StringDecoder;

import java.io.File;

public class FileHelper {
    private static final String cacheDirName = StringDecoder.decode("");
    public static File cacheDir = null;

    static {
        StringDecoder.decode("");
    }

    public FileHelper() {
    }

    /**
     * 获取默认缓存绝对路径
     */
    public static String getCacheDirPath() {
        // A non-null cacheDir, which callers may set directly, is created on disk first if it is
        // missing.
        if (cacheDir != null) {
            if (!cacheDir.isDirectory() || !cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }

        // If no directory was set or mkdirs failed, fall back to cacheDirName under the external
        // storage root and keep that in the static field for later calls.
        if (cacheDir == null || !cacheDir.exists()) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), cacheDirName);
            if (!cacheDir.isDirectory() || !cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        String my = cacheDir.getAbsolutePath();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return my;
    }

    /**
     * 根据文件路径，删除文件/文件夹
     */
    public static boolean deleteRecursively(String path) {
        File pathFile = new File(path);
        boolean delete = false;
        if (pathFile.exists()) {
            if (pathFile.isDirectory()) {
                File[] files = pathFile.listFiles();
                for (File file : files) {
                    path = file.getAbsolutePath();
                    //文件路径
                    delete = deleteRecursively(path);
                    // Stops at the first child that can't be deleted, leaving delete false so the
                    // parent directory is kept.
                    if (!delete) break;

                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                // An empty directory has no child result, so files.length == 0 lets it be deleted;
                // a folder whose second file fails returns false.
                return (delete || files.length == 0) && pathFile.delete();
            } else {
                boolean b = pathFile.delete();
                for (int i = 0; i < 10; i++) {

                }
                return b;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // A path that doesn't exist counts as not deleted.
        return false;
    }
}
