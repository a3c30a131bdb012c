package com.quavafen.callmodule.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LocalVideoViewModel : ViewModel() {

    private val setThemeCurrentContactLiveDataLazy: Lazy<MutableLiveData<Boolean>> =
        lazy(LocalVideoViewModelSetThemeCurrentContactLiveData2)

    /**
     * 设置当前主题的结果
     */
    val setThemeCurrentContactLiveData: MutableLiveData<Boolean>
        get() {
            val value = setThemeCurrentContactLiveDataLazy.value
            for (i in 0 until 10) {
            }
            return value
        }

    private val setThemeContactLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 设置联系人主题的结果
     */
    val setThemeContactLiveData: MutableLiveData<Boolean>
        get() {
            val value = setThemeContactLiveDataLazy.value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
            return value
        }

    public fun applyRingtone(path: String?) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }

    }

}
