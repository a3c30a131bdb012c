package com.quavafen.callmodule.ui.dialog

/** The recommend dialog's "reload" tap, handed to the one who shows it. */
interface DialogClickListen {
    fun reload()
}
