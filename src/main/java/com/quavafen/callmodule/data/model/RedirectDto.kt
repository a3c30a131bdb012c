/*
 * Redirect record stored with ObjectBox, where an entityId of 0 marks an object not yet put.
 */
package com.quavafen.callmodule.data.model

import androidx.annotation.Keep
import io.objectbox.annotation.Id

@Keep
data class RedirectDto(
        @Id var entityId: Long = 0,

        var redirectType : Int = 0,

        var redirectUrl: Array<String>,
        val redirectId: String = "",
        val refClassifyid: String = "",
        val title: String = ""
)
