package com.quavafen.callmodule.data.model

/**
 * 电话号码的归属地信息（SystemUtil.queryPhoneNumberInfo 填写）
 */
class PhoneNumberInfo {
    var phoneNumber: String? = null
    var province: String? = null
    var city: String? = null
    var zipCode: String? = null
    var areaCode: String? = null
    var phoneType: String? = null
}
