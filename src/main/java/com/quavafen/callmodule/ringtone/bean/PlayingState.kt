package com.quavafen.callmodule.ringtone.bean

import androidx.annotation.Keep

/**
 * @Description: ringtone current status
 */
@Keep
data class PlayingState(val categoryId: Int, val isPlaying: Boolean, val position: Int)
