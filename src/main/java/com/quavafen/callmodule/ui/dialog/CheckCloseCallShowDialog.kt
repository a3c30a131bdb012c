/*
 * Confirmation dialog that only inflates its binding and keeps BindingDialog's default centered,
 * full-width window.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import com.quavafen.callmodule.databinding.DialogCheckCloseCallshowBinding

class CheckCloseCallShowDialog(context: Context): BindingDialog<DialogCheckCloseCallshowBinding>(context) {
    override fun initBinding() {
        // Called from BindingDialog.onCreate, by which point the dialog's own inflater is
        // available.
        binding = DialogCheckCloseCallshowBinding.inflate(layoutInflater)
    }

    override fun initView() {
        
    }
}
