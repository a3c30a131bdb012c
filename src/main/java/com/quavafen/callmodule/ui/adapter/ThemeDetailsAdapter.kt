/*
 * Builds one full-size VideoItemView per theme and sets its style, title and data on every bind,
 * because holders are reused. A fixed list of child view ids is wired to childClickListener.
 * onViewAttachedToWindow reports a single page to coverListener, the first attached page that is
 * either startPosition or the manager's first visible item. setManager has to be called before
 * pages attach for that second test to count.
 */
package com.quavafen.callmodule.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.view.VideoItemView

/**
 * ThemeShowFragment's full-screen pages: one VideoItemView a theme. It reports the page that first covers the screen
 * and the taps on a page's buttons.
 */
class ThemeDetailsAdapter(
    private val list: List<ThemeData>,
    private val activity: Activity,
    private val startPosition: Int,
    private val wifiOnly: Boolean,
    private val autoPlay: Boolean,
    private val classifyTitle: String
) : RecyclerView.Adapter<ThemeDetailsAdapter.Holder>() {

    interface OnPositionCoverListener {
        fun onCover(videoItemView: VideoItemView, position: Int)
    }

    class Holder(val item: VideoItemView) : RecyclerView.ViewHolder(item)

    private var recommendStyle = false
    private var coverListener: OnPositionCoverListener? = null
    private var childClickListener: ((ThemeDetailsAdapter, View, Int) -> Unit)? = null
    private var manager: LinearLayoutManager? = null
    /**
     * Latches to true after the first report and is never reset, so onCover fires at most once for
     * each adapter instance.
     */
    private var covered = false

    /**
     * No notify follows, so only pages bound after this call get the new style.
     */
    fun setRecommendStyle(isRecommend: Boolean) {
        recommendStyle = isRecommend
    }

    fun setOnPositionCoverListener(listener: OnPositionCoverListener) {
        coverListener = listener
    }

    fun setOnItemChildClickListener(listener: (ThemeDetailsAdapter, View, Int) -> Unit) {
        childClickListener = listener
    }

    fun setManager(manager: LinearLayoutManager) {
        this.manager = manager
    }

    /** The pages read the preview state (VideoItemView.isPreview) when they are bound; the list holds no other. */
    fun refreshData() = Unit

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val item = VideoItemView(activity)
        // MATCH_PARENT in both directions makes each page fill the RecyclerView, one theme per
        // screen.
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Gives the page a reference back to this adapter.
        item.setVideoAdapter(this)
        return Holder(item)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = holder.item
        item.setRecommendStyle(recommendStyle)
        item.setClassifyTitle(classifyTitle)
        item.setData(list[position], position)
        // Ids that are missing from a page's layout return null and are skipped by the safe call.
        // Each tap reads bindingAdapterPosition at that moment, not at bind time.
        for (id in CHILD_IDS) {
            item.findViewById<View>(id)?.setOnClickListener { view ->
                childClickListener?.invoke(this, view, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // Example: with startPosition 5, page 5 is reported when it attaches. While manager is
        // null, the second comparison is with null and never matches, so only startPosition can
        // trigger the report.
        if (!covered && (position == startPosition || position == manager?.findFirstVisibleItemPosition())) {
            covered = true
            coverListener?.onCover(holder.item, position)
        }
    }

    companion object {
        private val CHILD_IDS = intArrayOf(
            R.id.view_video_item_set_show_preview, R.id.view_video_item_hangup, R.id.view_video_item_answer,
            R.id.view_video_item_wallpaper, R.id.view_video_item_ring, R.id.view_video_item_back,
            R.id.item_advertisement_back, R.id.view_video_item_download
        )
    }
}
