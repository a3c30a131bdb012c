/*
 * Callback for the splash click-eye animation: once the animation ends, it shows the splash ad's
 * click-eye view inside the splash view held by the supplied worker listener, then releases the
 * shared SplashClickEyeHelper instance.
 */
package unnamed;

import android.os.Build;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

class SplashClickEyeListener implements SplashClickEyeHelper.AnimationCallback {
        final SplashAdWorker.ClickEyeListener splashCallback;

        final CSJSplashAd clickEyeAd;

        SplashClickEyeListener(SplashAdWorker.ClickEyeListener splashCallback, CSJSplashAd clickEyeAd) {
            this.splashCallback = splashCallback;
            this.clickEyeAd = clickEyeAd;
        }

        @Override
        public void onStart(int animTargetH) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onEnd() {
            clickEyeAd.showSplashClickEyeView(splashCallback.splashView);
            SplashClickEyeHelper.getInstance().release();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }
