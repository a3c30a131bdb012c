/*
 * Holds one theme item, which is a call-show video, a picture, a ringtone or an ad slot, as a
 * single mutable record. The same record is stored by ObjectBox, parsed from fastjson (two fields
 * take other JSON keys), shown in a multi-item adapter and passed between Android components as a
 * Parcelable. Two copy paths exist and they differ. deepCopy goes through Gson JSON and drops the
 * JVM-transient fields, while clone goes through a Parcel and keeps every constructor field.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order as the constructor
 * parameters, because the reader passes values to the constructor by position.
 */
package com.quavafen.callmodule.data.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.util.Arrays
import kotlinx.parcelize.parcelableCreator
import unnamed.StringHelper
import unnamed.ThemePathManager

/**
 * Every constructor parameter has a default, so a ThemeData can be built empty and filled in by a
 * database or JSON reader.
 */
@Entity
 class ThemeData(
    @Id
    var entityId: Long = 0,

    var id : String = "",
    var coverUrl : String = "",
    @JSONField(name = "sourceUrlSmall")
    var detailCoverUrl : String = "",
    var shareUrl : String = "",
    var title : String = "",
    var showTitle : String = "",

    /**
     * 铃声地址
     *
     */
    var ringUrl : String = "",
    @JSONField(name = "sourceUrl")
    var videoUrl : String = "",
    var likeCount : Int = 0,
    var showLikeCount : Int = 0,
    var type : Int = 0,
    var categoryId : Int = 0,
    var status : Int = 0,
    var addType : Int = 0,
    var imageUrl : String = "",//图片地址
    var author : String = "",
    var templateType : Int = 0,//模板id
    var isNew : Boolean = false,

    @kotlin.jvm.Transient
    var picUrlList: Array<String> = Array(9) { "" },
    /**
     * 广告的数据
     */
    @Transient
    var advertisement: Advertisement? = null,
    var adLabel : Int = 0,
    var path : String = "",
    /**
     * 是否喜欢
     */
    var isLike : Boolean = false,

    /**
     * 是否已经下载
     */
    var isDown : Boolean = false,

    /**
     * 是否是当前来电秀
     */
    var isCurrentTheme : Boolean = false,

    /**
     * 是否是当前壁纸
     */
    var isTheme : Boolean = false,

    /**
     * 是否是本地的数据
     */
    var isLocal : Boolean = false,

    /**
     * 当前的封面颜色
     */
    var coverColor : Int = 0,

    /**
     * 来电秀视频下载ID
     */
    var videoDownloadID : Long = 0,

    /**
     * true 视频下载成功  false 视频下载失败
     */
    var isVideoDownloadSuccess : Boolean = false,

    /**
     * true 图片片下载成功  false 图片下载失败
     */
    var isImageDownloadSuccess : Boolean = false,

    var isShowSetShowBtn : Boolean = false,
    /**
     * 广告的管理类
     */
    @kotlin.jvm.Transient
    var adWorker: AdWorker? = null,

    /**
     * 电话号码
     */
    var phoneNumber : String = "",
    /**
     *  全局彩铃编号
     */
    var ringtone : String = "",

    /**
     * 是否选中 true ：选中;  false ：未选中
     */
    var isSelect : Boolean = false,

    /**
     * 分类id
     */
    var classifyId : String = "",

    /**
     * 当前次序
     */
    var currentPage : Long = 1,
    /**
     *是否 可以上传自己声音
     */
    var isRecordAudio: Boolean = false,

    var adId : String = "",
    var tag : String = "",
    var isCurrentWechatTheme : Boolean = false,
    val time : Int = 0,

    val songName : String = "",

    /**
     * 是否正在播放铃声
     */
    var isPlayingRingtone : Boolean = false,

    var ringtoneHot : Int = 0,
    var number : Int = 0,
) : MultiItemEntity, Parcelable {

    // Destroys the ad worker and then clears the reference, so a second call returns early instead
    // of destroying it twice.
    fun cancelAdWorker() {
        if (null == adWorker) {
            return
        }

        adWorker!!.destroy()
        adWorker = null
    }

    // Deep copy through a Gson round trip
    fun deepCopy(): ThemeData {
        return Gson().fromJson(Gson().toJson(this, ThemeData::class.java), ThemeData::class.java)
    }

    // Identity is the string id alone, so two records with different entityId, URLs or flags still
    // match if their ids match. For example, a downloaded copy and a server copy of theme "42"
    // collapse into one entry in a HashSet or match in indexOf.
    override fun equals(other: Any?): Boolean {
        if (other !is ThemeData){
            return false
        }
        return id == other.id
    }

    // Matches equals by hashing only id, which keeps hash-based collections consistent with the
    // id-only equality.
    override fun hashCode(): Int = id.hashCode()

    // Type 3 marks a details-page ad item and type 6 marks a feed ad item, and any other type is
    // neither.
    fun isDetailsAd() = type == 3

    fun isFlowAd() = type == 6

    // Both checks treat only the value 1 as true, so 0, 2 or any other stored value hides the
    // label or the count.
    fun isShowLabel () : Boolean {
        return adLabel == 1
    }

    fun isShowLikeCount () : Boolean {
        return showLikeCount == 1
    }

    // Counts of 10000 or more are divided by 10000, formatted with the shared decimal format and
    // given a decoded suffix. For example, 25000 becomes the formatted form of 2.5 plus the
    // suffix, while 9999 stays "9999".
    fun getLikeCountText() : String {
        return if (likeCount >= 10000) ThemePathManager.instance.getDecimalFormat().format((likeCount * 1.0) / 10000) + StringDecoder.decode("")
        else likeCount.toString()
    }

    // Answers true for every record whatever its type or URLs.
    fun isVideo() : Boolean {
        return true
    }


    // Every record reports view type 0, so the multi-item adapter gives all of them the same item
    // layout.
    override fun getItemType(): Int {
        return 0
    }

    // Builds a labelled dump of most fields in declaration order. Plain append is used for the
    // Long, array and object fields, and StringHelper closes the text with ')'.
    override fun toString(): String {
        return StringBuilder().run {
            append(StringDecoder.decode(""))
            append(entityId)
            append(StringDecoder.decode(""))

            StringHelper.appendString(this, id, "")
            StringHelper.appendString(this, coverUrl, "")
            StringHelper.appendString(this, detailCoverUrl, "")
            StringHelper.appendString(this, shareUrl, "")
            StringHelper.appendString(this, title, "")
            StringHelper.appendString(this, showTitle, "")
            StringHelper.appendString(this, ringUrl, "")
            StringHelper.appendString(this, videoUrl, "")
            StringHelper.appendInt(this, likeCount, "")
            StringHelper.appendInt(this, showLikeCount, "")
            StringHelper.appendInt(this, type, "")
            StringHelper.appendInt(this, categoryId, "")
            StringHelper.appendInt(this, status, "")
            StringHelper.appendInt(this, addType, "")
            StringHelper.appendString(this, imageUrl, "")
            StringHelper.appendString(this, author, "")
            StringHelper.appendInt(this, templateType, "")
            StringHelper.appendBoolean(this, isNew, "")

            append(Arrays.toString(picUrlList))
            append(StringDecoder.decode(""))
            append(advertisement)
            append(StringDecoder.decode(""))

            StringHelper.appendInt(this, adLabel, "")
            StringHelper.appendString(this, path, "ChsTUEF4UF9VCQ==")
            StringHelper.appendBoolean(this, isLike, "")
            StringHelper.appendBoolean(this, isDown, "")
            StringHelper.appendBoolean(this, isCurrentTheme, "")
            StringHelper.appendBoolean(this, isTheme, "")
            StringHelper.appendBoolean(this, isLocal, "")
            StringHelper.appendInt(this, coverColor, "")

            append(videoDownloadID)
            append(StringDecoder.decode(""))
            StringHelper.appendBoolean(this, isVideoDownloadSuccess, "")
            StringHelper.appendBoolean(this, isImageDownloadSuccess, "")
            StringHelper.appendBoolean(this, isShowSetShowBtn, "")

            append(adWorker)
            append(StringDecoder.decode(""))
            StringHelper.appendString(this, phoneNumber, "")
            StringHelper.appendString(this, ringtone, "")
            StringHelper.appendBoolean(this, isSelect, "")
            StringHelper.appendString(this, classifyId, "")

            append(currentPage)
            append(StringDecoder.decode(""))
            StringHelper.appendBoolean(this, isRecordAudio, "")
            StringHelper.appendString(this, adId, "ChsTTVNTBBM=")
            StringHelper.appendString(this, tag, "")
            StringHelper.appendBooleanAndBuild(this, isCurrentWechatTheme, ')')
        }
    }

    /** A copy of this theme, made through its Parcel form. */
    fun clone(): ThemeData {
        val parcel = Parcel.obtain()
        return try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    // Returns 0 because no field written to the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format, and createFromParcel reads it back in exactly this
    // sequence. Booleans go out as 1 or 0, and any field added here must also be added at the same
    // position in the reader and in the constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(entityId)
        parcel.writeString(id)
        parcel.writeString(coverUrl)
        parcel.writeString(detailCoverUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(showTitle)
        parcel.writeString(ringUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(likeCount)
        parcel.writeInt(showLikeCount)
        parcel.writeInt(type)
        parcel.writeInt(categoryId)
        parcel.writeInt(status)
        parcel.writeInt(addType)
        parcel.writeString(imageUrl)
        parcel.writeString(author)
        parcel.writeInt(templateType)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeStringArray(picUrlList)
        // Writes a 1/0 presence flag before the nullable advertisement, so the reader knows
        // whether Advertisement data follows or must be skipped.
        if (advertisement == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advertisement!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(adLabel)
        parcel.writeString(path)
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(if (isDown) 1 else 0)
        parcel.writeInt(if (isCurrentTheme) 1 else 0)
        parcel.writeInt(if (isTheme) 1 else 0)
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(coverColor)
        parcel.writeLong(videoDownloadID)
        parcel.writeInt(if (isVideoDownloadSuccess) 1 else 0)
        parcel.writeInt(if (isImageDownloadSuccess) 1 else 0)
        parcel.writeInt(if (isShowSetShowBtn) 1 else 0)
        // writeValue records the value's type along with it, so a null adWorker reads back as
        // null.
        parcel.writeValue(adWorker)
        parcel.writeString(phoneNumber)
        parcel.writeString(ringtone)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(classifyId)
        parcel.writeLong(currentPage)
        parcel.writeInt(if (isRecordAudio) 1 else 0)
        parcel.writeString(adId)
        parcel.writeString(tag)
        parcel.writeInt(if (isCurrentWechatTheme) 1 else 0)
        parcel.writeInt(time)
        parcel.writeString(songName)
        parcel.writeInt(if (isPlayingRingtone) 1 else 0)
        parcel.writeInt(ringtoneHot)
        parcel.writeInt(number)
    }

    // Every String field is non-null with an empty default, so each readString()!! gets back a
    // written string. Each boolean is rebuilt as "not 0", and the advertisement flag decides
    // whether the parcelize-generated Advertisement creator is called.
    companion object CREATOR : Parcelable.Creator<ThemeData> {
        override fun createFromParcel(parcel: Parcel): ThemeData {
            return ThemeData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArray()!!,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<Advertisement>().createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readValue(ThemeData::class.java.classLoader) as AdWorker?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Gives Android a null-filled array of the requested size for unparcelling lists of
         * themes.
         */
        override fun newArray(size: Int): Array<ThemeData?> {
            return arrayOfNulls(size)
        }
    }
}
