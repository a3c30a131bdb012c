/*
 * Walks the user through a list of runtime permissions one at a time inside a full-screen dialog.
 * onActivityCreated reads the list and an optional listener from PermissionRequester, shows the
 * HTML explanation for the current permission and starts a request through PermissionX. Each
 * result comes back through onPermissionResult to resultCallback, which either requests the next
 * permission or ends the walk and reports one outcome to defaultCallback. permissionIndex is the
 * shared cursor: every request is started with permissions[permissionIndex++], so during a request
 * it points one past the permission being asked.
 */
package com.quavafen.callmodule.simple.permission

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.permissionx.guolindev.PermissionMediator
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder
import unnamed.AdLoaderFactory
import unnamed.CallModuleValueStore

class PermissionAsKDialog : DialogFragment() {

    // Permission -> explanation text (HTML) shown while that permission is requested
    private val messages = mutableMapOf<String, String>(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(
            ""
        ),
        StringDecoder.decode("") to StringDecoder.decode(
            ""
        )
    )

    /**
     * On API 26 and later two more explanations are added; a permission with no entry in the map
     * gets no explanation text through the ?: fallbacks below.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            messages.put(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            messages.put(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    /**
     * Position of the next permission to request, so the request in flight is always at
     * permissionIndex - 1.
     */
    private var permissionIndex = 0
    /**
     * Cleared by the first denial and never set back, so the final report is grated only if no
     * permission in the walk was denied.
     */
    private var granted = true

    private lateinit var permissions: List<String>
    private lateinit var toastView: TextView

    /**
     * Receives the single final outcome: the caller's listener from PermissionRequester, or a
     * fallback that only dismisses the dialog.
     */
    private lateinit var defaultCallback: PermissionRequester.PermissionListener
    /**
     * Internal listener that moves the walk forward after each system result.
     */
    private lateinit var resultCallback: PermissionRequester.PermissionListener

    /**
     * Some permissions are requested together with companion permissions in one system dialog;
     * which extras are added depends on the leading permission and, for one group, on API 26 or
     * later.
     */
    private fun requestPermissionGroup(permission: String) {
        val perms = arrayListOf(permission)
        if (permission == StringDecoder.decode("")) {
            perms.add(StringDecoder.decode(""))
        }
        if (permission == StringDecoder.decode("")) {
            perms.add(
                StringDecoder.decode("")
            )
            perms.add(
                StringDecoder.decode("")
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                perms.add(
                    StringDecoder.decode("")
                )
            }
        }
        // Only allGranted decides the outcome; the granted and denied lists are passed on but
        // never read.
        PermissionMediator(this).permissions(*perms.toTypedArray()).request { allGranted, grantedList, deniedList ->
            onPermissionResult(allGranted, grantedList, deniedList)
        }
    }

    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>?,
        deniedList: List<String>?
    ) {
        if (allGranted) {
            resultCallback.grated()
        } else {
            // Example: once the second request has started, permissionIndex is 2, so index 1 is
            // the permission just answered.
            val perm = permissions[permissionIndex - 1]
            // With no rationale available after a denial, the permission name is stored as a flag
            // that onActivityCreated later checks to avoid asking again.
            if (!shouldShowRequestPermissionRationale(perm)) {
                // Remember that the user chose not to be asked again
                CallModuleValueStore.putBoolean(
                    perm,
                    true
                )
            }
            resultCallback.denied()
        }
    }

    @SuppressLint("NewApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        toastView = requireView().findViewById(R.id.tv_permission_toast)

        permissions = PermissionRequester.getPermissions()
        // Without a listener from PermissionRequester, every outcome just closes the dialog.
        defaultCallback = PermissionRequester.getListener() ?:
                object : PermissionRequester.PermissionListener {
                    override fun denied() {
                        this@PermissionAsKDialog.dismissAllowingStateLoss()
                    }

                    override fun forceDenied() {
                        AdLoaderFactory.onCallback(this)
                        this@PermissionAsKDialog.dismissAllowingStateLoss()
                    }

                    override fun grated() {
                        this@PermissionAsKDialog.dismissAllowingStateLoss()
                    }
                }
        // Both denied and grated request the next permission while any remain; only after the last
        // one is defaultCallback told, with granted choosing between grated and denied.
        resultCallback = object : PermissionRequester.PermissionListener {
            override fun denied() {
                granted = false
                if (permissions.size > permissionIndex) {
                    toastView.text = HtmlCompat.fromHtml(messages[permissions[permissionIndex]]
                        ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermissionGroup(permissions[permissionIndex++])
                } else {
                    this@PermissionAsKDialog.dismissAllowingStateLoss()
                    defaultCallback.denied()
                }
            }

            override fun forceDenied() {
                AdLoaderFactory.onCallback(this)
            }

            override fun grated() {
                if (permissions.size > permissionIndex) {
                    toastView.text = HtmlCompat.fromHtml(messages[permissions[permissionIndex]]
                        ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermissionGroup(permissions[permissionIndex++])
                } else {
                    if (granted)
                        defaultCallback.grated()
                    else
                        defaultCallback.denied()
                    this@PermissionAsKDialog.dismissAllowingStateLoss()
                }
            }
        }

        // An empty list, or an index already past the end, is reported as success and the dialog
        // closes without requesting anything.
        if (permissionIndex >= permissions.size) {
            defaultCallback.grated()
            this.dismissAllowingStateLoss()
            return
        }

        toastView.text = HtmlCompat.fromHtml(messages[permissions[permissionIndex]]
            ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A permission the user already refused permanently cannot be requested again
        var showGo = false
        // Runtime permissions exist only from API 23, so on older versions showGo stays false and
        // the request goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireContext(), permissions[permissionIndex]) != PackageManager.PERMISSION_GRANTED) {
                if (!requireActivity().shouldShowRequestPermissionRationale(permissions[permissionIndex])) {
                    // The stored flag separates a permanent refusal from a first request, where
                    // shouldShowRequestPermissionRationale also returns false.
                    if (CallModuleValueStore.getBoolean(permissions[permissionIndex], false)) {
                        showGo = true
                    }
                }
            }
        }

        // forceDenied goes straight to defaultCallback, so the remaining permissions in the list
        // are not requested.
        if (showGo) {
            this.dismissAllowingStateLoss()
            defaultCallback.forceDenied()
        } else {
            requestPermissionGroup(permissions[permissionIndex++])
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen dialog style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the layout must contain tv_permission_toast, which
        // onActivityCreated looks up with requireView.
        return inflater.inflate(R.layout.dialog_permission_request, null)
    }
}
