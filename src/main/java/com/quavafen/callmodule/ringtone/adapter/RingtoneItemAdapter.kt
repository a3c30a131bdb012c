/*
 * Shows ringtone rows and sends every tap to one listener as position, click type and item.
 * Playing state is kept on the ThemeData items themselves. updatePlayingState rewrites the flag on
 * all of them and redraws, and the play icon and the play-button click type both follow that flag.
 * The set button goes through SingleClickListener with a 1000 ms window.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.PlayingState

/**
 * The ringtone rows of RingtoneListFrag and DailySpecialSongActivity: the song's name and heat, a play button that
 * stops the song when it is the one playing, and a "set" button; each tap goes to the action listener.
 */
class RingtoneItemAdapter(private val context: Context) : RecyclerView.Adapter<RingtoneItemAdapter.ItemHolder>() {

    enum class RingtoneItemClickType { CARD_CLICK, SET_BUTTON, PLAY_BUTTON, STOP_PLAY }

    /**
     * Assigning replaces the list and redraws every row. addData then appends to whatever list was
     * assigned last, so that list has to accept additions.
     */
    var data: MutableList<ThemeData> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var listener: ((Int, RingtoneItemClickType, ThemeData) -> Unit)? = null

    fun setOnItemActionListener(listener: (Int, RingtoneItemClickType, ThemeData) -> Unit) {
        this.listener = listener
    }

    fun addData(list: List<ThemeData>) {
        // start is the old size: with 10 rows and 5 new items, rows 10 to 14 are announced as
        // inserted.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Marks the item at the state's position as playing or paused, and every other item as not playing. */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePlayingState(state: PlayingState) {
        // Example: position 3 with isPlaying true sets the flag only on item 3. With isPlaying
        // false every item gets false, so each row shows the pause icon.
        data.forEachIndexed { index, item -> item.isPlayingRingtone = state.isPlaying && index == state.position }
        notifyDataSetChanged()
    }

    /**
     * isPlaying false clears every item's flag, whatever position is passed.
     */
    fun resetPlayingState() = updatePlayingState(PlayingState(-1, false, -1))

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_ringtone, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = data[position]
        holder.name.text = item.songName
        holder.hot.text = item.ringtoneHot.toString()
        holder.play.setImageResource(
            if (item.isPlayingRingtone) R.mipmap.ic_ringtone_playing else R.mipmap.ic_ringtone_pause
        )
        // The lambda reads listener at tap time, so a listener set after binding still receives
        // card taps.
        holder.itemView.setOnClickListener { listener?.invoke(position, RingtoneItemClickType.CARD_CLICK, item) }
        holder.play.setOnClickListener {
            // Reads the item's flag when tapped: a playing row sends STOP_PLAY and any other row
            // sends PLAY_BUTTON.
            val type = if (item.isPlayingRingtone) RingtoneItemClickType.STOP_PLAY else RingtoneItemClickType.PLAY_BUTTON
            listener?.invoke(position, type, item)
        }
        // The listener's current value is passed at bind time, so a listener set later reaches the
        // set button only after the row is rebound.
        holder.set.setOnClickListener(SingleClickListener(holder.set, 1000L, listener, position, item))
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_song_name)
        val hot: TextView = view.findViewById(R.id.tv_hot)
        val play: ImageView = view.findViewById(R.id.iv_play)
        val set: TextView = view.findViewById(R.id.tv_set)
    }
}
