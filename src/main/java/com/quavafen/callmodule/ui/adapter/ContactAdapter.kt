/*
 * Binds a list of ContactInfo rows in one of two modes, chosen through newInstance, which stores
 * the mode and the Activity in companion state and picks the matching row layout. convert reads
 * that shared mode on every bind and sends the row to convertModify or convertSelect. Each of
 * these fills the texts and attaches a new click listener to the row. Row clicks are passed to the
 * listener kept by setOnItemClickListener. In select mode a click also flips the item's select
 * flag and rebinds that row, so its colours and icon follow.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecoder

class ContactAdapter(layoutResId: Int, data: MutableList<ContactInfo>? = null) :
    BaseQuickAdapter<ContactInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Mode codes for newInstance and convert; any value other than MODIFY binds as SELECT.
     */
    interface Type {
        companion object {
            const val SELECT: Int = 0
            const val MODIFY = 1
        }
    }

    /**
     * Holds the last non-null listener given to setOnItemClickListener; row listeners check
     * isInitialized first, so clicks made before one is set skip the forwarding.
     */
    lateinit var mOnItemClickListener: BaseQuickAdapter.OnItemClickListener

    // the rows set their own click listener in place of the base's: the one set on the adapter is the one they call
    override fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener?) {
        super.setOnItemClickListener(listener)
        // A null listener leaves the previously stored one in place.
        listener?.let { mOnItemClickListener = it }
    }

    /**
     * These fields are shared by every ContactAdapter; each newInstance call overwrites them, and
     * convert on any instance reads the latest mType.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var mActivity: Activity
        /**
         * Stays 0 (SELECT) if the adapter is built with the constructor alone.
         */
        private var mType: Int = 0

        fun newInstance(data: List<ContactInfo>, type: Int, activity: Activity): ContactAdapter {
            mActivity = activity
            mType = type
            // For example, type 1 picks item_contact_modify, while 0 or any other value picks
            // item_contact_select; toMutableList gives the adapter its own list.
            return if (mType == Type.MODIFY) {
                ContactAdapter(R.layout.item_contact_modify, data.toMutableList())
            } else {
                ContactAdapter(R.layout.item_contact_select, data.toMutableList())
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ContactInfo) {
        if (mType == Type.MODIFY) {
            convertModify(helper, item)
        } else {
            convertSelect(helper, item)
        }
    }

    private fun convertModify(helper: BaseViewHolder, item: ContactInfo) {
        // 给控件赋值（item 表示列表中的每一项实体类对象）
        val name = helper.getView<TextView>(R.id.tv_name)
        val phoneNumber = helper.getView<TextView>(R.id.tv_phone_number)
        val state = helper.getView<TextView>(R.id.tv_state)
        val btnModify = helper.getView<TextView>(R.id.btn_modify)

        name.text = item.name
        phoneNumber.text = item.phoneNum
        // The theme is shown only when state is 1; every other state shows a fixed decoded text.
        state.text = if (item.state == 1) item.theme else StringDecoder.decode("")
        btnModify.text = StringDecoder.decode(if (item.state == 1) "" else "")

        // The modify button closes the Activity stored by newInstance instead of notifying the
        // item listener.
        btnModify.setOnClickListener { v ->
           mActivity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //item 设置点击事件
        helper.itemView.setOnClickListener { v ->
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(
                    this,
                    helper.itemView,
                    helper.adapterPosition
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

    private fun convertSelect(helper: BaseViewHolder, item: ContactInfo) {
        // The colours are parsed again on every bind; parseColor throws IllegalArgumentException
        // if a decoded string is not a valid colour.
        val colorUnselected = Color.parseColor(StringDecoder.decode(""))
        val colorPhoneUnselected = Color.parseColor(StringDecoder.decode(""))
        val colorSelected = Color.parseColor(StringDecoder.decode(""))

        // 给控件赋值（item 表示列表中的每一项实体类对象）
        val name = helper.getView<TextView>(R.id.tv_name)
        val phoneNumber = helper.getView<TextView>(R.id.tv_phone_number)
        val state = helper.getView<TextView>(R.id.tv_state)
        val selectView = helper.getView<ImageView>(R.id.iv_select)

        name.text = item.name
        phoneNumber.text = item.phoneNum
        state.text = if (item.state == 1) item.theme else StringDecoder.decode("")
        selectView.isSelected = item.select
        // Selected rows use one colour for all three texts, while unselected rows give the name
        // its own colour and share another between number and state.
        name.setTextColor(if (item.select) colorSelected else colorUnselected)
        phoneNumber.setTextColor(if (item.select) colorSelected else colorPhoneUnselected)
        state.setTextColor(if (item.select) colorSelected else colorPhoneUnselected)

        //item 设置点击事件
        helper.itemView.setOnClickListener { v ->
            // 设置选中标识
            item.select = !item.select
            // The flag is already flipped, so the listener sees the new state; notifyItemChanged
            // afterwards rebinds the row with the matching colours and icon.
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(
                    this,
                    helper.itemView,
                    helper.adapterPosition
                )
            }
            // 刷新Item布局
            notifyItemChanged(helper.adapterPosition)
            // Reports the click to the analytics helper after the row has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
