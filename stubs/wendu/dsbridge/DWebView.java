/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge), which Maven Central does not serve. Written from the project's
 * calls: a WebView that runs script from any thread, and lets the page call the @JavascriptInterface methods of
 * objects added under a namespace, through window._dsbridge.call("namespace.method", '{"data":…,"_dscbstub":"cb"}').
 * A method taking (Object) answers at once; one taking (Object, CompletionHandler) answers later by calling the
 * page's function named in "_dscbstub".
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** Lets the page call the object's @JavascriptInterface methods as "namespace.method" ("method" for null). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argJson) {
            JSONObject result = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argJson == null ? "{}" : argJson);
                Object data = args.opt("data");
                final String callback = args.optString("_dscbstub", null);
                result.put("code", -1);
                if (target == null) {
                    return result.toString();
                }
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    method.setAccessible(true);
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class && callback != null) {
                        CompletionHandler<Object> handler = value -> evaluateJavascript(callback + "("
                                + JSONObject.quote(String.valueOf(value)) + ");delete window." + callback);
                        method.invoke(target, data, handler);
                        result.put("code", 0);
                    } else if (types.length == 1) {
                        result.put("code", 0).put("data", method.invoke(target, data));
                    } else {
                        continue;
                    }
                    break;
                }
            } catch (JSONException | ReflectiveOperationException | RuntimeException e) {
                try {
                    result.put("code", -1);
                } catch (JSONException ignored) {
                }
            }
            return result.toString();
        }
    }
}
