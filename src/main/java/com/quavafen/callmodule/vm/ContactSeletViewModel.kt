package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.util.SystemUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The contact picker's model (ContactSelectActivity): gives each chosen contact the theme, and its ringtone when asked,
 * as a contact theme (a copy of the theme under the contact's number), in place of the contact's earlier one.
 */
class ContactSeletViewModel : ViewModel() {

    var themeData: ThemeData? = null

    private var contactList: List<ContactInfo> = ArrayList()

    private var ring = false

    val saveThemeResult = MutableLiveData<Boolean>()

    val contactListResult = MutableLiveData<List<ContactInfo>>()

    fun setContactList(list: List<ContactInfo>) {
        contactList = ArrayList(list)
        contactListResult.value = contactList
    }

    fun openRing(open: Boolean) {
        ring = open
    }

    fun saveTheme() = viewModelScope.launch(Dispatchers.IO) {
        val theme = themeData
        if (theme == null || contactList.isEmpty()) {
            saveThemeResult.postValue(false)
            return@launch
        }
        contactList.forEach {
            ThemeDao.getSingleContactTheme(it.phoneNum)?.let { old -> ThemeDao.remove(old) }
            val local = theme.deepCopy()
            local.entityId = 0
            local.phoneNumber = it.phoneNum
            local.isTheme = true
            if (ring) {
                SystemUtil.setContactRingtone(Utils.getApp(), theme.ringtone, it.contactId)
            }
            ThemeDao.put(local)
        }
        saveThemeResult.postValue(true)
    }
}
