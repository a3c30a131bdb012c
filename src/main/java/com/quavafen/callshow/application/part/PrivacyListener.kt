package com.quavafen.callshow.application.part

import android.app.Application
import unnamed.PrivacyPolicyListener

/**
 * 应用交给广告 SDK 的隐私政策监听
 */
class PrivacyListener(val application: Application?) : PrivacyPolicyListener
