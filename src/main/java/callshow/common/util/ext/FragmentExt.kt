@file:JvmName("FragmentExt")

package callshow.common.util.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Adds [args] to the fragment's arguments, keeping those it has; returns the fragment. */
fun <T : Fragment> T.putArgs(vararg args: Pair<String, Any?>): T {
    val bundle = arguments ?: bundleOf()
    bundle.putAll(bundleOf(*args))
    arguments = bundle
    return this
}

fun <T : Fragment> T.putArguments(vararg args: Pair<String, Any?>): T = putArgs(*args)

fun <T : Fragment> T.withArguments(vararg args: Pair<String, Any?>): T = putArgs(*args)
