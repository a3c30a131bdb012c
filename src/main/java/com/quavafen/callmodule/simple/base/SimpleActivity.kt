/*
 * Base activity that sets the layout passed to its constructor and binds it, by reflection, to the
 * ViewBinding class named as its type argument, then calls initView. It is also a main-thread
 * coroutine scope cancelled in onDestroy, and it caches one ViewModelProvider.
 */
package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class SimpleActivity<T : ViewBinding>(@LayoutRes val layoutRes: Int) : AppCompatActivity(),
    CoroutineScope by MainScope()
{

    private var activityProvider: ViewModelProvider? = null
    lateinit var binding: T

    /**
     * The provider is created on the first call and then reused, so repeated calls with one class
     * return the same ViewModel from this activity's store.
     */
    protected open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        if(activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider!!.get(modelClass)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the layout given to the constructor is the screen, bound to the binding class that the subclass names
        setContentView(layoutRes)
        // The content frame's first child is the root of the layout just set, which is the view
        // the generated bind method expects.
        binding = bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initView(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(root: View): T {
        // Walks up the superclasses until it reaches SimpleActivity<X>. For Foo extending
        // MainTabActivity, Foo's superclass MainTabActivity is a plain Class, and the next step
        // gives SimpleActivity<ActivityMainTabBinding>.
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == SimpleActivity::class.java)) {
            type = (if (type is ParameterizedType) type.rawType as Class<*> else type as Class<*>).genericSuperclass
        }
        // The type argument must be a concrete class with a static bind(View), and a type variable
        // here fails the cast.
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as T
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
