package com.quavafen.callmodule.util

import com.quavafen.callshow.StringDecoder
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

/**
 * 键值存储工具类，用于管理应用中的各种配置项
 */
object KeyValueStore {

    // 单独的 init 块解码结果未被使用的字符串
    init {
        StringDecoder.decode("")
    }
    private val keyPrimary = StringDecoder.decode(
        ""
    )
    private val keySecondary = StringDecoder.decode(
        ""
    )
    init {
        StringDecoder.decode("")
    }
    private val keyTertiary = StringDecoder.decode(
        ""
    )
    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
    }
    private val keyQuaternary = StringDecoder.decode("")
    init {
        StringDecoder.decode("")
    }
    private val keyLong = StringDecoder.decode("")
    private val keyQuinary = StringDecoder.decode(
        ""
    )
    private val keySenary = StringDecoder.decode("")
    private val keySeptenary = StringDecoder.decode("")
    init {
        StringDecoder.decode("")
    }
    private val keyOctonary = StringDecoder.decode("")
    private val keyNonary = StringDecoder.decode("")

    private val mmkv = MMKV.mmkvWithID(StringDecoder.decode(""))!!

    val instance: KeyValueStore
        get() = this

    /**
     * 存储布尔值
     * @param key 键名
     * @param value 布尔值
     * @return 存储是否成功
     */
    @JvmStatic
    fun encodeBoolean(key: String, value: Boolean): Boolean {
        return mmkv.encode(key, value)
    }

    /**
     * 设置第四个标志的值
     * @param value 是否开启
     */
    @JvmStatic
    fun setQuaternaryFlag(value: Boolean) {
        encodeBoolean(keyQuaternary, value)
    }

    /** The fourth flag (set once the theme page has set a wallpaper). */
    fun getQuaternaryFlag(): Boolean = decodeBooleanOr(keyQuaternary, false)

    /**
     * 获取第一个标志的值，默认为true
     */
    @JvmStatic
    fun getPrimaryFlag(): Boolean {
        return decodeBooleanOr(keyPrimary, true)
    }

    /**
     * 设置第三个标志的值
     * @param value 状态值
     */
    @JvmStatic
    fun setTertiaryFlag(value: Boolean) {
        encodeBoolean(keyTertiary, value)
    }

    /**
     * 存储字符串
     * @param key 键名
     * @param value 字符串值
     * @return 存储是否成功
     */
    @JvmStatic
    fun encodeString(key: String, value: String): Boolean {
        return mmkv.encode(key, value)
    }


    /**
     * 获取第三个标志的值，默认为true
     */
    @JvmStatic
    fun getTertiaryFlag(): Boolean {
        return decodeBooleanOr(keyTertiary, true)
    }

    /**
     * 获取第二个标志的状态
     */
    @JvmStatic
    fun getSecondaryFlag(): Boolean {
        return decodeBooleanOr(keySecondary, true)
    }

    @JvmStatic
    fun encodeLong(key: String, value: Long): Boolean {
        return mmkv.encode(key, value)
    }

    /**
     * 获取布尔值
     * @param key 键名
     * @return 布尔值，默认为false
     */
    @JvmStatic
    fun decodeBoolean(key: String): Boolean {
        return mmkv.decodeBool(key, false)
    }

    /**
     * 获取布尔值，如果不存在则返回指定的默认值
     * @param key 键名
     * @param defaultValue 默认值
     * @return 布尔值或默认值
     */
    @JvmStatic
    fun decodeBooleanOr(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    /**
     * 设置第八个标志的值
     * @param value 是否开启
     */
    fun setOctonaryFlag(value: Boolean) {
        encodeBoolean(keyOctonary, value)
    }

    /**
     * 获取第七个标志的值
     * @return 第七个标志的值
     */
    fun getSeptenaryFlag(): Boolean = decodeBooleanOr(keySeptenary, false)

    /**
     * 获取第六个标志的值
     * @return 第六个标志的值
     */
    fun getSenaryFlag(): Boolean = decodeBooleanOr(keySenary, false)


    /**
     * 设置第七个标志的值
     * @param isSeptenary 是否开启
     */
    fun setSeptenaryFlag(isSeptenary: Boolean) {
        encodeBoolean(keySeptenary, isSeptenary)
    }

    /**
     * 获取第八个标志的值
     * 默认关闭
     * @return 第八个标志的值
     */
    fun getOctonaryFlag(): Boolean = decodeBooleanOr(keyOctonary, false)

    /**
     * 设置第一个标志的值
     */
    fun setPrimaryFlag(value: Boolean) {
        encodeBoolean(keyPrimary, value)
    }

    /**
     * 设置第六个标志的值
     * @param isSenary 是否开启
     */
    fun setSenaryFlag(isSenary: Boolean) {
        encodeBoolean(keySenary, isSenary)
    }

    /**
     * 存储长整型值
     * @param value 长整型值
     */
    fun setLongValue(value: Long) {
        encodeLong(keyLong, value)
    }

    fun getNonaryFlag(): Boolean = decodeBooleanOr(keyNonary, false)

    fun setNonaryFlag(value: Boolean) {
        encodeBoolean(keyNonary, value)
    }
}
