/*
 * Runs the launch screen's permission flow and reports its end through two Live flags. The
 * companion's requestPermissions either goes straight to the storage request, or first asks for
 * phone permissions, then follow-up permissions, then storage. Each step starts from the previous
 * callback whatever its result. Every outcome of the storage request sets permissionGranted to
 * true, so observers learn that the flow finished, not whether access was given. The model also
 * asks once for the OPPO push notification permission and refreshes three home-screen widgets.
 */
package com.quavafen.callshow.module.launch

import android.app.Application
import android.content.ComponentName
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import callshow.common.util.PageLoader
import callshow.common.util.PermissionManger
import callshow.common.util.PersistedBoolean
import com.blankj.utilcode.util.RomUtils
import com.heytap.msp.push.HeytapPushManager
import com.permissionx.guolindev.PermissionX
import com.quavafen.callshow.StringDecoder
import com.xm.widget.ReHiUtils
import com.xm.widget.Widget1x1
import com.xm.widget.WidgetCall
import com.xm.widget.WidgetFunction
import com.obraren.tool.base.live.Live
import unnamed.AdLoaderFactory
import unnamed.EventTracker
import unnamed.StatsTracker
import java.util.ArrayList

class LaunchViewModel(application: Application) : AndroidViewModel(application) {
    val permissionGranted = Live<Boolean>() //开屏页权限申请流程是否结束
    /**
     * Set to true only by markLaunchDone; nothing in this class resets it.
     */
    val launchDone = Live<Boolean>()
    private var notificationPrompt by PersistedBoolean(StringDecoder.decode(""), true) //OPPO 推送通知权限是否还需申请

    /**
     * Last step of the flow, reached directly from requestPermissions or after the follow-up
     * request. A grant saves true through both PageLoader and StatsTracker, and a denial saves
     * false to both. A permanent denial saves false only through PageLoader.
     */
    private fun requestStoragePermission(activity:FragmentActivity){

        EventTracker.onEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // All three callbacks end by setting permissionGranted, so the launch screen moves on even
        // when storage access is refused.
        PermissionManger.andPermission(
            activity,
            onGranted = {
                PageLoader.saveValue(StringDecoder.decode(""), true)

                StatsTracker.trackEvent(StringDecoder.decode(""), true)

                EventTracker.onEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                permissionGranted.value = true
            },
            onDenied = {
                EventTracker.onEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                PageLoader.saveValue(StringDecoder.decode(""), false)
                StatsTracker.trackEvent(StringDecoder.decode(""), false)

                permissionGranted.value = true
            },
            onDeniedForever = {
                EventTracker.onEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                PageLoader.saveValue(StringDecoder.decode(""), false)
                permissionGranted.value = true
            }
        )
    }

    /**
     * 直接告知【开屏页权限申请】已结束
     */
     fun grantPermission(){
        permissionGranted.value = true
    }

     fun markLaunchDone(){
        // Counterpart to grantPermission for the second flag; it sets the value without checking
        // any state first.
        launchDone.value = true
    }

    /**
     * OPPO 机型申请推送通知权限（只申请一次）
     */
     fun requestOppoPushPermission() {
        // Returns early on any non-OPPO ROM or once notificationPrompt has been cleared, so the
        // system request is made at most once while the persisted flag stays false.
        if (!RomUtils.isOppo() || !notificationPrompt) return
        EventTracker.onEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
        HeytapPushManager.requestNotificationPermission()
        //之后不再申请
        notificationPrompt = false
    }

    /** 刷新Widget
     */
     fun refreshWidgetState(){
        // run makes the flag the receiver, so this in the three calls below is that Boolean rather
        // than the view model, and each widget provider gets the same value.
        AdLoaderFactory.isReflectHiEnabled().run {
            ReHiUtils.reflectHi(
                getApplication<Application>(),
                ComponentName(
                    getApplication<Application>(),
                    WidgetCall::class.java
                ),
                this
            )
            ReHiUtils.reflectHi(
                getApplication<Application>(),
                ComponentName(
                    getApplication<Application>(),
                    Widget1x1::class.java
                ),
                this
            )
            ReHiUtils.reflectHi(
                getApplication<Application>(),
                ComponentName(
                    getApplication<Application>(),
                    WidgetFunction::class.java
                ),
                this
            )
        }
    }

    companion object{
        @JvmStatic
        fun requestPermissions(
            model: LaunchViewModel,
            activity:FragmentActivity,
            pageCount: Int,
            mCid: String?,
        ) {
            // The decoded constant sits on the left of ==, so a null mCid just fails the
            // comparison and takes the longer phone-first path.
            if (StringDecoder.decode("") == mCid) {
                model.requestStoragePermission(activity)
            } else {
                EventTracker.onEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                //先申请电话权限，无论结果如何再依次申请后续权限
                PermissionX.init(activity).permissions(phonePermission.filter { it.isNotEmpty() }).request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Only the event is recorded here; the phone result never changes which
                        // step comes next.
                        EventTracker.onEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    } else {
                        EventTracker.onEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }

                    // Logged unconditionally just before the follow-up request starts.
                    EventTracker.onEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // Empty strings are dropped from the list before it is handed to PermissionX,
                    // as is done for the phone list.
                    PermissionX.init(activity)
                        .permissions(followUpPermissions.filter { it.isNotEmpty() })
                        .request { allGranted, grantedList, deniedList ->

                            if (allGranted) {
                                EventTracker.onEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            } else {
                                EventTracker.onEvent(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            }
                            // Storage is requested after the follow-up callback regardless of
                            // allGranted, which keeps the order phone, then follow-up, then
                            // storage.
                            model.requestStoragePermission(activity)
                        }
                }
            }
        }

        /**
         * Built once on first access. The second entry is added only on API 26 (O) and later, so
         * older devices request a single phone permission.
         */
        private val phonePermission by lazy {
            ArrayList<String>().apply {
                add(StringDecoder.decode(""))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    add(StringDecoder.decode(""))
                }
            }
        }
        /**
         * Unlike phonePermission, this list is built eagerly when the companion object is
         * initialised and always holds one entry.
         */
        private val followUpPermissions = arrayListOf(
            StringDecoder.decode("")
        )
    }
}
