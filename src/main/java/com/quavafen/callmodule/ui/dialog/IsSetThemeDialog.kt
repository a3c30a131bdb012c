/*
 * Confirmation dialog that wraps its content and logs a show event when its view is initialised.
 * Pressing confirm logs a click event, closes the dialog and reports the click to the auto-track
 * helper.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogIsSetThemeBinding
import com.quavafen.callshow.StringDecoder
import unnamed.EventTracker

class IsSetThemeDialog(context: Context) : BindingDialog<DialogIsSetThemeBinding>(
        context) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate so the base dialog setup runs before the size is adjusted.
        setWrapContent()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
    
    override fun initBinding() {
        binding = DialogIsSetThemeBinding.inflate(
            layoutInflater
        )
    }
    
    override fun initView() {
        
        // The show event is logged on each initView call, before any click can happen.
        EventTracker.trackShow(StringDecoder.decode(""))
        binding.confirmButton.setOnClickListener { v: View? ->
            EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
            // The dialog is closed before the auto-track helper records the click.
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
