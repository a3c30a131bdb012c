package com.quavafen.callmodule.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData

internal object LocalVideoViewModelSetThemeCurrentContactLiveData2 : Function0<MutableLiveData<Boolean>> {
    /*
    * Create MutableLiveData and return
    */
    override fun invoke(): MutableLiveData<Boolean> {
        var liveData = MutableLiveData<Boolean>()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }

        return liveData
    }
}
