/*
 * Parcelable contact record in which only state has a default, so callers must pass every other
 * field when constructing it.
 */
package com.quavafen.callmodule.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfo(
    var contactId: String,
    var name: String,
    var phoneNum: String,
    var theme: String,
    val state: Int = 0,
    var select: Boolean,
    val tag: String,
    val ringtone: String
) : Parcelable
