/*
 * Looks up an IBinder once, when the class loads, by calling a static method that takes one String
 * through reflection. Any failure, or a result that is not an IBinder, leaves binder null, so
 * callers must check for null.
 */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

public class ServiceBinderHolder {

    public static final ServiceBinderHolder INSTANCE = new ServiceBinderHolder();

    public static final IBinder binder;
    static {
        Object result = null;
        try {
            Class cls = Class.forName(StringDecryptor.decrypt(""));
            Method method = cls.getMethod(StringDecryptor.decrypt(""), String.class);
            result = method.invoke(null, StringDecryptor.decrypt(""));
        } catch (Throwable t) {

        }
        binder = result instanceof IBinder ? (IBinder)result : null;
    }
}
