/*
 * Shows a tip dialog whose title and content depend on type, with the content built as a prefix,
 * the app name and a suffix. Type 1 reads the name through AppUtils, and type 2 looks it up for
 * the activity's own package through AppUtils2. Any other type leaves the layout's own texts.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.databinding.DialogDefaultcallTipBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.AppUtils2

class DefaultCallTipDialog(val type: Int, val activity: Activity): BindingDialog<DialogDefaultcallTipBinding>(activity) {

    override fun initBinding() {
        binding = DialogDefaultcallTipBinding.inflate(layoutInflater)
    }

    @SuppressLint("")
    override fun initView() {
        when(type) {
            1 ->{
                binding.titleText.text = StringDecoder.decode("")
                binding.contentText.text = StringDecoder.decode("")+ AppUtils.getAppName()+ StringDecoder.decode("")
            }
            2 ->{
                binding.titleText.text = StringDecoder.decode("")
                binding.contentText.text = StringDecoder.decode("")+ AppUtils2.getAppName(activity,activity.packageName)+ StringDecoder.decode("")
            }
        }
    }
}
