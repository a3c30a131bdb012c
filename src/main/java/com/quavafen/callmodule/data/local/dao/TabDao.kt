/*
 * Reads and seeds the stored top tabs through a box taken from ObjectBox.store when the object is
 * first used, so ObjectBox.init must run first.
 */
package com.quavafen.callmodule.data.local.dao

import androidx.annotation.WorkerThread

import com.quavafen.callmodule.data.local.ObjectBox
import com.quavafen.callmodule.data.model.TopTab

import io.objectbox.Box

object TabDao {

    private val tabBox: Box<TopTab> = ObjectBox.store.boxFor(TopTab::class.java)

    @WorkerThread
    fun getTabList(): MutableList<TopTab> {
        return tabBox.all
    }
    @WorkerThread
    fun putAll(listTab: MutableList<TopTab>) {
        // Seeds only an empty box, so once tabs exist any later list is ignored and nothing is
        // written.
        if (getTabList().isEmpty()) {
            listTab.forEach {
                tabBox.put(it)
            }
        }
    }
}
