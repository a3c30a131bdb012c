/*
 * Shows a feedback dialog with a two-column grid of options plus close, support and submit
 * buttons. The static show helper creates and shows it, and initView wires the close and support
 * buttons to FeedbackDismissListener and FeedbackSupportListener, which hold this dialog so they
 * can dismiss it or reach its activity. The grid's span lookup and its item decoration both key
 * off the adapter's view types, so type-2 items sit two per row while other types span the whole
 * row. Submitting reads the adapter's checked items and warns with a toast when there are none;
 * otherwise it records an event per checked item, records a click, shows a toast and dismisses.
 */
package com.quavafen.callmodule.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import callshow.common.base.BaseFragmentDialog
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogFeedbackBinding
import com.quavafen.callmodule.dialog.adapter.FeedbackAdapter
import com.quavafen.callshow.StringDecoder
import unnamed.EventTracker

class FeedbackDialog : BaseFragmentDialog<ViewBinding>() {

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun show(manager: FragmentManager): FeedbackDialog {
            val dialog = FeedbackDialog()
            dialog.show(manager, StringDecoder.decode(""))
            return dialog
        }

    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter must first be touched from a single
     * thread; every access here happens inside view callbacks.
     */
    private val feedbackAdapter: FeedbackAdapter by lazy(LazyThreadSafetyMode.NONE) { FeedbackAdapter() }

    /**
     * The declared type is plain ViewBinding, which is why every use below casts binding to
     * DialogFeedbackBinding.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogFeedbackBinding.inflate(inflater)
    }

    override fun getPadding(): Rect {
        // Insets only the left and right sides by the same amount, with zero top and bottom, and
        // returns the Rect to the base dialog.
        val padding = resources.getDimensionPixelSize(R.dimen.base_dp_32)
        return Rect(padding, 0, padding, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Records a show event each time the view is built.
        EventTracker.trackShow(StringDecoder.decode(""))

        (binding as DialogFeedbackBinding).btnClose.setOnClickListener(FeedbackDismissListener(this))
        (binding as DialogFeedbackBinding).btnFeedback.setOnClickListener(FeedbackSupportListener(this))

        // The grid has two spans per row; with the lookup below, a type-2 item takes 1 span (half
        // the row) and any other type takes spanCount, which is 2 (the full row).
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // 类型 2 的条目每行两列，其余条目独占一行
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (feedbackAdapter.getItemViewType(position) == 2) {
                    1
                } else {
                    // Reads spanCount from the manager instead of a literal 2, so full-width items
                    // follow any change to the column count.
                    layoutManager.spanCount
                }
            }

        }
        (binding as DialogFeedbackBinding).rvFeedback.layoutManager = layoutManager

        val itemInterval = resources.getDimensionPixelOffset(R.dimen.base_dp_6)
        (binding as DialogFeedbackBinding).rvFeedback.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                // Only types 2 and 3 get offsets; every other type keeps a zero Rect.
                val viewType = layoutManager.getItemViewType(view)

                val decorView = view.layoutParams as GridLayoutManager.LayoutParams
                // spanIndex is 0 for the left column and 1 for the right, so a left cell gets
                // right spacing and a right cell gets left spacing, leaving 2 × itemInterval
                // between the pair and nothing at the outer edges.
                val spanIndex = decorView.spanIndex
                if (viewType == 2 || viewType == 3) {
                    // 类型 2 的条目按所在列设置左右间距
                    if (viewType == 2) {
                        if (spanIndex == 0) {
                            outRect.right = itemInterval
                        } else {
                            outRect.left = itemInterval
                        }
                    }
                    // The vertical gap under each type 2 or 3 item is twice itemInterval, which
                    // matches the horizontal gap between paired cells.
                    outRect.bottom = itemInterval * 2
                }
            }
        })

        (binding as DialogFeedbackBinding).rvFeedback.adapter = feedbackAdapter
        (binding as DialogFeedbackBinding).btnSubmit.setOnClickListener { view ->
            val items = feedbackAdapter.getCheckedItems()
            // When nothing is checked, a toast is shown and the dialog stays open.
            if (items.isEmpty()) {
                ToastUtils.showLong(StringDecoder.decode(""))
            } else {
                // Records one event per checked item, using the item's text as the name.
                items.forEach {
                    if (it.isChecked) {
                        EventTracker.trackEvent(
                                StringDecoder.decode(""),
                                name = it.text
                        )
                    }
                }

                EventTracker.trackClick(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )

                ToastUtils.showLong(StringDecoder.decode(""))

                // Allowing state loss lets the submit still close the dialog after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }

            // Runs in both branches, after the handling, to report the click to the Sensors
            // analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    override fun initData() {

    }

}
