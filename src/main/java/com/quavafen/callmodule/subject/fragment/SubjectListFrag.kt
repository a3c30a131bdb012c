/*
 * Loads the subject list once, on the first resume, and shows it through SubjectAdapter. loadData
 * shows the loading view and asks the view model to fetch. initData observes the view model's list
 * for the view's lifecycle and passes each result to showList. showList hides the loading and
 * failure views, then either fills the adapter or, for an empty list, shows the failure view,
 * whose refresh runs loadData again.
 */
package com.quavafen.callmodule.subject.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callmodule.databinding.FragmentSubjectListBinding
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.subject.adapter.SubjectAdapter
import com.quavafen.callmodule.subject.vm.SubjectListViewModel
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * Desc 专题列表模块
 */
@Route(path = "/callshow/SubjectListFragment")
class SubjectListFrag : AbstractFragment<ViewBinding>() {
    private val viewModel by viewModels<SubjectListViewModel>()

    /**
     * Lets onResume start only one automatic load; after that, only the refresh listener reloads.
     */
    private var firstResume = true
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { SubjectAdapter() }

    private fun showList(list: List<CategoryBean>) {
        requireBinding.loadingView.hide()
        requireBinding.loadFailView.hide()

        // An empty result is handled like a failed load, so the user sees the failure view and can
        // refresh.
        if (list.isNotEmpty()) {
            adapter.setData(list)
        } else {
            requireBinding.loadFailView.show()
        }
    }

    private fun loadData() {
        requireBinding.loadingView.show(StringDecoder.decode(""))
        viewModel.fetchSubjects()
    }

    /**
     * The cast holds because getBinding always inflates FragmentSubjectListBinding.
     */
    private val requireBinding get() = binding as FragmentSubjectListBinding

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentSubjectListBinding.inflate(inflater)

    override fun initData() {
        viewModel.getSubjectListData().observe(viewLifecycleOwner) { showList(it) }
    }

    override fun initView() {
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.recyclerView.adapter = adapter

        requireBinding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                requireBinding.loadFailView.hide()
                loadData()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            loadData()
        }
    }
}
