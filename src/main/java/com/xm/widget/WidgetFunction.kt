package com.xm.widget

import callshow.common.function.shortcut.ShortcutType
import com.quavafen.callshow.R

/** The functions widget. */
class WidgetFunction : BaseAppWidget(R.layout.widget_function, ShortcutType.CALL_WIDGET)
