package com.elravo.tool.launch

import unnamed.PrivacyPolicyListener

/**
 * 包装 SDK 参数里原有的隐私政策监听
 */
class PrivacyPolicyListenerWrapper(val listener: PrivacyPolicyListener?) : PrivacyPolicyListener
