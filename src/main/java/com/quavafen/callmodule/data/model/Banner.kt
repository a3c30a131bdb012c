/*
 * Mutable banner entry with title, background, type and badge; the companion defines type codes 0
 * and 1.
 */
package com.quavafen.callmodule.data.model

class Banner {
    var title: String = "";
    var bg: Int = 0;
    var type: Int = 0
    var badge: Boolean = false

    companion object {
        const val WX_CALL = 0;
        const val DYNAMIC_WALLPAPER = 1
    }
}
