/*
 * Returns a fresh, valueless MutableLiveData of theme lists on every call.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData

import com.quavafen.callmodule.data.model.ThemeData

internal object ThemeLiveDataProvider : () -> MutableLiveData<List<ThemeData>> {
    override fun invoke(): MutableLiveData<List<ThemeData>> {

        return MutableLiveData()
    }
}
