package callshow.common.util

import android.icu.text.Transliterator

/** Spells contact names in Latin letters (Chinese characters as pinyin) for sorting and indexing. */
object NameSpellingUtil {

    private val transliterator: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /** The name in Latin letters, one syllable per character, separated by spaces. */
    @JvmStatic
    fun toSpelling(name: String?): String {
        if (name.isNullOrEmpty()) {
            return ""
        }
        return transliterator.transliterate(name)
    }

    /** The spelling in upper case without spaces. */
    @JvmStatic
    fun formatSpelling(spelling: String): String = spelling.replace(" ", "").uppercase()

    /** The index letter of a spelling: its first letter in upper case, or "#" when it starts with no letter. */
    @JvmStatic
    fun toSortKey(spelling: String): String {
        val first = spelling.trim().firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
