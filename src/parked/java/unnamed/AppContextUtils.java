/*
 * Reads values through PlatformHelper. getAppChannel queries the string stored under the helper's
 * channel key on the application context. hasPermission gets the current Application through
 * reflection on ActivityThread and then calls the helper's checkPermission.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class AppContextUtils {

    private static Method currentApplicationMethod;

    public static String getAppChannel(Context context) {
        PlatformHelper helper = PlatformHelper.getInstance();
        return helper.queryString(context.getApplicationContext(), helper.channelKey);
    }

    public static final boolean hasPermission(){
        Context context = null;
        try{
            // The reflected Method is cached in a static field after the first successful lookup.
            // Any reflection failure leaves context null, so the method returns false.
            if(currentApplicationMethod == null){
                //通过反射获取ActivityThread.currentApplication()
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context)currentApplicationMethod.invoke(null);
        }catch(Exception e){
            e.toString();
        }
        if(context == null){
            return false;
        }else{
            return PlatformHelper.getInstance().checkPermission(context, false);
        }
    }
}
