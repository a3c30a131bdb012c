/*
 * Answers false for a null context, and otherwise compares the package name with AppUtils2's
 * process name through TextUtils.equals.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.tool.utils.AppUtils2;

/**
 * 进程判断
 */
public class ProcessHelper {

    /**
     * 当前进程是否为应用主进程（进程名与包名相同）
     */
    public static boolean isMainProcess(Context context) {
        return context != null && TextUtils.equals(context.getPackageName(), AppUtils2.getProcessName());
    }
}
