package com.xm.widget

import callshow.common.function.shortcut.ShortcutType
import com.quavafen.callshow.R

/** The call-show widget. */
class WidgetCall : BaseAppWidget(R.layout.widget_call, ShortcutType.CALL_WIDGET)
