/*
 * Stores theme records in one box and queries them by like flag, contact-theme flag, phone number,
 * current-theme flag, or classify id plus page. Toggling a like updates the row and a shared
 * in-memory theme list, and may send a report. Caching a page replaces that page's rows while
 * keeping the current theme's stored object.
 */
package com.quavafen.callmodule.data.local.dao

import com.quavafen.callmodule.data.local.ObjectBox
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.elravo.tool.launch.EmptyResponse
import com.obraren.tool.network.CommonParams
import com.quavafen.callshow.StringDecoder

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

import unnamed.SettingsStore2
import unnamed.ThemePathManager

object ThemeDao {

    private val themeDataBox: Box<ThemeData> = ObjectBox.store.boxFor(ThemeData::class.java)

    fun getThemeDataBox(): Box<ThemeData> = themeDataBox

    fun put(data: ThemeData): Long {
        return getThemeDataBox().put(data)
    }

    fun remove(data: ThemeData): Boolean = getThemeDataBox().remove(data)

    suspend fun addLike(data: ThemeData) {
        // The flag is flipped first and the count follows it, e.g. false with 5 likes becomes true
        // with 6, and a second call returns to false with 5.
        data.isLike = !data.isLike
        if (data.isLike) {
            data.likeCount += 1
        } else {
            data.likeCount -= 1
        }
        if (data.isLike) {
            // the like is reported (the request of ThemeShowViewModel.reportHistoryChange)
            if (!SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()) {
                CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode(""))).apply {
                    addParam(StringDecoder.decode(""), StringDecoder.decode(""))
                    addParam(StringDecoder.decode(""), StringDecoder.decode(""))
                    addParam(StringDecoder.decode(""), data.id)
                }.execute(EmptyResponse())
            }
            getThemeDataBox().put(data)
        }else {
            // A row never stored has entityId 0, so unliking it needs no delete.
            if (data.entityId > 0) getThemeDataBox().remove(data)
        }
        val themeList = ThemePathManager.getThemeList()
        // Membership in the shared list is toggled by presence alone, using equality of ThemeData,
        // not by the new isLike value.
        if (themeList.contains(data)) {
            themeList.remove(data)
        } else {
            themeList.add(data)
        }
    }

    /**
     * Stores each item as given and leaves isLike, like counts and the shared list untouched.
     */
    suspend fun addLike(data: List<ThemeData>) {
        data.forEach {
            getThemeDataBox().put(it)
        }
    }

    /**
     * Clears the flag but always keeps the row, unlike the id overload.
     */
    fun cancelLike(themeData: ThemeData) {
        themeData.isLike = false
        themeDataBox.put(themeData)
    }

    suspend fun cancelLike(id: String) {
        val query: Query<ThemeData> =
            getThemeDataBox().query().equal(
                ThemeData_.id,
                id, QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).build()
        // An unknown id does nothing. The current theme keeps its row with the flag cleared so
        // getCurrentSettingTheme still finds it, while any other match is deleted.
        val themeData = query.findFirst() ?: return
        if (themeData.isCurrentTheme) {
            themeData.isLike = false
            themeDataBox.put(themeData)
        } else {
            themeDataBox.remove(themeData)
        }
    }

    suspend fun getLikeThemeList(): MutableList<ThemeData> {
        return getThemeDataBox().query().equal(ThemeData_.isLike, true).build().find()
    }

    fun getContactThemeList(): MutableList<ThemeData> {
        val query: Query<ThemeData> =
            themeDataBox.query().equal(ThemeData_.isTheme, true).build()
        return query.find()
    }

    @JvmStatic
    fun getSingleContactTheme(phoneNumber: String?): ThemeData? {
        // Null or empty numbers return null without running a query.
        return if (phoneNumber.isNullOrEmpty()) {
            null
        } else {
            val query: Query<ThemeData> =
                themeDataBox.query().equal(
                    ThemeData_.phoneNumber,
                    phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                    .build()
            query.findFirst()
        }
    }

    @JvmStatic
    fun getCurrentSettingTheme(): ThemeData? {
        val query: Query<ThemeData> =
            themeDataBox.query().equal(
                ThemeData_.isCurrentTheme,
                true
            ).build()
        return query.findFirst()
    }

    /**
     * 是否设置了主题
     */
    fun hasSetTheme(): Boolean {
        return getContactThemeList().isNotEmpty()
    }

    fun getClassThemeByPage(classifyId: String, page: Long): MutableList<ThemeData> {
        val query: Query<ThemeData> = themeDataBox.query().apply {
            equal(
                ThemeData_.classifyId,
                classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            equal(ThemeData_.currentPage, page)
        }.build()
        return query.find()
    }

    fun putClassTheme(list: MutableList<ThemeData>, classifyId: String, page: Long) {
        val currentTheme = getCurrentSettingTheme()
        val new = list.toMutableList()
        currentTheme?.let {
            // If the incoming page has a theme with the current theme's videoUrl, the last such
            // entry is replaced by the stored current-theme object. For example, in [a, b, c] with
            // b matching, index 1 gets the stored object, so its saved flags carry over.
            val currentThemeIndex = list.indexOfLast { it2 -> it2.videoUrl == it.videoUrl }
            if (currentThemeIndex != -1) {
                new[currentThemeIndex] = it
            }
        }
        val query: Query<ThemeData> = themeDataBox.query().apply {
            equal(
                ThemeData_.classifyId,
                classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            equal(ThemeData_.currentPage, page)
        }.build()
        // Deletes the page's old rows before writing, so a page is replaced rather than merged.
        query.remove()
        for (themeData in new) {
            themeData.classifyId = classifyId
            themeData.currentPage = page
            // An item with no advertisement gets an empty adId.
            themeData.adId = themeData.advertisement?.redirectId.orEmpty()
            getThemeDataBox().put(themeData)
        }
    }

    fun removeClassThemeByPage(classifyId: String, page: Long): Long {
        val query: Query<ThemeData> = themeDataBox.query().apply {
            equal(
                ThemeData_.classifyId,
                classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            equal(ThemeData_.currentPage, page)
        }.build()
        // Returns how many rows were deleted, 0 when the page was not cached.
        return query.remove()
    }

}
