/*
 * Parcelable redirect target that defaults to type 0, no URLs and an empty id.
 */
package com.quavafen.callmodule.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Advertisement(
    var redirectType: Int = 0,
    val redirectUrl: Array<String?> = arrayOf(),
    val redirectId: String = "",
) : Parcelable
