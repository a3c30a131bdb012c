package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class SimpleActivity<T : ViewBinding>(@LayoutRes val layoutRes: Int) : AppCompatActivity(),
    CoroutineScope by MainScope()
{

    private var activityProvider: ViewModelProvider? = null
    lateinit var binding: T

    protected open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        if(activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider!!.get(modelClass)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
