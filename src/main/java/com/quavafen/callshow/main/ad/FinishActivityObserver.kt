/*
 * Closes the given ad activity whenever the observed integer changes, ignoring its value.
 */
package com.quavafen.callshow.main.ad

import androidx.lifecycle.Observer

class FinishActivityObserver(private val activity: BackPressFlowAdActivity) : Observer<Int> {
    override fun onChanged(o: Int?) {
        activity.finish()
    }
}
