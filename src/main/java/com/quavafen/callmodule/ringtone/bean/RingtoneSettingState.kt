/*
 * Carries the result of setting a ringtone: success flag, message and position.
 */
package com.quavafen.callmodule.ringtone.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class RingtoneSettingState(
    val isSuccess: Boolean,
    val message: String,
    val position: Int
)
