@file:JvmName("CalendarExt")

package callshow.common.util.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Midnight of this calendar's day, in milliseconds; the calendar itself is left as it is. */
fun Calendar.dayStartMillis(): Long {
    val start = clone() as Calendar
    start.set(Calendar.HOUR_OF_DAY, 0)
    start.set(Calendar.MINUTE, 0)
    start.set(Calendar.SECOND, 0)
    start.set(Calendar.MILLISECOND, 0)
    return start.timeInMillis
}

@JvmName("dayStartMillisOf")
fun dayStartMillis(calendar: Calendar): Long = calendar.dayStartMillis()

fun Calendar.getDayStartMillis(): Long = dayStartMillis()

/** The hour of the day, 0 to 23. */
val Calendar.hour: Int
    get() = get(Calendar.HOUR_OF_DAY)

/** The day as "yyyy-MM-dd". */
fun Calendar.toDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)

/** The day of the month in two digits. */
fun Calendar.toDisplayText(): String = String.format(Locale.US, "%02d", get(Calendar.DAY_OF_MONTH))
