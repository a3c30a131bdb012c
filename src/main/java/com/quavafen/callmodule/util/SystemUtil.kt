/*
 * Wraps Android telephony, contacts and ringtone APIs for the call module, and looks up where a
 * phone number is registered using a binary table in the app's assets. Contact queries feed
 * ContactInfo lists built from ContactsContract rows and the theme rows from ThemeDao. The
 * ringtone setters register a file with MediaStore and then apply the resulting URI, either as the
 * system default or for one contact. Both setters call backupDefaultRingtone first, so the
 * ringtone that was the default before the first change gets recorded. restoreToThemeRingtone uses
 * the same setters to reapply the current theme's ringtones.
 */
package com.quavafen.callmodule.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.telecom.TelecomManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import callshow.common.util.ActivityStarter
import callshow.common.util.NameSpellingUtil

import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPrefs
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.PhoneNumberInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callshow.StringDecoder

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.CallModuleValueStore
import com.obraren.tool.utils.KvStore
import unnamed.FileHelper
import unnamed.ValueConsumer

object SystemUtil {

    /**
     * The same key is used to check for an existing ringtone backup and to store a new one, so a
     * single backup slot is shared by both ringtone setters.
     */
    private val ringtonePrefKey = StringDecoder.decode("")

    /**
     * 是否设置了本应用为默认的拨号软件
     */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        // Below Android M this always returns false. From M on, it casts the fetched service to
        // TelecomManager and compares its default dialer package with this app's package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val telecomManager =
                context.getSystemService(StringDecoder.decode("")) ?: throw NullPointerException(
                    StringDecoder.decode("")
                )
            val defaultDialerPkg = (telecomManager as TelecomManager).defaultDialerPackage
            return TextUtils.equals(defaultDialerPkg, context.packageName)
        }
        return false
    }

    /**
     * 根据电话号码获取联系人姓名
     */
    @JvmStatic
    @SuppressLint("Recycle")
    fun getContactNameByNumber(number: String?, context: Context): String? {
        // From Android M on, a missing permission returns null before any query is made. Older
        // versions rely on the install-time grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needPermission = StringDecoder.decode("")
            if (context.checkSelfPermission(needPermission) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }

        // 得到ContentResolver对象
        val cr = context.contentResolver
        val projection = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // 取得电话本中开始一项的光标
        val cursor = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        var contactName: String? = null
        // Scans the whole phone table in order and stops at the first match. It also returns null
        // when the cursor is null or no row matches.
        while (cursor?.moveToNext() == true) {
            val phoneNumber =
                cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
            if (TextUtils.isEmpty(phoneNumber)) {
                continue
            }
            // Only the stored number has its spaces removed, not the argument. For example, a
            // stored "123 4567" matches an argument of "1234567", but an argument of "123 4567"
            // does not match.
            if (TextUtils.equals(number, phoneNumber.replace(" ", ""))) {
                contactName =
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                break
            }
        }
        return contactName
    }

    /**
     * 查询电话号码归属地信息
     */
    @JvmStatic
    fun queryPhoneNumberInfo(
        context: Context,
        number: String,
        consumer: ValueConsumer<PhoneNumberInfo>
    ) {
        val phoneNumberInfo = PhoneNumberInfo()
        // Numbers shorter than 7 or longer than 11 characters get the empty PhoneNumberInfo at
        // once, on the caller's thread. Valid lengths are answered later from a pool thread, so
        // the consumer must not assume it runs on the main thread.
        if (TextUtils.isEmpty(number) || number.length > 11 || number.length < 7) {
            consumer.accept(phoneNumberInfo)
            return
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            lookupPhoneLocation(
                context,
                number,
                consumer,
                phoneNumberInfo
            )
        }
    }

    private fun findThemeTitle(number: String, list: List<ThemeData>): String {
        // Returns the title of the first theme whose phoneNumber equals the number with its spaces
        // removed. It returns "" when there is no match or the title is null.
        return list.firstOrNull {
            TextUtils.equals(
                it.phoneNumber,
                number.replace(" ", "")
            )
        }?.title ?: ""
    }

    /**
     * 查找联系人归属地
     */
    private fun lookupPhoneLocation(
        context: Context,
        number: String,
        consumer: ValueConsumer<PhoneNumberInfo>,
        phoneNumberInfo: PhoneNumberInfo
    ) {
        // Only IOException is caught. On that path the consumer still receives the info object
        // with whatever fields had been set, which is none before a match is found.
        try {
            // The card-type byte from the index record is used directly as an index into this
            // array, so type 0 maps to a null phoneType.
            val phoneTypes = arrayOf(
                null,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            val inputStream =
                context.assets.open(StringDecoder.decode(""))
            // The whole asset is read into memory. available() only sets the initial buffer size,
            // and the loop keeps reading until end of stream.
            val bos = ByteArrayOutputStream(inputStream.available())
            val buffer = ByteArray(1024)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                bos.write(buffer, 0, len)
            }
            val body = bos.toByteArray()
            val dbBuffer = ByteBuffer.wrap(body)
            dbBuffer.order(ByteOrder.LITTLE_ENDIAN)
            // The first little-endian int is skipped. The second int gives the byte offset where
            // the index table begins, and the table runs from there to the end of the body.
            dbBuffer.getInt()
            val indexOffset = dbBuffer.getInt()

            //读取索引表
            val indexTableSize = (body.size - indexOffset) / 9
            // The key is the first 7 characters, with spaces removed, parsed as an int. For
            // example, "1234567890" gives 1234567. Text that does not parse sends back the empty
            // info.
            val numberPrefix = number.substring(0, 7)
            val keyNumber = numberPrefix.replace(" ", "").toIntOrNull() ?: return consumer.accept(phoneNumberInfo)
            var startIndex = 0
            var endIndex = indexTableSize
            var middleIndex: Int
            var currentRecordOffset: Int
            var phoneKey: Int
            while (startIndex <= endIndex) {
                // This is a binary search over records sorted by key. For example, with start 0
                // and end 10 the probe is record 5, at indexOffset + 45.
                middleIndex = (startIndex + endIndex) shr 1
                currentRecordOffset = indexOffset + middleIndex * 9
                // A probe that lands at or past the end of the body ends the search as not found,
                // and the empty info is delivered.
                if (currentRecordOffset >= body.size) {
                    consumer.accept(phoneNumberInfo)
                    return
                }
                dbBuffer.position(currentRecordOffset)
                phoneKey = dbBuffer.int
                if (phoneKey > keyNumber) {
                    endIndex = middleIndex - 1
                } else if (phoneKey < keyNumber) {
                    startIndex = middleIndex + 1
                } else {
                    val dataRecordOffset = dbBuffer.int
                    val cardType = dbBuffer.get()
                    var endOffset = -1
                    // The data string ends at the first zero byte found between dataRecordOffset
                    // and the start of the index table.
                    for (i in dataRecordOffset until indexOffset) {
                        if (body[i].toInt() == 0) {
                            endOffset = i
                            break
                        }
                    }
                    val dataString = String(
                        body, dataRecordOffset,
                        endOffset - dataRecordOffset, StandardCharsets.UTF_8
                    )
                    // After splitting, fields 0 to 3 are read as province, city, zip code and area
                    // code, in that order.
                    val dataArray =
                        dataString.split(StringDecoder.decode("").toRegex()).toTypedArray()
                    phoneNumberInfo.phoneNumber = number
                    phoneNumberInfo.province = dataArray[0]
                    phoneNumberInfo.city = dataArray[1]
                    phoneNumberInfo.zipCode = dataArray[2]
                    phoneNumberInfo.areaCode = dataArray[3]
                    phoneNumberInfo.phoneType = phoneTypes[cardType.toInt()]
                    break
                }
            }
            consumer.accept(phoneNumberInfo)
        } catch (e: IOException) {
            e.printStackTrace()
            consumer.accept(phoneNumberInfo)
        }
    }

    /**
     * 按给定路径构造Intent并启动
     */
    @JvmStatic
    fun openUri(context: Context, path: String) {
        try {
            // The intent's action and the URI prefix come from StringDecoder, and path is appended
            // to that prefix.
            val intent = Intent(
                StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode("") + path)
            )
            // NEW_TASK lets this start an activity from a context that is not an Activity. Any
            // failure to start, including no matching activity, is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 备份系统默认铃声路径
     */
    private fun backupDefaultRingtone(context: Context) {
        // A backup is taken only when nothing is stored yet, so the first recorded default is kept
        // and later calls never overwrite it.
        val tempPrefs = KvStore.getString(ringtonePrefKey, "")
        if (TextUtils.isEmpty(tempPrefs)) {
            val uri = RingtoneManager.getActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE
            )
            var ringtonePath: String? = null
            if (uri != null) {
                val cacheDir = FileHelper.cacheDir
                try {
                    // The default URI is resolved to a file path in one of two ways, depending on
                    // its scheme: by querying a column through the content resolver, or by taking
                    // the URI path directly. For any other scheme, or on any exception, the path
                    // stays null.
                    if (StringDecoder.decode("")
                            .equals(uri.scheme, ignoreCase = true)
                    ) {
                        val cursor = context.contentResolver.query(
                            uri, arrayOf(
                                StringDecoder.decode("")
                            ), null, null, null
                        )
                        if (cursor != null && cursor.moveToNext()) {
                            ringtonePath = cursor.getString(
                                cursor.getColumnIndex(
                                    StringDecoder.decode("")
                                )
                            )
                        }
                    } else if (StringDecoder.decode("")
                            .equals(uri.scheme, ignoreCase = true)
                    ) {
                        ringtonePath = uri.path
                    }
                } catch (ignore: Exception) {
                }
            }
            // Nothing is stored when the path is empty, so the next ringtone change will try the
            // backup again.
            if (!ringtonePath.isNullOrEmpty()) {
                CallModuleValueStore.saveFilePath(ringtonePrefKey, ringtonePath)
            }
        }
    }

    /**
     * 设置所有来电默认铃声
     *
     * @param context Context
     * @param path String
     */
    fun setSystemRingtone(context: Context, path: String?): Boolean {
        // The backup has to run before the new ringtone is applied. Otherwise the value read as
        // the current default would already be the new file.
        if (TextUtils.isEmpty(path)) return false
        backupDefaultRingtone(context)
        val sourceFile = File(path!!)
        val values = ContentValues()
        values.put(StringDecoder.decode(""), sourceFile.absolutePath)
        values.put(StringDecoder.decode(""), sourceFile.name)
        values.put(StringDecoder.decode(""), StringDecoder.decode(""))
        values.put(StringDecoder.decode(""), true)
        values.put(StringDecoder.decode(""), false)
        values.put(StringDecoder.decode(""), false)
        values.put(StringDecoder.decode(""), false)
        // Looks for an existing MediaStore row for this absolute path. If one exists, it is
        // updated and its id is appended to the URI. If not, a new row is inserted, and insert may
        // return null.
        val uri = MediaStore.Audio.Media.getContentUriForPath(sourceFile.absolutePath)
        val selection = StringDecoder.decode("")
        val selectionArgs = arrayOf(sourceFile.absolutePath)
        val cursor = context.contentResolver.query(uri!!, null, selection, selectionArgs, null)
        val newUri: Uri? = if (cursor != null && cursor.moveToFirst()) {
            val idIndex = cursor.getColumnIndex(StringDecoder.decode(""))
            val id = cursor.getLong(idIndex)
            cursor.close()
            context.contentResolver.update(uri, values, selection, selectionArgs)
            ContentUris.withAppendedId(uri, id)
        } else {
            context.contentResolver.insert(uri, values)
        }
        return if (newUri != null) {
            try {
                // If setting the default throws, a false flag is written to AccessibilityPrefs and
                // the method returns false without making any ROM-specific setting.
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    newUri
                )
            } catch (e: Exception) {
                AccessibilityPrefs.getInstance(context).putBoolean(StringDecoder.decode(""), false)
                return false
            }
            var key: String? = null
            // On Oppo, Vivo and Huawei devices the URI string is also written to Settings.System
            // under a key chosen per ROM. A failure there is only logged and the method still
            // returns true. Other ROMs skip this step.
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                key = StringDecoder.decode("")
            } else if (RomUtils.isHuawei()) {
                key = StringDecoder.decode("")
            }
            if (!TextUtils.isEmpty(key)) {
                try {
                    Settings.System.putString(context.contentResolver, key, newUri.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            true
        } else {
            false
        }
    }

    fun getContactInfoList(context: Context): List<ContactInfo> {
        // Theme rows are loaded before the permission check. Without the permission the result is
        // an empty list.
        val contactThemeList = ThemeDao.getContactThemeList()
        val mobileNoList: MutableList<ContactInfo> = ArrayList()
        val projection = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, null
            )
            while (cursor != null && cursor.moveToNext()) {
                // Only rows whose column matches the given string are kept. A row with an empty
                // id, number or name is skipped.
                if (TextUtils.equals(
                        cursor.getString(
                            cursor.getColumnIndex(StringDecoder.decode(""))
                        ),
                        StringDecoder.decode("")
                    )
                ) {
                    val contactId = cursor.getString(
                        cursor.getColumnIndex(StringDecoder.decode(""))
                    )
                    val mobileNo = cursor.getString(
                        cursor.getColumnIndex(StringDecoder.decode(""))
                    )
                    val contactName = cursor.getString(
                        cursor.getColumnIndex(
                            StringDecoder.decode("")
                        )
                    )
                    if (TextUtils.isEmpty(contactId)) {
                        continue
                    }
                    if (TextUtils.isEmpty(mobileNo)) {
                        continue
                    }
                    if (TextUtils.isEmpty(contactName)) {
                        continue
                    }
                    val phoneNumber = mobileNo.replace(" ", "")
                    val title = findThemeTitle(mobileNo, contactThemeList)
                    val title2 = findThemeTitle(mobileNo, contactThemeList)
                    // state is 1 when a theme title exists for the number and 0 otherwise.
                    // restoreToThemeRingtone uses this flag to pick contacts whose ringtone should
                    // be reapplied.
                    var state = 0
                    if (title2.isNotEmpty()) {
                        state = 1
                    }

                    val fullSpell = NameSpellingUtil.formatSpelling(
                        NameSpellingUtil.toSpelling(contactName)
                    )

                    var ringtone = ""
                    // Takes the ringtone of the first theme whose number matches the number with
                    // spaces removed, or "" when no theme matches.
                    for (item in contactThemeList) {
                        if (TextUtils.equals(item.phoneNumber, mobileNo.replace(" ", ""))) {
                            ringtone = item.ringtone
                            break
                        }
                    }

                    val info = ContactInfo(
                        contactId, contactName,
                        phoneNumber,
                        title,
                        state,
                        false,
                        fullSpell,
                        ringtone
                    )
                    // One entry is added per qualifying phone row, so a contact with several
                    // matching numbers appears several times.
                    mobileNoList.add(info)
                }
            }
            cursor?.close()
        }
        return mobileNoList
    }

    /**
     * 请求将本应用设为默认拨号应用，低于 Android M 时直接返回 true
     *
     * @param context Context
     */
    fun requestDefaultDialer(context: Context): Boolean {
        // Below Android M there is no request to make, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val telecomManager =
                context.getSystemService(StringDecoder.decode("")) ?: throw NullPointerException(
                    StringDecoder.decode("")
                )
            telecomManager as TelecomManager
            try {
                // A method named by StringDecoder is called by reflection with no arguments. Its
                // result, cast to String, is the package name sent with the change-default-dialer
                // intent, and a null result throws.
                val packageName = telecomManager.javaClass.getMethod(StringDecoder.decode(""))
                    .invoke(telecomManager) ?: throw NullPointerException(StringDecoder.decode(""))
                val intent = Intent("android.telecom.action.CHANGE_DEFAULT_DIALER")
                intent.putExtra(
                    "android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                    packageName as String
                )
                // The result is whatever ActivityStarter reports for starting the intent.
                // Reflection failures are logged and return false.
                return ActivityStarter.startActivity(context, intent)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            return false
        }
        return true
    }

    /**
     * 恢复当前主题及联系人的铃声，完成后回调 inSuccess
     */
    suspend fun restoreToThemeRingtone(
        context: Context,
        inSuccess: () -> Unit
    ) {
        // All database and ringtone work runs on the IO dispatcher. The boolean results of the
        // setters are ignored, so the callback runs even if some ringtones were not applied.
        withContext(Dispatchers.IO) {
            val currentSettingTheme = ThemeDao.getCurrentSettingTheme()
            val systemRingtone = currentSettingTheme?.ringtone
            if (!TextUtils.isEmpty(systemRingtone)) {
                setSystemRingtone(context, systemRingtone)
            }
            // Contacts with state 1 and a non-empty ringtone get that ringtone applied one by one,
            // each as a separate MediaStore and Contacts update.
            getContactInfoList(context).forEach {
                if (it.state == 1 && !TextUtils.isEmpty(it.ringtone)) {
                    setContactRingtone(context, it.ringtone, it.contactId)
                }
            }
        }
        // The callback runs on the main dispatcher only after the IO block has finished.
        withContext(Dispatchers.Main) {
            inSuccess.invoke()
        }
    }

    /**
     * 设置指定联系人的来电铃声
     *
     * @param context Context
     * @param path String
     * @param contactId String 联系人ID
     * @return Boolean
     */
    fun setContactRingtone(context: Context, path: String?, contactId: String): Boolean {
        if (TextUtils.isEmpty(path)) return false
        // The system default is backed up here too, even though this method changes only one
        // contact's ringtone.
        backupDefaultRingtone(context)

        val sourceFile = File(path!!)
        val values = ContentValues()
        values.put(StringDecoder.decode(""), sourceFile.absolutePath)
        values.put(StringDecoder.decode(""), sourceFile.name)
        values.put(StringDecoder.decode(""), StringDecoder.decode(""))
        values.put(StringDecoder.decode(""), true)
        values.put(StringDecoder.decode(""), false)
        values.put(StringDecoder.decode(""), false)
        values.put(StringDecoder.decode(""), false)

        // The MediaStore row is found or created exactly as in setSystemRingtone, giving the URI
        // to assign to the contact.
        val uri = MediaStore.Audio.Media.getContentUriForPath(sourceFile.absolutePath)
        val selection = StringDecoder.decode("")
        val selectionArgs = arrayOf(sourceFile.absolutePath)

        val cursor = context.contentResolver.query(uri!!, null, selection, selectionArgs, null)
        val newUri: Uri?
        if (cursor != null && cursor.moveToFirst()) {
            val idIndex = cursor.getColumnIndex(StringDecoder.decode(""))
            val id = cursor.getLong(idIndex)
            cursor.close()
            context.contentResolver.update(uri, values, selection, selectionArgs)
            newUri = ContentUris.withAppendedId(uri, id)
        } else {
            newUri = context.contentResolver.insert(uri, values)
        }

        if (newUri != null) {
            val cv = ContentValues()
            cv.put(StringDecoder.decode(""), newUri.toString())
            var id = 0
            val sel = StringDecoder.decode("")
            val args = arrayOf(contactId)
            // The URI string is written into the Contacts table for rows matching contactId. The
            // method returns true only if at least one row was updated, and false when the media
            // URI could not be obtained.
            id = context.contentResolver.update(
                ContactsContract.Contacts.CONTENT_URI,
                cv,
                sel,
                args
            )
            return id > 0
        }
        return false
    }
}
