/*
 * Full-screen dialog fragment that shows permission tips as HTML in a single TextView. The first
 * tip is read from arguments under a decoded key and rendered in onViewCreated. After that,
 * handleShowTipsByHtml can replace the text. Calls made before the view exists do nothing, because
 * tvPermission is still null.
 */
package com.quavafen.callmodule.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

class PermissionTipsDialog : DialogFragment() {
    // 从 arguments 中读取首次展示的提示文案
    private val firstTip: String by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as String }
    }

    private var tvPermission: TextView? = null
    fun handleShowTipsByHtml(content: String) {
        tvPermission?.run {
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so block elements are separated by blank
            // lines.
            text = HtmlCompat.fromHtml(content, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.dialog_permission_request, container, false)

        return contentView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        tvPermission = requireView().findViewById(R.id.tv_permission_toast)
        tvPermission?.run {
            text = HtmlCompat.fromHtml(firstTip, 0)
        }
    }
}
