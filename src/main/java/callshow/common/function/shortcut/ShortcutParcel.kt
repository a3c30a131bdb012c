package callshow.common.function.shortcut

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An entry into the app: its [type], its [name], the route it opens and the tab it selects there. */
@Parcelize
class ShortcutParcel(
    val type: ShortcutType,
    val name: String,
    val jumpPath: String,
    val jumpTab: String
) : Parcelable {

    /** The entry's number in reports. */
    val id: Int
        get() = type.ordinal

    /** The entry as a report's source. */
    fun getSource(): String = type.name
}
