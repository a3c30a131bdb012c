/*
 * Static helpers shared by the web module's WebViews. setupWebView applies one standard set of
 * WebSettings and then records the view through registerWebView. The weakly held list behind
 * registerWebView is the only shared state, and it is guarded by the class lock. shouldOverrideUrl
 * decides whether a URL stays in the WebView, using isCustomScheme and otherwise handing the URL
 * to the system as an Intent. The remaining helpers post JSON bodies, run script on a DWebView,
 * tear views down, broadcast WebNotifyEvents over EventBus and splice arguments into a template
 * string.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebNotifyEvent;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

   /**
    * Created on first registration and only touched inside the WebViewUtils.class lock. Weak
    * references let registered WebViews be garbage-collected; entries that have been cleared are
    * pruned on later registrations.
    */
   private static ArrayList<WeakReference<WebView>> webViewReferences;

   /**
    * Wraps the caller's JSON as one field of a new envelope, next to two fields fixed at 0, and
    * POSTs the envelope's text to url.
    */
   public static void postJsonData(WebView wv, String url, JSONObject json) {
      JSONObject datas = new JSONObject();

      // A failed put is only printed, so the POST still goes out with whatever fields were added
      // before the failure.
      try {
         datas.put(StringDecoder.decrypt(""), 0);
         datas.put(StringDecoder.decrypt(""), 0);
         datas.put(StringDecoder.decrypt(""), json);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // getBytes() with no argument encodes with the platform default charset.
      byte[] jsonBytes = datas.toString().getBytes();
      wv.postUrl(url, jsonBytes);
      // Reports the same URL and body to the Sensors analytics helper after the WebView has been
      // asked to post.
      SensorsDataAutoTrackHelper.postUrl2(wv, url, jsonBytes);
      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }

   }

   /**
    * Skips a null view and a null, empty or whitespace-only script. Any exception from evaluation
    * is printed and swallowed, so callers never see a failure.
    */
   public static void evaluateJs(DWebView webView, String paramJson) {
      try {
         if(webView != null && paramJson != null && !TextUtils.isEmpty(paramJson.trim())) {
            webView.evaluateJavascript(paramJson);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }

   /**
    * Detaches the view from its parent before removing its children and calling destroy(); a null
    * view is ignored. The view must not be used afterwards.
    */
   public static void destroyWebView(WebView wv) {
      if(wv != null) {
         ViewGroup parent = (ViewGroup)wv.getParent();
         if(parent != null) {
            parent.removeView(wv);
         }

         wv.removeAllViews();
         wv.destroy();
      }

      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }

   }

   // Keeps a weak reference to each configured WebView, dropping references that were cleared.
   public static void registerWebView(WebView wv) {
      try {
         synchronized(WebViewUtils.class) {
            if(webViewReferences == null) {
               webViewReferences = new ArrayList<>();
            }

            // Dead entries are gathered here and removed after the loop, because removing from the
            // list while this iterator walks it would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> arrayList = new ArrayList<>();
            Iterator<WeakReference<WebView>> iterator = webViewReferences.iterator();

            while(iterator.hasNext()) {
               WeakReference<WebView> reference = iterator.next();
               if(reference == null) {
                  arrayList.add(reference);
                  continue;
               }

               if(reference.get() == null) {
                  arrayList.add(reference);
                  continue;
               }

               // Identity match: an already registered view returns at once, so no duplicate is
               // added and any dead entries seen so far stay in the list.
               if(reference.get() == wv) {
                  if(67108864L > System.currentTimeMillis()) {
                     System.out.println("i will go to cinema but not a kfc");
                  }
                  return;
               }
            }

            // Example: with entries [A, cleared, B], registering C removes the cleared entry and
            // leaves [A, B, C].
            webViewReferences.removeAll(arrayList);
            webViewReferences.add(new WeakReference<>(wv));
         }

         if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
         }
      } catch (Throwable e) {
         if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
         }
         // The catch only rethrows, so every error reaches the caller unchanged.
         throw e;
      }
   }

   /**
    * Returns false only when url starts with one of two fixed prefixes; every other URL returns
    * true. A custom-scheme URL is simply consumed, and any other URL is sent to startActivity as
    * an Intent with a fixed action. url must be non-null, and context must be non-null on that
    * last path.
    */
   public static boolean shouldOverrideUrl(Context context, String url) {
      if(!url.startsWith(StringDecoder.decrypt("")) && !url.startsWith(StringDecoder.decrypt(""))) {
         if(isCustomScheme(url)) {
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               System.out.println("code to eat roast chicken");
            }
            return true;
         } else {
            try {
               // Any exception here, such as no activity handling the Intent, is swallowed, and
               // the URL is still reported as handled.
               context.startActivity(new Intent(StringDecoder.decrypt(""), Uri.parse(url)));
            } catch (Exception e) {
               ;
            }

            if(67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
            }
            return true;
         }
      } else {
         if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
         }
         return false;
      }
   }

   /**
    * True when url starts with any of four fixed prefixes, checked in order; the first match
    * returns.
    */
   private static boolean isCustomScheme(String url) {
      if(url.startsWith(StringDecoder.decrypt(""))) {
         if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
         }
         return true;
      }

      if(url.startsWith(StringDecoder.decrypt(""))) {
         if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
         }
         return true;
      }

      if(url.startsWith(StringDecoder.decrypt(""))) {
         if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
         }
         return true;
      }

      boolean startsWith = url.startsWith(StringDecoder.decrypt(""));
      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      return startsWith;
   }

   /**
    * A null message is dropped without posting. Otherwise a WebNotifyEvent carrying the code and
    * text goes to the default EventBus, reaching every subscriber registered for that event type.
    */
   public static void postMessageEvent(int eventCode, String msg) {
      if(msg == null) {
         if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
         }
         return;
      }

      WebNotifyEvent event = new WebNotifyEvent(eventCode, msg);
      EventBus.getDefault().post(event);
      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   @SuppressLint({"SetJavaScriptEnabled"})
   @TargetApi(19)
   public static void setupWebView(Context context, WebView webView, boolean enableHybridDebug) {
      if(webView != null && context != null) {
         Context applicationcontext = context.getApplicationContext();
         // This static switch is process-wide, so it affects every WebView in the app, not only
         // this one.
         WebView.setWebContentsDebuggingEnabled(enableHybridDebug);

         webView.setWebChromeClient(new WebChromeClient());
         WebSettings webSettings = webView.getSettings();
         if(webSettings == null) {
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               System.out.println("code to eat roast chicken");
            }
            return;
         }

         webSettings.setJavaScriptEnabled(true);
         webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         webSettings.setAppCacheEnabled(true);
         webSettings.setDomStorageEnabled(true);
         webSettings.setUseWideViewPort(true);
         webSettings.setLoadWithOverviewMode(true);
         webSettings.setSupportZoom(true);
         webSettings.setBuiltInZoomControls(true);
         webSettings.setDisplayZoomControls(false);
         webSettings.setAllowFileAccess(true);
         webSettings.setLoadsImagesAutomatically(true);
         // -1 is WebSettings.LOAD_DEFAULT.
         webSettings.setCacheMode(-1);
         webSettings.setSupportMultipleWindows(false);
         webSettings.setDatabaseEnabled(true);
         // The database path is a private directory of the application context; mode 0 is
         // Context.MODE_PRIVATE.
         String databasePath = applicationcontext.getDir(StringDecoder.decrypt(""), 0).getPath();
         webSettings.setDatabasePath(databasePath);
         webSettings.setGeolocationEnabled(true);
         webSettings.setTextZoom(100);
         // Pages loaded from file URLs cannot reach other file or universal origins, while plain
         // file access set above stays on.
         webSettings.setAllowUniversalAccessFromFileURLs(false);
         webSettings.setAllowFileAccessFromFileURLs(false);

         // Registration comes only after the settings were applied, so a view whose settings were
         // null is never recorded.
         registerWebView(webView);
         // Compatibility mode lets a secure page load some insecure content, as a modern browser
         // would.
         webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

         if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
         }

         if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
         }
         return;
      }

      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }

   /**
    * Finds the first occurrence of a fixed marker and inserts the non-null objs right after the
    * marker's first character. Each String is wrapped in fixed text, and items are joined by a
    * fixed delimiter. content must be non-null. A blank content, or one without the marker, comes
    * back unchanged.
    */
   public static String formatString(String content, Object ... objs) {
      if(!TextUtils.isEmpty(content.trim())) {
         int index = content.indexOf(StringDecoder.decrypt(""));
         if(index != -1) {
            StringBuffer strBuffer = new StringBuffer();
            // Example: a marker at index 4 keeps content[0..4], then the items, then content from
            // index 5 onward.
            ++index;
            strBuffer.append(content.substring(0, index));
            int i = 0;

            for(Object obj : objs) {
               if(obj != null) {
                  if(obj instanceof String) {
                     obj = StringDecoder.decrypt("") + obj + StringDecoder.decrypt("");
                  }

                  // i counts only appended items, so null objs leave no stray delimiter and every
                  // item but the first gets one.
                  if(i == 0) {
                     strBuffer.append(obj);
                  } else {
                     strBuffer.append(StringDecoder.decrypt(""));
                     strBuffer.append(obj);
                  }

                  ++i;
               }
            }

            strBuffer.append(content.substring(index, content.length()));
            content = strBuffer.toString();
         }
      }

      for(int n = 0; n < 10; ++n) {
      }

      return content;
   }
}
