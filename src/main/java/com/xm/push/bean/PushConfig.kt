package com.xm.push.bean

/** What a local notice shows: its layout [style] (the name ends with the layout's height) and its image. */
class PushConfig(
    var style: String? = null,
    var imageUrl: String? = null
)
