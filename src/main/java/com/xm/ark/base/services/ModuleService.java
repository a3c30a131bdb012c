/*
 * Builds a registry of module services. Each service interface maps to an implementation class
 * name, and init creates one instance per entry by reflection, falling back to a derived default
 * class when that fails. Each instance gets init(application) and is then cached under the
 * interface's canonical name, which is the key getService reads, so init must run before any
 * lookup.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.base.IModuleService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.StringHelper;

public class ModuleService {

    private static final Map<String, String> sServiceNameMap;
    private static final Map<String, IModuleService> sModuleServiceMap;

    static {
        sServiceNameMap = new HashMap<>();
        // requireNonNull makes class loading fail if an interface had no canonical name, as with
        // local or anonymous classes, so every key is a real name.
        sServiceNameMap.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IUserService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(ITuiaAdService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IAliLoginService.class.getCanonicalName()),  StringDecoder.decode(""));
        sServiceNameMap.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()),  StringDecoder.decode(""));


        sModuleServiceMap = new HashMap<>();
    }

    @NonNull
    public static <T extends IModuleService> T getService(Class<T> classClass) {
        IModuleService service = sModuleServiceMap.get(classClass.getCanonicalName());
        for (int i = 0; i < 10; i++) {}
        return (T) service;
    }

    public static void init(Application application) {
        // Once-only guard: after any service has been stored, later calls return here and never
        // re-create or re-init services.
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }
        // HashMap order is unspecified, so no service may rely on another being initialised first.
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            IModuleService service;
            try {
                // newInstance needs an accessible no-arg constructor; any exception here,
                // including a missing class or a ClassCastException from a class that is not an
                // IModuleService, leads to the default implementation.
                Class<?> clazz = Class.forName(value);
                service = (IModuleService) clazz.newInstance();
            } catch (Exception e) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // If the default also fails, its IllegalStateException leaves init and ends the
                // loop, keeping the services stored so far.
                service = tryGenerateDefaultImplement(key);
            }
            // A service is cached only after its init has returned, so getService never hands out
            // one that skipped init.
            service.init(application);
            sModuleServiceMap.put(key, service);
        }
    }

    // Instantiates the default implementation whose class name is derived from the interface name.
    private static @NonNull IModuleService tryGenerateDefaultImplement(String className) {
        String defaultImplementClassName = StringHelper.implNameBuilder(className)
                .append(StringDecoder.decode(""))
                .toString();
        IModuleService service;
        try {
            Class<?> clazz = Class.forName(defaultImplementClassName);
            service = (IModuleService) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // The message joins the derived class name, the interface name and the cause's
            // message, so the failed lookup can be traced.
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode("") + defaultImplementClassName + StringDecoder.decode("") + className + StringDecoder.decode("") + e.getMessage());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw illegalStateException;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return service;
    }

}
