package com.obraren.tool.base.live

import androidx.lifecycle.MutableLiveData

/** A value that screens observe and view models set. */
open class Live<T> : MutableLiveData<T>()
