/*
 * Loads a day's list of ThemeData for a category and publishes it through ringtoneList.
 * getDataList compares the stored fetch time with today's start. If no fetch has happened today,
 * it requests from the network, first resolving a category id when given -1. Otherwise it
 * decrypts, URL-decodes and parses the stored reply. RingtoneListCallback stores each successful
 * raw reply and the fetch time, then parses it the same way. Failures and missing data post an
 * empty list.
 */
package com.quavafen.callmodule.ringtone.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.util.PreferenceDelegate
import callshow.common.util.ext.dayStartMillis
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.response.IResponse
import com.xm.ark.encode.EncodeUtils
import java.net.URLDecoder
import java.util.Calendar
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.WallpaperApi

class DailySpecialSongViewModel : ViewModel() {

    private val _ringtones = MutableLiveData<List<ThemeData>>()
    private val ringtonesLiveData: LiveData<List<ThemeData>> = _ringtones

    /**
     * Defaults to 0L, so a first run always counts as not fetched today.
     */
    private var lastFetchTime by PreferenceDelegate(StringDecoder.decode(""), 0L)
    /**
     * Raw reply text in the form decryptByPublic takes; the empty default means nothing is cached.
     */
    private var cachedResponse  by PreferenceDelegate(StringDecoder.decode(""), "")

    /**
     * 拉取config，及对应的铃声
     *
     * 1.当天拉取过，则复用cache
     * 2.当天没拉取过时，重新拉取
     */
    fun getDataList(categoryId: Int ) {
        viewModelScope.launch(Dispatchers.IO) {
            val lastTime = readLastFetchTime()
            val currentTime = Calendar.getInstance().dayStartMillis()

            // Any stored time below today's start triggers a request; the default 0 always does.
            if (lastTime < currentTime) {
                // -1 means no category given: the first category from the category request is used
                // instead.
                if( categoryId == -1){
                    viewModelScope.launch(Dispatchers.IO) {
                        WallpaperApi.requestWallpaperById(12, CategoryCallback { list ->
                            if (list.isNotEmpty()) {
                                requestCategory(list[0].id)
                            } else {
                                _ringtones.postValue(ArrayList())
                            }
                        })
                    }
                }else{
                    requestCategory(categoryId)
                }
            } else {
                // Fetched today but nothing stored: observers still get an empty list.
                if (TextUtils.isEmpty(readCachedResponse())) {
                    _ringtones.postValue(ArrayList())
                } else {
                    // Same decode order as RingtoneListCallback: decrypt, URL-decode, then parse;
                    // a null themeList or list becomes empty.
                    val themeList =
                        JSON.parseObject(
                            URLDecoder.decode(
                                EncodeUtils.decryptByPublic(
                                    readCachedResponse()
                                ), StringDecoder.decode("")
                            ), ThemeList::class.java
                        )

                    val list = themeList?.list.orEmpty()
                    ringtoneData().postValue(list.map {
                        // nextInt(60) gives 0..59, so ringtoneHot lands in 30..89, drawn anew on
                        // every load, cached ones included.
                        it.ringtoneHot = Random().nextInt(60) + 30
                        it
                    })
                }
            }
        }
    }

    /**
     * The reply goes to RingtoneListCallback, which fills the cache and posts the list.
     */
    private fun requestCategory(categoryId: Int) {
        WallpaperApi.requestWallpaperList(
            categoryId,
            false,
            1,
            5,
            10,
            12,
            RingtoneListCallback(this)
        )
    }

    val ringtoneList: LiveData<List<ThemeData>> get() = ringtonesLiveData

    private fun writeLastFetchTime(timestamp: Long) {
        lastFetchTime = timestamp
    }

    private fun readLastFetchTime(): Long = lastFetchTime

    private fun writeCachedResponse(value: String) {
        cachedResponse = value
    }

    private fun readCachedResponse(): String {
        return cachedResponse
    }

    /**
     * Lets the nested callback post to the private MutableLiveData.
     */
    private fun ringtoneData(): MutableLiveData<List<ThemeData>> {
        return _ringtones
    }

    /** The answer of the daily list request: kept as today's cache, then read as the cached answer is read. */
    private class RingtoneListCallback(private val model: DailySpecialSongViewModel) : IResponse<Any> {
        override fun onSuccess(response: Any?) {
            if (response == null) {
                model.ringtoneData().postValue(ArrayList())
                return
            }
            // Stored before parsing, so the cache holds the raw reply that later same-day calls
            // decode.
            model.writeCachedResponse(response.toString())
            // The current time is at or after today's start, so later calls today take the cached
            // branch.
            model.writeLastFetchTime(System.currentTimeMillis())
            val themeList = JSON.parseObject(
                URLDecoder.decode(EncodeUtils.decryptByPublic(response.toString()), StringDecoder.decode("")),
                ThemeList::class.java
            )
            model.ringtoneData().postValue(themeList?.list.orEmpty().map {
                it.ringtoneHot = Random().nextInt(60) + 30
                it
            })
        }

        /**
         * Cache and fetch time stay untouched, so the next call retries the network.
         */
        override fun onFailure(code: String?, msg: String?) {
            model.ringtoneData().postValue(ArrayList())
        }
    }

}
