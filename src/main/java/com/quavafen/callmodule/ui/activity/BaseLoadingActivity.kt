/*
 * Gives SimpleActivity screens one tracked loading dialog. Each showLoading variant hides any
 * dialog that is still showing, then creates and shows a new one, so the field holds at most one
 * instance. dismissLoading hides that dialog after a 100 ms coroutine delay and clears the field.
 */
package com.quavafen.callmodule.ui.activity

import androidx.viewbinding.ViewBinding

import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.dialog.LoadingDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseLoadingActivity<T : ViewBinding>(val layout: Int) : SimpleActivity<T>(layout) {
    private var loadingDialog: LoadingDialog? = null

    /**
     * The field is read only when the delayed coroutine runs. If showLoading is called within
     * those 100 ms, the newer dialog is the one that gets hidden.
     */
    open fun dismissLoading() {
        launch {
            // Short delay before hiding the dialog
            delay(100)
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.hideDialog()
                // Clearing the reference means a later dismiss does nothing until showLoading
                // creates a new dialog.
                loadingDialog = null
            }
        }

    }

    open fun showLoading() {
        showLoading("")
    }

    open fun showLoading(title: String) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            if (loadingDialog != null) {
                loadingDialog!!.hideDialog()
            }
        }
        // Passes false for the background flag that the three-argument overload exposes.
        loadingDialog = LoadingDialog(this, title, false)
        loadingDialog!!.showDialog()
    }

    open fun showLoading(title: String, showBackground: Boolean) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            if (loadingDialog != null) {
                loadingDialog!!.hideDialog()
            }
        }
        loadingDialog = LoadingDialog(this, title, showBackground)
        loadingDialog!!.showDialog()
    }
}
