package callshow.common.function.shortcut

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/** Builds the intents that enter the app through its launch screen, and the app's desktop shortcut. */
object ShortcutHelper {

    const val EXTRA_TYPE = "shortcut_type"
    const val EXTRA_NAME = "shortcut_name"
    const val EXTRA_JUMP_PATH = "shortcut_jump_path"
    const val EXTRA_JUMP_TAB = "shortcut_jump_tab"

    /**
     * An intent for the launch screen carrying [parcel] as the string extras the launch screen reads (a shortcut's
     * extras hold only plain values).
     */
    @JvmStatic
    fun createIntent(context: Context, parcel: ShortcutParcel): Intent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        return intent
            .putExtra(EXTRA_TYPE, parcel.type.name)
            .putExtra(EXTRA_NAME, parcel.name)
            .putExtra(EXTRA_JUMP_PATH, parcel.jumpPath)
            .putExtra(EXTRA_JUMP_TAB, parcel.jumpTab)
    }

    /** Adds the app's call-assistant shortcut to its launcher icon unless it is there already. */
    @JvmStatic
    fun ensureShortcut(context: Context) {
        val id = ShortcutType.CALL_ASSIST.name
        if (ShortcutManagerCompat.getDynamicShortcuts(context).any { it.id == id }) {
            return
        }
        val label = context.applicationInfo.loadLabel(context.packageManager).toString()
        val builder = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIntent(createIntent(context, ShortcutParcel(ShortcutType.CALL_ASSIST, label, "", "")))
        if (context.applicationInfo.icon != 0) {
            builder.setIcon(IconCompat.createWithResource(context, context.applicationInfo.icon))
        }
        ShortcutManagerCompat.addDynamicShortcuts(context, listOf(builder.build()))
    }
}
