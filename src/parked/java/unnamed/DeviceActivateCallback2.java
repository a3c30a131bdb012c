package unnamed;

import android.os.Build;

import com.xm.ark.deviceActivate.DeviceActivateManager;

class DeviceActivateCallback2 implements ActivateManager.ActivateListener {

    final ActivateManager curManager;

    DeviceActivateCallback2(ActivateContext context, ActivateManager manager) {
        curManager = manager;
    }

    @Override
    public void onActivateResult(String code) {
        DeviceActivateManager.getInstance().reportCustomizeCode(curManager.getTag(), code);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
