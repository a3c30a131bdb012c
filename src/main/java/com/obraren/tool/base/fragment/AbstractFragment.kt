/*
 * Sets the subclass's binding in onCreateView and returns its root, then in onViewCreated calls
 * initView before initData, so both run with the binding ready and views are set up before data
 * fills them.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base: inflates the subclass's binding as its view, then sets up its views and its data.
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    /**
     * Being lateinit, it throws if read before onCreateView has run.
     */
    lateinit var binding: VB
        private set

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
