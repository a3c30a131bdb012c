/*
 * On success shows success dialog 5 and stores the current theme title in the key-value store; a
 * failed result does nothing.
 */
package com.quavafen.callmodule.ui.fragment

import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callshow.StringDecoder
import unnamed.CommonExt

class WallpaperSuccessUpdater(private val success: Boolean, private val fragment: ThemeShowFragment) {
    suspend fun update() {
        if (success) {
            // Skips both steps when safeActivity returns null for the fragment.
            if (CommonExt.safeActivity(fragment) == null) return
            fragment.setSuccessDialog(5)
            KeyValueStore.encodeString(StringDecoder.decode(""), fragment.viewModel.currentTheme.title)
        }

    }

}
