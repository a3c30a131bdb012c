/*
 * Holds the state of a theme browsing page and turns user actions into list requests, ObjectBox
 * writes and file downloads, whose outcomes reach the UI through LiveData. Paging fields
 * (pageIndex, pageMode, sourceType, themeTag, pageNumber, loading, stillLoading) are read by
 * loadThemeList and getNextPageThemeList when they build a list request, and the callbacks given
 * this view model receive the response. Download methods run on Dispatchers.IO in viewModelScope,
 * stop early until currentTheme has been assigned, and post true or false to downloadLiveData when
 * the repository flow emits a file or null. applyCurrentTheme and setWechatShowResult move the
 * isCurrentTheme and isCurrentWechatTheme flags in the theme box over to the newly chosen theme.
 */
package com.quavafen.callmodule.vm

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionMediator
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import com.quavafen.callmodule.data.repository.CallShowRepository
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.live.Live
import com.obraren.tool.network.CommonParams
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.SettingsStore2
import unnamed.ThemePathManager
import java.io.File

/**
 * 主题展示页的ViewModel
 */
class ThemeShowViewModel : ViewModel() {

    /**
     * One repository per view model; the downloads and the local theme queries in this class go
     * through it, while list and report requests go through CommonParams.
     */
    private val repository = CallShowRepository()

    /**
     * 获取当前设置的主题数据
     */
    fun getSettingThemeData(): Any? = repository.getSettingThemeData()

    /**
     * 设置是否为第一页
     * @param isFirstPage 是否为第一页
     */
    fun setFirstPage(isFirstPage: Boolean) {
        // firstPage starts as true and is only read back through isFirstPage.
        firstPage = isFirstPage
    }

    /**
     * Returns the launched Job so the caller can cancel or join it; the current theme's video is
     * saved under the external-storage path keyed by its id, and every emitted value is handed to
     * RingDownloadCollector with this view model.
     */
    fun downRing(): Job = viewModelScope.launch(Dispatchers.IO) {
        // currentTheme is lateinit, so reading it unassigned would throw
        // UninitializedPropertyAccessException; this guard ends the job quietly instead.
        if (!::currentTheme.isInitialized) return@launch
        currentTheme.also {
            repository.downThemeVideo(it.videoUrl, ThemePathManager.instance.getExternalStoragePath(it.id))
                    .collect(RingDownloadCollector(this@ThemeShowViewModel))
        }
    }

    fun onThemeSetResult(path: String) {
        // resultLive is set to true only when the path equals one of the two decoded strings; any
        // other path leaves it unchanged.
        if (path == StringDecoder.decode("") || path == StringDecoder.decode("")) {
            resultLive.value = true
        }
    }

    /**
     * Created on first access; loadThemeList posts the cached list here when it skips the network.
     */
    val themeLiveData by lazy { MutableLiveData<List<ThemeData>>() }

