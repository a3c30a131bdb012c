/*
 * A function object that creates a fresh, valueless MutableLiveData<Boolean> on every call.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData

internal object FirstSetThemeLiveDataProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
