/*
 * Keeps one instance per content-module interface, keyed by the interface's canonical name. The
 * static block fills this registry when the class loads. For each interface it creates an
 * implementation class by name, tries a second derived name if that fails, and skips the interface
 * if neither class can be created. get looks up an instance by interface class, and init passes
 * the application and ContentParams to every registered module.
 */
package com.xm.ark.content.base.module;

import android.app.Application;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.content.base.ContentParams;

import java.util.Hashtable;
import java.util.Map;

/**
 * desc      : 各家内容模块管理类
 */
public final class Module {

    /**
     * A Hashtable synchronizes each lookup and rejects null keys and values, and registerModule
     * only ever puts non-null modules.
     */
    private static final Map<String, IContentModule> modules = new Hashtable<String, IContentModule>();

    static{

        // Each interface has its own key, so registration order does not affect lookups, and a
        // failed entry just leaves its key absent.
        registerModule(IContentBaseModule.class.getCanonicalName(),StringDecoder.decode(""));

        registerModule(IXiaomanNovelModule.class.getCanonicalName(),StringDecoder.decode(""));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(""));

        registerModule(IBaiduModule.class.getCanonicalName(),StringDecoder.decode(""));

        registerModule(ICsjModule.class.getCanonicalName(),StringDecoder.decode(""));
        registerModule(ICsjNovelModule.class.getCanonicalName(),StringDecoder.decode(""));

        registerModule(IKsModule.class.getCanonicalName(),StringDecoder.decode(""));

        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(""));

    }

    @SuppressWarnings("unchecked")
    public static <T extends IContentModule>T get(Class<T> clazz){
        // Returns null if clazz was never registered. The cast is unchecked, so an object that is
        // not a T would only fail where the caller uses it as T.
        T module = (T) modules.get(clazz.getCanonicalName());

        for (int i = 0; i < 10; i++) {}

        return module;
    }

    public static void init(Application application, ContentParams params){
        // Hashtable entry order is not defined, so no module may rely on another having been
        // initialised first.
        for (Map.Entry<String,IContentModule> module : modules.entrySet()) {
            IContentModule value = module.getValue();
            if(value != null){
                value.init(application, params);
            }
        }
    }


    private static void registerModule(String className,String cls){
        IContentModule module = null;
        try {
            // The first attempt is the named implementation class, created through its no-argument
            // constructor and cast to IContentModule.
            Class<?> klass = Class.forName(cls);
            module = (IContentModule) klass.newInstance();
        }catch (Exception e){
            // implementation not available: try a class name derived from the interface name
            try {
                // The second attempt uses the interface's canonical name plus a decoded suffix.
                Class<?> klass = Class.forName(className + StringDecoder.decode(""));
                module = (IContentModule) klass.newInstance();
            }catch (Exception e1){
                // When both attempts fail the module stays null and is not stored, so get returns
                // null for that interface.
                module = null;
            }
        }
        if(module != null){
            modules.put(className,module);
        }
        if(Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

}
