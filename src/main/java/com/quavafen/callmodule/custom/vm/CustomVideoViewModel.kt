/*
 * Holds the apply outcome, which handlers post as true or false.
 */
package com.quavafen.callmodule.custom.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomVideoViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<Boolean>()
}
