/*
 * Holds the one process-wide BoxStore that the DAO objects take their boxes from. init must run
 * before either DAO is first touched, and later calls return early once the store exists.
 */
package com.quavafen.callmodule.data.local

import android.content.Context

import com.quavafen.callmodule.data.model.MyObjectBox
import com.quavafen.callshow.StringDecoder

import io.objectbox.BoxStore

import unnamed.AdManager

object ObjectBox {

    lateinit var store: BoxStore

    @kotlin.jvm.JvmStatic
    fun init(context: Context) {
        if (::store.isInitialized) return
        // Uses the application context so the store never keeps a shorter-lived context alive.
        store = MyObjectBox.builder().androidContext(context.applicationContext).build()
        if (AdManager.getInstance().getAdCloseCallback()?.isDebug == true) {
            // Debug-only message; it is built but not written anywhere
            store
            StringDecoder.decode("")
            StringDecoder.decode("") + false
        }
    }

}