    val setThemeLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 将当前主题保存为已设置的主题
     */
    fun applyCurrentTheme() {
        if (!::currentTheme.isInitialized) return
        // Every stored record flagged isCurrentTheme is demoted first: one that is also the
        // isCurrentWechatTheme record is kept with the flag cleared, any other is deleted, so no
        // older record keeps the current-theme flag.
        ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentTheme, true).build().find().forEach {
            if (it.isCurrentWechatTheme) ThemeDao.put(it.apply { isCurrentTheme = false }) else ThemeDao.remove(it)
        }
        currentTheme.also {
            it.isCurrentTheme = true
            it.isTheme = true
            it.isVideoDownloadSuccess = true
            // Copies the wechat flag from the box, so re-putting this theme keeps the flag if a
            // flagged record with the same video URL (ignoring case) exists.
            it.isCurrentWechatTheme = hasWechatThemeRecord()
            // ThemeDao.put stores the theme with all four flags set, after the old current theme
            // was demoted above.
            ThemeDao.put(it)
        }
    }

    /**
     * 首次设置主题的回调
     */
    val firstSetThemeLiveData by lazy { MutableLiveData<Boolean>() }

    private val resultLive = Live<Boolean>()

    /**
     * 是否还可以加载下一页
     */
    private var loading = true

    fun isLoading() = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * 是否正在请求下一页
     */
    private var stillLoading = false

    fun isStillLoading() = stillLoading

    fun setStillLoading(stillLoading: Boolean) {
        this.stillLoading = stillLoading
    }

    fun setStaticWallpaper(staticWallpaper: Boolean) {
        this.staticWallpaper = staticWallpaper
    }

    /**
     * Chooses the branch in downWallpaper: true downloads the cover image, false downloads the
     * video.
     */
    private var staticWallpaper = false

    fun isStaticWallpaper() = staticWallpaper

    /**
     * 加载下一页视频主题数据
     */
    fun getNextPageThemeList(): Job = viewModelScope.launch(Dispatchers.IO) {
        // Two guards end the job without a request: one already in flight (stillLoading) or no
        // further page allowed (loading false).
        if (isStillLoading()) return@launch

        if (!isLoading()) return@launch

        // Nothing in this class clears this flag again, so later calls stay blocked until
        // setStillLoading(false) is called from outside, such as by the page callback.
        setStillLoading(true)
        // Either SettingsStore2 flag being on selects the paper endpoint; only when both are off
        // is the list endpoint used.
        CommonParams.buildRequest(CommonParams.buildUrl(if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) "tool-activity-service/api/lazyWallPaper/new/paper" else "tool-activity-service/api/lazyWallPaper/new/list")).apply {
            // toIntOrNull turns the default "" or any non-numeric text into null, for example "12"
            // becomes 12 and "" becomes null.
            addParam(StringDecoder.decode(""), pageNumber.toIntOrNull())
            addParam(StringDecoder.decode(""), false)
            // Pre-increment: pageIndex advances before it is sent, so from its initial 1 the first
            // call asks for 2, and the advance stays even if the request fails.
            addParam(StringDecoder.decode(""), ++pageIndex)
            addParam(StringDecoder.decode(""), 18)
            addParam(StringDecoder.decode(""), pageMode)
            // When themeTag equals the decoded tag, 5 is sent in place of sourceType; otherwise
            // the stored sourceType is sent.
            addParam(StringDecoder.decode(""), if (themeTag == StringDecoder.decode("")) 5 else sourceType)
        }.execute(ThemeListPageCallback(this@ThemeShowViewModel))
    }

    val setWechatShowLiveData by lazy { MutableLiveData<Boolean>() }

    val setWallpaperLiveData by lazy { MutableLiveData<Boolean>() }

    val setRingLiveData by lazy { MutableLiveData<Boolean>() }

    val downloadLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Only stored and read back; no request in this class sends it.
     */
    private var searchKeyword: String = ""

    /**
     * 获取搜索条件
     */
    fun getSearchKeyword() = searchKeyword

    /**
     * 设置搜索条件
     * @param searchKeyword 关键词
     */
    fun setSearchKeyword(searchKeyword: String) {
        this.searchKeyword = searchKeyword
    }

    /**
     * Kept as text and converted only when a request is built.
     */
    private var pageNumber: String = ""

    fun getPageNumber() = pageNumber

    fun setPageNumber(pageNumber: String) {
        this.pageNumber = pageNumber
    }

    private var tabType: Int = 1

    /**
     * 获取当前tab的类型
     */
    fun getTabType() = tabType

    /**
     * 设置当前tab的类型
     * @param tabType tab的类型
     */
    fun setTabType(tabType: Int) {
        this.tabType = tabType
    }

    private var hasMorePages = true

    fun isHasMorePages() = hasMorePages

    private var firstPage = true

    /**
     * 是否显示第一页
     */
    fun isFirstPage() = firstPage

    /**
     * Returned by reference; whether it is empty picks the download folder in downVideo and
     * downloadVideoInAlbum and the type passed to notifySystem.
     */
    private val contactList = arrayListOf<ContactInfo>()

    /**
     * 获取当前的联系人缓存信息
     */
    fun getContactList() = contactList

    /**
     * Returned by reference; switchThemeTag replaces its contents from a background coroutine.
     */
    private val themeList = arrayListOf<ThemeData>()

    /**
     * 获取当前视频主题列表
     */
    fun getThemeList() = themeList

    /**
     * Starts at 1; getNextPageThemeList increments it before sending, while loadThemeList sends it
     * unchanged.
     */
    private var pageIndex = 1L

    /**
     * 获取当前页码
     */
    fun getPageIndex() = pageIndex

    fun setPageIndex(pageIndex: Long) {
        this.pageIndex = pageIndex
    }

    /**
     * 上传到服务器的数据来源类型
     */
    private var sourceType = 1

    /**
     * 获取数据来源类型
     */
    fun getSourceType() = sourceType

    /**
     * 设置数据来源类型
     */
    fun setSourceType(sourceType: Int) {
        this.sourceType = sourceType
    }

    /**
     * 分页展示排列方式
     */
    private var pageMode = 1

    /**
     * 获取已选分页排列展示方式
     */
    fun getPageMode() = pageMode

    fun setPageMode(pageMode: Int) {
        this.pageMode = pageMode
    }

    /**
     * 当前视频主题选中的标签
     */
    private var themeTag: String = ""
    /**
     * 上一个刷新的标签
     */
    private var lastQuery: String = ""

    fun getLastQuery():String {
        return this.lastQuery
    }

    fun setLastQuery(lastQuery: String) {
        this.lastQuery = lastQuery
    }

    /**
     * 获取已选的标签
     */
    fun getThemeTag() = themeTag

    /**
     * 设置选中标签
     * @param themeTag 已选标签
     */
    fun setThemeTag(themeTag: String) {
        this.themeTag = themeTag
    }

    /**
     * 页签切换请求视频主题列表
     */
    fun switchThemeTag() {
        // Tags are checked against the decoded strings in order; the first and third reuse
        // ThemeListViewModel's page mode, the fourth fixes 12, and only these three set pageMode
        // and reach loadThemeList below.
        pageMode = when (getThemeTag()) {
            StringDecoder.decode("") -> {
                ThemeListViewModel.getPageMode()
            }
            StringDecoder.decode("") -> {
                // This tag reloads themeList from local storage instead of the network and returns
                // before pageMode is assigned or loadThemeList runs.
                viewModelScope.launch(Dispatchers.IO) {
                    themeList.clear()
                    themeList.addAll(repository.queryAllThemeData())
                }
                return
            }
            StringDecoder.decode("") -> {
                ThemeListViewModel.getPageMode()
            }
            StringDecoder.decode("") -> {
                12
            }
            else -> {
                // An unmatched tag returns at once, leaving pageMode unchanged and sending no
                // request.
                return
            }
        }
        loadThemeList()
    }

    /**
     * 最近保存的文件路径
     */
    private var downloadTag: String = ""

    /**
     * Filled only by the static-image branch of downWallpaper with the saved file's absolute path.
     */
    fun getLastSavedPath() = downloadTag

    fun setLastSavedPath(downloadTag: String) {
        this.downloadTag = downloadTag
    }

    fun requestThemes() {
        // Uses buildRequestWithExtra rather than buildRequest, and ThemeCountCallback gets no
        // reference to this view model.
        CommonParams.buildRequestWithExtra(CommonParams.buildUrl(StringDecoder.decode(""))).execute(ThemeCountCallback())
    }

    private var autoPlay = false

    /**
     * 是否自动播放
     */
    fun isAutoPlay() = autoPlay

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * 是否仅wifi显示
     */
    private var wifiOnly = false

    fun isWifiOnly() = wifiOnly

    fun setWifiOnly(wifiOnly: Boolean) {
        this.wifiOnly = wifiOnly
    }

    /**
     * Each download method and applyCurrentTheme check isInitialized first; hasWechatThemeRecord
     * and setWechatShowResult read it without a check, so it must be assigned before they are
     * called.
     */
    lateinit var currentTheme: ThemeData

    /** The theme page's state: the button pressed (3 call show, 4 wallpaper, 5 ringtone), whether the cached list is shown, whether a setting has ended. */
    var clickType = 0
    var usingCache = true
    private var setFinished = false

    fun setSetFinished(finished: Boolean) {
        setFinished = finished
    }

    /** The call video in MIUI's theme manager changed (the page checks it on resume). */
    private var ringtoneChanged = false
    private var ringtoneApplied = false
    private var checkingRingtone = false
    private val ringtoneChangedLive by lazy { MutableLiveData<Boolean>() }

    fun onRingtoneChanged() {
        ringtoneChanged = true
    }

    fun hasRingtoneChanged() = ringtoneChanged

    fun setRingtoneApplied(applied: Boolean) {
        ringtoneApplied = applied
    }

    fun setCheckingRingtone(checking: Boolean) {
        checkingRingtone = checking
    }

    fun ringtoneChangedLiveData() = ringtoneChangedLive

    /**
     * 当前主题是否已赋值
     */
    fun hasCurrentTheme() = ::currentTheme.isInitialized

    private var refreshing = false

    /**
     * 是否正在刷新
     */
    fun isRefreshing() = refreshing

    /**
     * 设置正在刷新的值
     * @param refreshing 是否正在刷新
     */
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun setCurrentPosition(position: Int) {
        // 空实现
    }

    /**
     * Sends the decoded fixed pair followed by first, second and content; extra is accepted but
     * not added to the request, and the response goes to NoOpCallback.
     */
    fun uploadRecord(first: Long, second: Long, content: String, extra: String) {
        CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode(""))).apply {
            addParam(StringDecoder.decode(""), StringDecoder.decode(""))
            addParam(StringDecoder.decode(""), first)
            addParam(StringDecoder.decode(""), second)
            addParam(StringDecoder.decode(""), content)
        }.execute(NoOpCallback())
    }

    fun loadThemeList(refresh: Boolean = false) {
        // ThemeListViewModel's cached list is used as is unless it is empty or refresh is true;
        // only then is a network request made.
        val result = ThemeListViewModel.getThemeList()
        if (result.isEmpty() || refresh) {
            CommonParams.buildRequest(
                    CommonParams.buildUrl(if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) "tool-activity-service/api/lazyWallPaper/new/paper" else "tool-activity-service/api/lazyWallPaper/new/list")
            ).apply {
                addParam(StringDecoder.decode(""), pageNumber.toIntOrNull())
                addParam(StringDecoder.decode(""), false)
                // Sends the stored pageIndex without advancing it, so a refresh asks again for the
                // same page.
                addParam(StringDecoder.decode(""), pageIndex)
                addParam(StringDecoder.decode(""), 18)
                addParam(StringDecoder.decode(""), pageMode)
                addParam(StringDecoder.decode(""), if (themeTag == StringDecoder.decode("")) 5 else sourceType)
            }.execute(ThemeListCallback(this@ThemeShowViewModel))
        } else {
            // postValue may be called from any thread; the cached list is delivered and loading is
            // reset to true so paging can continue.
            loading = true
            themeLiveData.postValue(result)
        }
    }

    companion object {

        @JvmStatic
        fun reportHistoryChange(packName: String, timeStamp: String, type: String) {
            // This guard is the reverse of the endpoint choice elsewhere: when either
            // SettingsStore2 flag is on, nothing is reported.
            if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) return
            CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode(""))).apply {
                addParam(StringDecoder.decode(""), packName)
                addParam(StringDecoder.decode(""), timeStamp)
                addParam(StringDecoder.decode(""), type)
            }.execute(NoOpCallback())
        }
    }

    /**
     * 当前主题是否为已设置的微信主题
     */
    fun hasWechatThemeRecord(): Boolean {
        // True when at least one stored record has isCurrentWechatTheme set and a videoUrl equal
        // to currentTheme's ignoring case, for example "A.mp4" matches "a.mp4".
        return ThemeDao.getThemeDataBox()
                .query()
                .equal(ThemeData_.isCurrentWechatTheme, true)
                .and()
                .equal(ThemeData_.videoUrl, currentTheme.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .count() > 0
    }

    /**
     * On success, records already flagged isCurrentWechatTheme are demoted first: kept with the
     * flag cleared if they are still the current theme, otherwise deleted.
     */
    fun setWechatShowResult(success: Boolean) {
        if (success) {
            ThemeDao.getThemeDataBox().query().equal(ThemeData_.isCurrentWechatTheme, true).build().find().forEach {
                if (it.isCurrentTheme) ThemeDao.put(it.apply { isCurrentWechatTheme = false }) else ThemeDao.remove(it)
            }
            // The theme held by ThemePathManager is the one downWxVideo stored there before its
            // download; when none is held, only the demotion above happens.
            val data = ThemePathManager.instance.getCurrentTheme()
            if (data != null) {
                data.isCurrentWechatTheme = true
                // isCurrentTheme becomes true only if a record flagged as current has the same
                // video URL as currentTheme, ignoring case.
                data.isCurrentTheme = ThemeDao.getThemeDataBox()
                        .query()
                        .equal(ThemeData_.isCurrentTheme, true)
                        .and()
                        .equal(ThemeData_.videoUrl, currentTheme.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        .build()
                        .count() > 0
                ThemeDao.put(data)
            }
        }
        // Posted and then cleared whatever success is, so a later result cannot reuse the held
        // theme.
        setWechatShowLiveData.postValue(success)
        ThemePathManager.instance.setCurrentTheme(null)
    }

    fun downWallpaper(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (!::currentTheme.isInitialized) return@launch
        when {
            isStaticWallpaper() -> {
                // The static branch downloads the cover image to the pictures path named by the
                // title, records the saved path and posts true; a null file posts false and shows
                // a toast.
                repository.downThemeImage(currentTheme.detailCoverUrl, ThemePathManager.instance.getPicturesFilePath(currentTheme.title)).collect(object : FlowCollector<File?> {
                    override suspend fun emit(value: File?) {
                        if (value != null) {
                            val path = value.absolutePath
                                    if (!path.isNullOrBlank()) {
                                        setLastSavedPath(path)
                                        downloadLiveData.postValue(true)
                                    }
                        } else {
                            downloadLiveData.postValue(false)
                            ToastUtils.showLong("")
                        }
                    }
                })
            }
            else -> {
                // The video branch saves into the call-file folder named by the title and posts
                // true when a file arrives, without recording its path.
                repository.downThemeVideo(currentTheme.videoUrl, ThemePathManager.instance.getCallFileDirPath(currentTheme.title)).collect(object : FlowCollector<File?> {
                    override suspend fun emit(value: File?) {
                        if (value != null) {
                            val path = value.absolutePath
                            if (path != null) {
                                downloadLiveData.postValue(true)
                            }
                        } else {
                            downloadLiveData.postValue(false)
                            ToastUtils.showLong("")
                        }
                    }
                })
            }
        }
    }

    /** Downloads the theme's video to the folder that the live wallpaper plays from. */
    fun setWallpaper(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (!::currentTheme.isInitialized) return@launch
        // Uses the same title-based folder as the video branch of downWallpaper, with
        // WallpaperDownloadCollector handling each emitted file.
        repository.downThemeVideo(currentTheme.videoUrl, ThemePathManager.instance.getCallFileDirPath(currentTheme.title))
                .collect(WallpaperDownloadCollector(this@ThemeShowViewModel))
    }

    fun downWxVideo(activity: FragmentActivity?, requestCode: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        if (!::currentTheme.isInitialized) return@launch
        // Stored before the download starts so setWechatShowResult can later read it back from
        // ThemePathManager.
        ThemePathManager.instance.setCurrentTheme(currentTheme)
        repository.downThemeVideo(currentTheme.videoUrl, ThemePathManager.instance.getExternalStoragePath(currentTheme.id)).collect(object : FlowCollector<File?> {
            override suspend fun emit(value: File?) {
                if (value != null) {
                            // Only requestCode 1 posts success and opens the notification intent;
                            // with any other code a finished download posts nothing, while a null
                            // file still posts false.
                            if (requestCode == 1) {
                                downloadLiveData.postValue(true)
                                HangUpSettingUtil.gotoNotificationIntent(activity)
                            }

                } else {
                    downloadLiveData.postValue(false)
                    ToastUtils.showLong("")
                }

            }
        })
    }

    fun downVideo(context: Context): Job = viewModelScope.launch(Dispatchers.IO) {
        if (!::currentTheme.isInitialized) return@launch
        // A theme that is not a video has its videoUrl fetched as an image into the call folder,
        // with a toast either way.
        if (!currentTheme.isVideo()) {
            repository.downThemeImage(currentTheme.videoUrl, ThemePathManager.getCallDir())
                    .collect(object : FlowCollector<File?> {
                        override suspend fun emit(value: File?) {
                            if (value != null) {
                                    downloadLiveData.postValue(true)
                                    ToastUtils.showLong("")
                            } else {
                                downloadLiveData.postValue(false)
                                ToastUtils.showLong("")
                            }
                        }
                    })
        } else {
            repository.downThemeVideo(currentTheme.videoUrl,
                    when {
                        // With no contacts cached the video goes to the external-storage path by
                        // id, otherwise to the call-file path by id; VideoDownloadCollector also
                        // receives the context.
                        getContactList().isEmpty() -> ThemePathManager.instance.getExternalStoragePath(currentTheme.id)
                        else -> ThemePathManager.instance.getCallFilePath(currentTheme.id)
                    }
            ).collect(VideoDownloadCollector(this@ThemeShowViewModel, context))
        }
    }

   fun downloadVideoInAlbum(activity: FragmentActivity) {
       // PermissionX asks for both decoded permissions; only if all are granted does a download
       // start, and a denial posts false and shows a toast.
       PermissionMediator(activity).permissions(listOf(StringDecoder.decode(""), StringDecoder.decode(""))).request { allGranted, _, _ ->
           if (allGranted) {
               viewModelScope.launch(Dispatchers.IO) {
                   // The currentTheme check runs after permission is granted, so the permission
                   // prompt appears even when there is nothing to download.
                   if (!::currentTheme.isInitialized)  return@launch
                   if (currentTheme.isVideo()) {
                       repository.downThemeVideo(currentTheme.videoUrl,
                               when {
                                   getContactList().isEmpty() -> ThemePathManager.instance.getExternalStoragePath(currentTheme.id)
                                   else -> ThemePathManager.instance.getCallFilePath(currentTheme.id)
                               }
                       ).collect(object : FlowCollector<File?> {
                           override suspend fun emit(value: File?) {
                               if (value != null) {
                                   val path = value.absolutePath
                                       if (!path.isNullOrBlank()) {
                                           downloadLiveData.postValue(true)
                                           ToastUtils.showLong("")
                                           // The media type passed to notifySystem follows the
                                           // contact cache: 3 when contacts exist, 1 when the list
                                           // is empty.
                                           if (getContactList().isNotEmpty()) MediaStoreUtils.notifySystem(activity, path, 3)
                                           else MediaStoreUtils.notifySystem(activity, path, 1)
                                       }
                               } else {
                                   downloadLiveData.postValue(false)
                                   ToastUtils.showLong("")
                               }
                           }
                       })
                   } else {
                       repository.downThemeImage(currentTheme.videoUrl, ThemePathManager.getCallDir())
                               .collect(object : FlowCollector<File?> {
                                   override suspend fun emit(value: File?) {
                                       if (value != null) {
                                           val path = value.absolutePath
                                                   // 刷新媒体库文件
                                                   MediaStoreUtils.scanPhotoToAlbum(activity, path ?: "")
                                                   downloadLiveData.postValue(true)
                                                   ToastUtils.showLong("")
                                       } else {
                                           downloadLiveData.postValue(false)
                                           ToastUtils.showLong("")
                                       }
                                   }

                               })
                   }
               }
           } else {
               downloadLiveData.postValue(false)
               ToastUtils.showLong(StringDecoder.decode(""))
           }
       }
   }
}
