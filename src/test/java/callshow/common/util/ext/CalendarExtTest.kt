/*
 * Checks the Calendar extensions on one fixed moment, including that dayStartMillis leaves its
 * receiver unchanged.
 */
package callshow.common.util.ext

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class CalendarExtTest {

    @Test
    fun dayStartIsMidnightOfTheSameDayAndLeavesTheCalendar() {
        val calendar = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5, 18, 42, 7) }
        val before = calendar.timeInMillis
        val start = Calendar.getInstance().apply { timeInMillis = calendar.dayStartMillis() }

        assertEquals(before, calendar.timeInMillis)
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH))
        // Hour, minute and second are never negative, so their sum is 0 only when each of them is
        // 0.
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) + start.get(Calendar.SECOND))
        assertEquals(calendar.dayStartMillis(), dayStartMillis(calendar))
        assertEquals(18, calendar.hour)
        assertEquals("2026-03-05", calendar.toDateString())
        assertEquals("05", calendar.toDisplayText())
    }
}
