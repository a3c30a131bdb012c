// Stand-in for ARouter (com.alibaba:arouter-api). The served one reads its route tables from dex files; this one
// finds the @Route classes in the class path's directories at init, creates providers and fragments, starts
// activities with the extras, and runs the X$$ARouter$$Autowired injectors. A path that no class declares is lost.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final byte[] ROUTE_MARK =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
    private static Map<String, Class<?>> routes;
    private static ARouter instance;

    private final Application app;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter(Application app) {
        this.app = app;
    }

    /** Scans the class path once; a new Application (a new run of the app in this JVM) gets new providers. */
    public static synchronized void init(Application application) {
        if (instance != null && instance.app == application) {
            return;
        }
        if (routes == null) {
            Map<String, Class<?>> found = new HashMap<>();
            ClassLoader loader = ARouter.class.getClassLoader();
            try {
                Set<String> seen = new HashSet<>();
                Enumeration<URL> roots = loader.getResources("");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol()) && seen.add(root.getPath())) {
                        scan(new File(root.toURI()), "", loader, found);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("ARouter: can't read the class path", e);
            }
            routes = found;
        }
        instance = new ARouter(application);
    }

    public static ARouter getInstance() {
        if (instance == null) {
            // Without init this stub throws IllegalStateException; ARouter throws its own
            // InitException with the same message.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    private static void scan(File dir, String pkg, ClassLoader loader, Map<String, Class<?>> routes) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scan(file, pkg + name + ".", loader, routes);
            } else if (name.endsWith(".class") && !name.equals("R.class") && !name.startsWith("R$")
                    && contains(Files.readAllBytes(file.toPath()), ROUTE_MARK)) {
                Class<?> cls;
                try {
                    cls = Class.forName(pkg + name.substring(0, name.length() - 6), false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue; // a directory below a class path root, not a package
                }
                Route route = cls.getAnnotation(Route.class);
                if (route != null && !routes.containsKey(route.path())) {
                    routes.put(route.path(), cls);
                }
            }
        }
    }

    private static boolean contains(byte[] data, byte[] mark) {
        outer:
        for (int i = 0; i + mark.length <= data.length; i++) {
            for (int j = 0; j < mark.length; j++) {
                if (data[i + j] != mark[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Any path is accepted here, empty or null included; ARouter's build rejects an empty path
     * with a HandlerException.
     */
    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    public Postcard build(Uri uri) {
        Postcard postcard = new Postcard(uri.getPath(), uri);
        // Every query parameter goes into the extras as a string at build time here; ARouter
        // copies only the parameters that the route declares, typed as declared, when it completes
        // the postcard during navigation.
        for (String key : uri.getQueryParameterNames()) {
            postcard.getExtras().putString(key, uri.getQueryParameter(key));
        }
        return postcard;
    }

    /** Runs the injector that the tree holds for the target's class, if any. */
    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // no @Autowired field in this class
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The provider whose class implements the service, or null. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> cls : routes.values()) {
            if (service.isAssignableFrom(cls) && IProvider.class.isAssignableFrom(cls)) {
                return (T) provider(cls);
            }
        }
        return null;
    }

    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        Context ctx = context == null ? app : context;
        Class<?> cls = routes.get(postcard.getPath());
        if (cls == null) {
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        Object result = null;
        try {
            if (IProvider.class.isAssignableFrom(cls)) {
                result = provider(cls);
            } else if (androidx.fragment.app.Fragment.class.isAssignableFrom(cls)) {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) cls.getDeclaredConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                result = fragment;
            } else if (Activity.class.isAssignableFrom(cls)) {
                Intent intent = new Intent(ctx, cls).putExtras(postcard.getExtras());
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                ctx.startActivity(intent);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // This stub calls onArrival for providers and fragments too; ARouter calls it only after
        // starting an activity.
        if (callback != null) {
            callback.onArrival(postcard);
        }
        return result;
    }

    private synchronized IProvider provider(Class<?> cls) {
        IProvider provider = providers.get(cls);
        if (provider == null) {
            try {
                provider = (IProvider) cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            providers.put(cls, provider);
            provider.init(app);
        }
        return provider;
    }
}
