package callshow.common.function.permission.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import callshow.common.util.ActivityStarter
import com.quavafen.callshow.R
import unnamed.EventTracker

/** Asks the user to turn the app's notifications on and opens the system page where that is done. */
class NotificationPermissionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.common_dialog_notification_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.common_notification_open).setOnClickListener {
            openSettings(requireContext())
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.common_notification_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val TAG = "NotificationPermissionDialog"

        /** Asked once a run of the app. */
        private var asked = false

        /**
         * Shows the dialog over [activity] when its notifications are off and it has not asked yet in this run;
         * [source] (the page it is shown on) goes with the show event.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, fragmentManager: FragmentManager, source: String?) {
            if (asked || activity.isFinishing || NotificationHelper.isNotificationEnabled(activity)) {
                return
            }
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            asked = true
            EventTracker.trackPageShow(TAG, source = source)
            NotificationPermissionDialog().show(fragmentManager, TAG)
        }

        /** Opens the app's notification settings (its details page before Android 8). */
        @JvmStatic
        fun openSettings(context: Context) {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            }
            ActivityStarter.startActivity(context, intent)
        }
    }
}
