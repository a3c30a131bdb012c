/*
 * Holds the argument and data-source key strings for the theme show screen. Each one is produced
 * once by StringDecoder.decode when the file's class is initialised.
 */
@file:JvmName("ThemeShowFragmentKt")

package com.quavafen.callmodule.ui.fragment

import com.quavafen.callshow.StringDecoder

@JvmField val ARGS_VIDEO_CLASS: String = StringDecoder.decode("")

@JvmField val ARGS_VIDEO_POSITION: String = StringDecoder.decode("")
@JvmField val NEW_PROCESS_TYPE: String = StringDecoder.decode("")
@JvmField val ARGS_VIDEO_PAGE_NUMBER: String = StringDecoder.decode("")
@JvmField val ARGS_VIDEO_PAGE_TYPE: String = StringDecoder.decode("")

/**
 * Renaming any val in the DATA_SOURCE group, like those above, changes the Java field name that
 * callers use.
 */
@JvmField val DATA_SOURCE: String               = StringDecoder.decode("")
@JvmField val DATA_SOURCE_CATEGORY_NAME: String = StringDecoder.decode("")
@JvmField val DATA_SOURCE_CATEGORY: String      = StringDecoder.decode("")
@JvmField val DATA_SOURCE_WECHAT: String        = StringDecoder.decode("")
@JvmField val DATA_SOURCE_DYNAMIC: String       = StringDecoder.decode("")
@JvmField val DATA_SOURCE_RINGTONE: String      = StringDecoder.decode("")
@JvmField val DATA_SOURCE_THEME: String         = StringDecoder.decode("")
@JvmField val DATA_SOURCE_THEME_ID: String      = StringDecoder.decode("")
@JvmField val DATA_SOURCE_FROM_WALLPAPER: String      = StringDecoder.decode("")
@JvmField val DATA_SOURCE_WALLPAPER_STATIC: String      = StringDecoder.decode("")
@JvmField val DATA_SOURCE_FROM_TAB: String = StringDecoder.decode("")
