/*
 * Base fragment that builds its ViewBinding through initBinding, tracks whether it is really
 * visible to the user, and reports lifecycle events to the Sensors Data FragmentTrackHelper.
 * onResume, onPause, onHiddenChanged and setUserVisibleHint all feed the same pair of checks.
 * These flip one visibility flag, run lazyLoad the first time the fragment becomes visible, call
 * doFragmentVisible or doFragmentHide, and repeat the check in nested SimpleFragment children. It
 * also caches ViewModelProviders for the activity and fragment scopes, and it is a main-thread
 * coroutine scope cancelled in onDestroy.
 */
package com.quavafen.callmodule.simple.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class SimpleFragment<V : ViewBinding> : Fragment(),
    CoroutineScope by MainScope() {


    private var activityProvider: ViewModelProvider? = null
    private var fragmentProvider: ViewModelProvider? = null

    //当前Fragment是否可见
    private var mIsFragmentVisible = false
    //是否是第一次可见
    private var mIsFragmentVisibleFirst = true

    /**
     * Must be assigned by initBinding, because onCreateView reads binding.root right after calling
     * it.
     */
    lateinit var binding: V

    //ViewBinding有没有初始化
    val isBindingInitialised get() = this::binding.isInitialized

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    abstract fun initView()

    open fun doFragmentVisible() = Unit

    open fun doFragmentHide() = Unit

    /**
     * Called once per fragment instance, the first time it becomes visible, before
     * doFragmentVisible.
     */
    open fun lazyLoad() {

    }

    open fun onVisible() {
        for (i in 0 until 10) {}
    }

    open fun onInvisible() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    open fun onVisibleFirst() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    open fun onVisibleExceptFirst() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Read by child fragments, which count themselves as invisible while this returns false.
     */
    open fun isVisibleToUser() = mIsFragmentVisible

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance for
     * one class, and requireActivity throws if the fragment is not attached.
     */
    protected open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        if(activityProvider == null) {
            activityProvider =
                ViewModelProvider(requireActivity())
        }
        return activityProvider!!.get(modelClass)
    }

    /**
     * Scoped to this fragment's own store, giving one instance per class.
     */
    protected open fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        if(fragmentProvider == null) {
            fragmentProvider =
                ViewModelProvider(this)
        }
        return fragmentProvider!!.get(modelClass)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If initBinding leaves binding unassigned, reading binding.root throws
        // UninitializedPropertyAccessException.
        initBinding(inflater, container)
        return binding.root
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    open override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }


    /**
     * 递归判断Fragment是否可见
     */
    private fun determineFragmentVisible() {
        //如果有父Fragment且父Fragment不可见则自身不可见
        if(parentFragment != null && parentFragment is SimpleFragment<*> &&
            !(parentFragment as SimpleFragment<*>).isVisibleToUser()
        ) {
            // Nothing changes here, and when the parent later becomes visible it reruns this check
            // for its children.
            return
        }
        //只有resue和不hidden和setUserVisibleHint(true)的情况下才可见
        if(isResumed && !isHidden && userVisibleHint && !mIsFragmentVisible) {
            // The flag test in the condition above makes repeated calls, such as onResume followed
            // by setUserVisibleHint(true), fire doFragmentVisible only once per change.
            mIsFragmentVisible = true
            if(mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                lazyLoad()
            }
            doFragmentVisible()
            // Children that resumed while this fragment was still invisible returned early, so
            // they are checked again now.
            determineChildFragmentVisible()
        }
    }

    /**
     * 递归判断Fragment是否不可见
     */
    private fun determineFragmentInvisible() {
        // Only a change from visible runs doFragmentHide and the children's check, and unlike the
        // visible path, no parent or lifecycle state is consulted.
        if(mIsFragmentVisible) {
            mIsFragmentVisible = false
            doFragmentHide()
            determineChildFragmentInvisible()
        }
    }

    /**
     * 递归判断其内嵌套的Fragment是否可见
     */
    private fun determineChildFragmentVisible() {
        // Only SimpleFragment children take part, and other child fragments and their descendants
        // are skipped.
        for(fragment in childFragmentManager.fragments) {
            if(fragment is SimpleFragment<*>) {
                fragment.determineFragmentVisible()
            }
        }
    }

    /**
     * 递归判断其内嵌套的Fragment是否不可见
     */
    private fun determineChildFragmentInvisible() {
        for(fragment in childFragmentManager.fragments) {
            if(fragment is SimpleFragment<*>) {
                fragment.determineFragmentInvisible()
            }
        }
    }


    /**
     * Cancels the coroutines started in this fragment's scope, and any launched in it afterwards
     * are cancelled at once.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

}
