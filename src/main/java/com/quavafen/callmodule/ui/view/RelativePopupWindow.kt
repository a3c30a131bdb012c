package com.quavafen.callmodule.ui.view

import android.content.Context
import android.widget.PopupWindow

/**
 * The guide popups' base (missing from the tree; written from its one subclass, BaseGuidelinesDialog, which uses
 * only the platform popup window's own members).
 */
open class RelativePopupWindow(context: Context) : PopupWindow(context)
