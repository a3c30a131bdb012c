package com.quavafen.callmodule.simple.view

import androidx.fragment.app.Fragment

/**
 * 每个TabItem的配置信息
 */
class TabItem(
    val icon:String = "",
    val url:String? = null,
    val iconRes:Int = 0,
    val label:String = "",
    val index:Int = 0,
    val title:String = "",
    val size:Int = 0,
    val type:Int = 0,
    val fragment:Fragment? = null,
    val color:Int = 0,
    val flags:Int = -2,
)
