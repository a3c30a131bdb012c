/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on: onCreateView builds the
 * view, onViewCreated loads the address read from the arguments, and onDestroyView destroys the
 * view and drops the reference so no later call reaches a dead view.
 */
package callshow.common.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.quavafen.callshow.StringDecoder

/** A tab that shows the web page whose address the caller put in its arguments. */
class CommonWebFragment : Fragment() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(inflater.context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // Without a client the WebView would hand clicked links to an outside browser; a plain
        // client keeps them in this view.
        web.webViewClient = WebViewClient()
        webView = web
        return web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(StringDecoder.decode(""))
        if (!url.isNullOrEmpty()) {
            webView?.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
