package com.obraren.tool.base.viewmodel

import androidx.lifecycle.ViewModel

/** View model base of the app's screens. */
abstract class AbstractViewModel : ViewModel()
