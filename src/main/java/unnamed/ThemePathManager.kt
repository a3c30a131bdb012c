/*
 * Builds path strings for files and folders under the app cache directory, the shared pictures
 * directory and the external storage root, and holds shared theme state. Each path builder joins a
 * base directory, File.separator, a decoded segment, the caller's name and a decoded suffix. The
 * create helpers make the parent folder before its path is returned; the file itself is never
 * created here. The object also keeps the current theme, a theme list and a formatter, all shared
 * process-wide.
 */
package unnamed

import android.os.Environment
import com.blankj.utilcode.util.PathUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callshow.StringDecoder
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.CopyOnWriteArrayList

object ThemePathManager {
    init {
        // Decoded values are not kept
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    private var themeDir = StringDecoder.decode("")
    private var wallpaperDir = StringDecoder.decode("")
    /**
     * getThemeList hands out this same instance, so callers change the shared list directly;
     * copy-on-write lets one caller iterate while another adds.
     */
    private val themeList = CopyOnWriteArrayList<ThemeData>()
    private var currentTheme: ThemeData? = null
    /**
     * With HALF_UP, a pattern keeping one decimal formats 1.25 as 1.3, where DecimalFormat's
     * default HALF_EVEN gives 1.2.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat(StringDecoder.decode("")).apply {
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * Returns the object itself, so Java callers can reach it through an instance getter.
     */
    val instance: ThemePathManager
        get() = this
    
    @JvmStatic
    fun getCallFilePath(fileName: String): String {
        // Unlike getCallFileDirPath, this does not create the folder, so the caller must make it
        // before writing.
        return FileHelper.getCacheDirPath() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("")
    }
    
    fun getCallFileDirPath(dirName: String): String {
        val dirFile = File(FileHelper.getCacheDirPath() + File.separator + StringDecoder.decode(""))
        // mkdirs also creates any missing parent folders; its result is ignored, so the path is
        // returned even if creation failed.
        dirFile.mkdirs()
        return dirFile.absolutePath + File.separator + dirName + StringDecoder.decode("")
    }
    
    @JvmStatic
    fun getDataDirPath(): String {
        // Goes through createDataDir so the data folder exists before the path is used.
        return createDataDir() + File.separator + StringDecoder.decode("")
    }
    
    @JvmStatic
    fun getSubFilePath(fileName: String): String {
        return createDataDir() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("")
    }
    
    @JvmStatic
    fun getBaseFilePath(fileName: String): String {
        return FileHelper.getCacheDirPath() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("")
    }
    
    @JvmStatic
    fun getCallDir(): String {
        return FileHelper.getCacheDirPath() + File.separator + StringDecoder.decode("")
    }
    
    fun createDataDir(): String {
        val dir = FileHelper.getCacheDirPath() + File.separator + StringDecoder.decode("")
        val dirFile = File(dir)
        dirFile.mkdirs()
        return dir
    }

    fun getPicturesFilePath(fileName: String): String {
        // The folder is placed under the shared pictures path from PathUtils rather than the cache
        // directory.
        val parentDir = File(PathUtils.getExternalPicturesPath() + File.separator + StringDecoder.decode(""))
        parentDir.mkdirs()
        return parentDir.absolutePath + File.separator + fileName + StringDecoder.decode("")
    }

    fun getThemeFilePath(fileName: String): String {
        return createThemeDir() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("")
    }

    fun createThemeDir(): String {
        // This is the same cache base that the other builders use; only the decoded segment that
        // follows differs.
        val dir = FileHelper.getCacheDirPath() + File.separator + StringDecoder.decode("")
        // 确保目录存在
        File(dir).let { dirFile ->
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
        }
        return dir
    }

    fun getExternalStoragePath(fileName: String): String {
        // mkdir creates only one level, so the root folder must exist before the subfolder below
        // can be made.
        val rootDir = Environment.getExternalStorageDirectory().toString() + File.separator + StringDecoder.decode("")
        val rootFile = File(rootDir)
        if (!rootFile.exists()) {
            rootFile.mkdir()
        }
        
        val subDir = rootDir + File.separator + StringDecoder.decode("")
        val subFile = File(subDir)
        if (!subFile.exists()) {
            subFile.mkdir()
        }
        
        return subDir + File.separator + fileName + StringDecoder.decode("")
    }

    fun getExternalStorageFilePath(fileName: String): String {
        val rootDir = Environment.getExternalStorageDirectory().toString() + File.separator + StringDecoder.decode("")
        val rootFile = File(rootDir)
        if (!rootFile.exists()) {
            rootFile.mkdir()
        }
        
        val subDir = rootDir + File.separator + StringDecoder.decode("")
        val subFile = File(subDir)
        if (!subFile.exists()) {
            subFile.mkdir()
        }
        
        return subDir + File.separator + fileName + StringDecoder.decode("")
    }

    fun saveThemeFile(fileName: String): String {
        // Unlike getThemeFilePath, no extra decoded segment comes between the theme folder and the
        // name.
        val filePath = createThemeDir() + File.separator + fileName + StringDecoder.decode("")
        // The path is stored under the wallpaperDir key, so a later save replaces the earlier one.
        CallModuleValueStore.saveFilePath(wallpaperDir, filePath)
        return filePath
    }
    
    /**
     * Passing null clears the current theme, and getCurrentTheme then returns null.
     */
    fun setCurrentTheme(themeData: ThemeData?) {
        currentTheme = themeData
    }

    fun getCurrentTheme(): ThemeData? {
        return currentTheme
    }

    fun getThemeDir(): String {
        return themeDir
    }

    fun getDecimalFormat(): DecimalFormat {
        return decimalFormat
    }

    fun getThemeList(): CopyOnWriteArrayList<ThemeData> {
        return themeList
    }
}
