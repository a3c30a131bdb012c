/*
 * Shows one tab per TopTab and keeps a single tab selected through setSelected. setSelected flips
 * isSelect flags in data and requests rebinds of the old and new rows. convert then reads each
 * flag to scale the label and to play, or stop and hide, the Lottie view.
 */
package com.quavafen.callmodule.ui.adapter

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.TopTab
import com.quavafen.base.ext.hideView
import com.quavafen.base.ext.showView

class MainTabItemAdapter(data: MutableList<TopTab>) :
    BaseQuickAdapter<TopTab, BaseViewHolder>(R.layout.item_main_tab, data) {

    override fun convert(helper: BaseViewHolder, item: TopTab) {
        val tvCoinTip = helper.itemView.findViewById<TextView>(R.id.tv_coin_tip)
        val lvNav = helper.itemView.findViewById<LottieAnimationView>(R.id.lv_nav)
        tvCoinTip.text = item.tabName
        tvCoinTip.isSelected = item.isSelect
        // Animates towards 1.25 or back to 1, so rebinding a row whose state did not change leaves
        // its scale as it is.
        tvCoinTip.animate().scaleX(if (item.isSelect) 1.25f else 1f)
            .scaleY(if (item.isSelect) 1.25f else 1f)
        if (item.isSelect) {
            lvNav.showView()
            lvNav.playAnimation()
        } else {
            lvNav.cancelAnimation()
            lvNav.hideView()
        }
    }

    /**
     * -1 means no row has been selected through setSelected yet.
     */
    private var selectedPosition: Int = -1

    fun setSelected(position: Int) {
        if (data.isNullOrEmpty()) {
            return
        }
        if (selectedPosition == position) return

        // Example: with row 0 selected, setSelected(2) clears and rebinds row 0, then marks and
        // rebinds row 2; calling setSelected(2) again returns at the check above.
        if (selectedPosition > -1) {
            data[selectedPosition].isSelect = false
            notifyItemChanged(selectedPosition)
        }
        data[position].isSelect = true
        notifyItemChanged(position)
        selectedPosition = position
    }
}
