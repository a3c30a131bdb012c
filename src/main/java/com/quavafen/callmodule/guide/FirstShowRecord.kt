package com.quavafen.callmodule.guide

import callshow.common.util.ext.dayStartMillis
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import java.util.Calendar

object FirstShowRecord {

    private val recordKey = StringDecoder.decode("")

    fun recordFirstShowTime() {
        if (readFirstShowTime() == 0L) {
            KvStore.putLong(recordKey, System.currentTimeMillis())
        }
    }

    // Valid when nothing is saved yet or the saved time is not before the current day's threshold
    fun isRecordValid(): Boolean {
        val saved = readFirstShowTime()
        val ok = if (saved == 0L) {
            true
        } else {
            saved >= dayStartMillis(Calendar.getInstance())
        }
        return ok
    }

    fun readFirstShowTime(): Long {
        return KvStore.getLong(recordKey, 0L)
    }
}
