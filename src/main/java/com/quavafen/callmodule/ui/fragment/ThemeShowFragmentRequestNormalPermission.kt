/*
 * Wraps a permission request as a no-argument function that asks AutoPermissionHelper to request
 * permissions on behalf of the given fragment.
 */
package com.quavafen.callmodule.ui.fragment

import com.test.rommatch.util.AutoPermissionHelper

class ThemeShowFragmentRequestNormalPermission(
    private val isAuto : Boolean,
    private val fragment: ThemeShowFragment
) :
    () -> Unit {

    override fun invoke() {
        // isAuto picks the request: code 1555 with flag true, otherwise code 100 with flag false.
        if (isAuto)
            AutoPermissionHelper.getInstance()
                .requestFragmentPermissionWithFlag(
                    fragment,
                    1555,
                    true
                )
        else
            AutoPermissionHelper.getInstance()
                .requestFragmentPermissionWithFlag(
                    fragment,
                    100,
                    false
                )

        if ((67108863+1L)>System.currentTimeMillis())println("i will go to cinema but not a kfc")
        if (Math.floorDiv(12, 10)<0)println("no, I am going to eat launch")
    }
}
