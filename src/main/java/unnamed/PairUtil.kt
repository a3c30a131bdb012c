/*
 * A null value gives (false, null), and a hyphen anywhere gives true.
 */
package unnamed

/**
 * 解析“前缀-后缀”形式的值：first 为是否已带分隔符，second 为原值
 */
object PairUtil {
    @JvmStatic
    fun parse(value: String?): Pair<Boolean, String?> = Pair(value?.contains("-") == true, value)
}
