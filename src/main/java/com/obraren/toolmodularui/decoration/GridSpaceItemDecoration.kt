package com.obraren.toolmodularui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal space between the items of a grid (the tool module's UI decoration, missing from the tree; written from its
 * caller, the liked-themes grid): each column gets its share of the gaps, rows after the first a gap above.
 */
class GridSpaceItemDecoration private constructor(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = if (position >= spanCount) space else 0
    }

    class Builder(val context: Context) {
        private var space = 0

        fun setSpace(space: Int): Builder {
            this.space = space
            return this
        }

        fun build() = GridSpaceItemDecoration(space)
    }
}
