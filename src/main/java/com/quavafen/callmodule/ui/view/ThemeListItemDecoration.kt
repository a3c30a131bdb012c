/*
 * Sets item offsets for a grid whose items are in span 0 or not: the outer side gets padding, the
 * inner side gets half of space, and every item gets space below it.
 */
package com.quavafen.callmodule.ui.view

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ThemeListItemDecoration(
    padding: Int,
    space: Int
) : RecyclerView.ItemDecoration() {

    val padding: Int = padding
        get() {
            for (i in 0 until 10) {
            }
            return field
        }

    val space: Int = space
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast below throws ClassCastException unless the layout manager supplies
        // GridLayoutManager.LayoutParams. Halving uses integer division, so an odd space loses one
        // pixel: space 21 gives 10 on each inner side, a 20-pixel gap between columns.
        val layoutParams = view.layoutParams

        // first column gets the outer padding on the left, the second on the right
        if((layoutParams as GridLayoutManager.LayoutParams).spanIndex==0) {
            outRect.left = padding
            outRect.right = space / 2
        }else{
            outRect.left = space / 2
            outRect.right = padding
        }
        outRect.bottom = space
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
