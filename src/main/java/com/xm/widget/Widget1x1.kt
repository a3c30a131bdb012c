package com.xm.widget

import callshow.common.function.shortcut.ShortcutType
import com.quavafen.callshow.R

/** The small 1x1 widget. */
class Widget1x1 : BaseAppWidget(R.layout.widget_1x1, ShortcutType.CALL_WIDGET_NEW)
