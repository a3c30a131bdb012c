/*
 * Persists the last tab-list JSON in a key-value store under a decoded key, so it can be reused
 * when a fetch returns no data.
 */
package com.quavafen.callshow.main

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore

object UrlCache {

    private val urlKey = StringDecoder.decode("")

    fun saveUrl(result: String) {
        // Writing is skipped when the JSON equals a decoded sentinel, leaving the previous value
        // in place.
        if (result == StringDecoder.decode("")) return
        KvStore.putString(urlKey, result)
    }

    fun getSavedUrl(): String {
        // Returns an empty string when nothing is stored, which callers treat as no cache.
        return KvStore.getString(urlKey, "")
    }

}
