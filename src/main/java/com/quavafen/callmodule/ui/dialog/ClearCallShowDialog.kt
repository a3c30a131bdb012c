/*
 * Dialog that inflates its binding and then switches to a wrap-content window with the background
 * dimmed by half.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import com.quavafen.callmodule.databinding.DialogClearCallshowBinding

class ClearCallShowDialog(context: Context): BindingDialog<DialogClearCallshowBinding>(context) {
    override fun initBinding() {
        binding = DialogClearCallshowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that it overrides the full-width size set there by
        // setWindowSize.
        setWrapContent()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    override fun initView() {
        
    }
}
