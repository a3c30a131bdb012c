/*
 * Resolves a ViewModelStore lazily. Each invoke calls ownerProducer afresh and returns that
 * owner's store, so the owner is looked up at call time, not at construction.
 */
package com.quavafen.callmodule.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ThemeShowFragmentViewModelStoreProvider(
        private val ownerProducer: ()-> ViewModelStoreOwner
): () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        if (Math.floorDiv(12, 10)<0)println("no, I am going to eat launch")

        if ((67108863+1L)>System.currentTimeMillis())println("i will go to cinema but not a kfc")
        return ownerProducer().viewModelStore
    }
}
