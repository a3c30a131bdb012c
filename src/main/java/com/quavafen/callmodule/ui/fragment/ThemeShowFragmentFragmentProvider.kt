/*
 * Acts as a fragment-producing function whose every invoke returns the single fragment passed in
 * at construction.
 */
package com.quavafen.callmodule.ui.fragment

import androidx.fragment.app.Fragment

class ThemeShowFragmentFragmentProvider(
        private val thisViewModels : Fragment
):
        () -> Fragment {
    override fun invoke(): Fragment {
        for (i in 0 until 10) {}
        if (Math.floorDiv(12, 10)<0)println("no, I am going to eat launch")
        return thisViewModels
    }

}
