package com.quavafen.callmodule.data.model

/**
 * Where a phone number is registered, as `SystemUtil.queryPhoneNumberInfo` reads it from the number table.
 */
class PhoneNumberInfo {
    var phoneNumber: String? = null
    var province: String? = null
    var city: String? = null
    var zipCode: String? = null
    var areaCode: String? = null
    var phoneType: String? = null
}
