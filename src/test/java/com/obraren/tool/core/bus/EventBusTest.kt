/*
 * Checks key-based delivery on the event bus while a real activity is started, and that observers
 * stop receiving once it is destroyed.
 */
package com.obraren.tool.core.bus

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    @Test
    fun deliversByKeyWhileStartedAndNotAfterDestroy() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val owner = controller.get()
        val got = mutableListOf<String>()
        EventBus.post("finish", "before")
        EventBus.observe<String>("finish", owner) { got.add("finish:$it") }
        EventBus.subscribe<String>("other", owner) { got.add("other:$it") }
        EventBus.register("finish", owner, { n: Int -> got.add("int:$n") })

        EventBus.post("finish", "one")
        EventBus.postInt("finish", 2)
        // The post made before observing was not replayed, the other key got nothing, and each
        // observer on finish took only its own value type.
        assertEquals(listOf("finish:one", "int:2"), got)

        controller.resume().pause().stop().destroy()
        EventBus.post("finish", "two")
        assertEquals(2, got.size)
    }
}
