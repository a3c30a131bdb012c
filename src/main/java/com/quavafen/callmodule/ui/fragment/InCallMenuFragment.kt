/*
 * Child fragment that DialFragment puts into inCallContainer; it only inflates its menu layout
 * through SimpleFragment's binding hook.
 */
package com.quavafen.callmodule.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quavafen.callmodule.databinding.FragmentIncallMenuBinding
import com.quavafen.callmodule.simple.base.SimpleFragment

class InCallMenuFragment : SimpleFragment<FragmentIncallMenuBinding>() {

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentIncallMenuBinding.inflate(layoutInflater, container, false)
    }

    /**
     * No views are set up beyond inflation, so this fragment attaches no listeners to the menu
     * layout.
     */
    override fun initView() {}
}
