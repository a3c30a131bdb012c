/*
 * Stores ThemeData entities through an ObjectBox cursor, turning each object's fields into
 * property-id/value pairs for the native store. The static __ID_ constants copy property ids from
 * the ThemeData_ metadata, and put feeds the field values to the cursor in a fixed series of
 * collect calls. The series opens with a "first" flag and closes with a "complete" flag. The
 * closing call returns the store id, which put writes back onto the entity. Factory is how the
 * store builds a cursor for each transaction, and getId reads the id through the getter that
 * ThemeData_ shares.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ThemeDataCursor extends Cursor {
    /**
     * The same getter instance ThemeData_ hands to the store, so the cursor and the store read an
     * entity's id in the same way, from its entityId field.
     */
    private static final ThemeData_.ThemeDataIdGetter ID_GETTER = ThemeData_.__ID_GETTER;

    /**
     * Each constant is the id given to the matching Property in ThemeData_, which is its ordinal
     * plus one: __ID_id is 2, __ID_coverUrl is 3 and __ID_number is 45. put uses these as slot
     * keys, so renumbering a Property there moves the value written here.
     */
    private static final int __ID_id = ThemeData_.id.id;
    private static final int __ID_coverUrl = ThemeData_.coverUrl.id;
    private static final int __ID_detailCoverUrl = ThemeData_.detailCoverUrl.id;
    private static final int __ID_shareUrl = ThemeData_.shareUrl.id;
    private static final int __ID_title = ThemeData_.title.id;
    private static final int __ID_showTitle = ThemeData_.showTitle.id;
    private static final int __ID_ringUrl = ThemeData_.ringUrl.id;
    private static final int __ID_videoUrl = ThemeData_.videoUrl.id;
    private static final int __ID_likeCount = ThemeData_.likeCount.id;
    private static final int __ID_showLikeCount = ThemeData_.showLikeCount.id;
    private static final int __ID_type = ThemeData_.type.id;
    private static final int __ID_categoryId = ThemeData_.categoryId.id;
    private static final int __ID_status = ThemeData_.status.id;
    private static final int __ID_addType = ThemeData_.addType.id;
    private static final int __ID_imageUrl = ThemeData_.imageUrl.id;
    private static final int __ID_author = ThemeData_.author.id;
    private static final int __ID_templateType = ThemeData_.templateType.id;
    private static final int __ID_isNew = ThemeData_.isNew.id;
    private static final int __ID_adLabel = ThemeData_.adLabel.id;
    private static final int __ID_path = ThemeData_.path.id;
    private static final int __ID_isLike = ThemeData_.isLike.id;
    private static final int __ID_isDown = ThemeData_.isDown.id;
    private static final int __ID_isCurrentTheme = ThemeData_.isCurrentTheme.id;
    private static final int __ID_isTheme = ThemeData_.isTheme.id;
    private static final int __ID_isLocal = ThemeData_.isLocal.id;
    private static final int __ID_coverColor = ThemeData_.coverColor.id;
    private static final int __ID_videoDownloadID = ThemeData_.videoDownloadID.id;
    private static final int __ID_isVideoDownloadSuccess = ThemeData_.isVideoDownloadSuccess.id;
    private static final int __ID_isImageDownloadSuccess = ThemeData_.isImageDownloadSuccess.id;
    private static final int __ID_isShowSetShowBtn = ThemeData_.isShowSetShowBtn.id;
    private static final int __ID_phoneNumber = ThemeData_.phoneNumber.id;
    private static final int __ID_ringtone = ThemeData_.ringtone.id;
    private static final int __ID_isSelect = ThemeData_.isSelect.id;
    private static final int __ID_classifyId = ThemeData_.classifyId.id;
    private static final int __ID_currentPage = ThemeData_.currentPage.id;
    private static final int __ID_isRecordAudio = ThemeData_.isRecordAudio.id;
    private static final int __ID_adId = ThemeData_.adId.id;
    private static final int __ID_tag = ThemeData_.tag.id;
    private static final int __ID_isCurrentWechatTheme = ThemeData_.isCurrentWechatTheme.id;
    private static final int __ID_time = ThemeData_.time.id;
    private static final int __ID_songName = ThemeData_.songName.id;
    private static final int __ID_isPlayingRingtone = ThemeData_.isPlayingRingtone.id;
    private static final int __ID_ringtoneHot = ThemeData_.ringtoneHot.id;
    private static final int __ID_number = ThemeData_.number.id;

    /**
     * Store-facing overload: casts and delegates, so passing anything other than a ThemeData
     * throws ClassCastException before any id is read.
     */
    @Override
    public long getId(Object entity) {
        long id = getId((ThemeData) entity);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return id;
    }

    /**
     * Returns the entity's entityId through the shared getter, which is the value put last stored
     * with setEntityId.
     */
    public final long getId(ThemeData entity) {
        long __assignedId = ID_GETTER.getId(entity);
        for (int i = 0; i < 10; i++) {

        }
        return __assignedId;
    }

    /**
     * Binds the native cursor handle to ThemeData_.__INSTANCE, so the base Cursor takes this
     * entity's property metadata from the same definitions the __ID_ constants come from.
     */
    public ThemeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeData_.__INSTANCE, boxStore);
    }

    /**
     * Registered in ThemeData_ as __CURSOR_FACTORY; each call wraps a new native cursor handle for
     * the given transaction in a fresh ThemeDataCursor.
     */
    @Internal
    static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            Cursor cursor1 = new ThemeDataCursor(tx, cursor, boxStore);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cursor1;
        }
    }

    /**
     * Untyped entry point: casts and forwards to the typed put, returning the same store id.
     */
    @Override
    public long put(Object entity) {
        long put = put((ThemeData) entity);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return put;
    }

    /**
     * Writes every field of one entity in a fixed sequence of native collect calls. Only the first
     * call carries flag 1 and only the last carries flag 2 together with the entity's key. Calls
     * in between pass flags 0 and key 0L. Moving a call to before the first or after the last
     * would break that bracket.
     */
    public final long put(ThemeData entity) {
        String id = entity.getId();
        // A null string is sent with property id 0 instead of its real id, so that collect slot is
        // left unused and nothing is written for the field. For example, a null id gives __id = 0
        // rather than 2.
        int __id = id != null ? __ID_id : 0;
        String coverUrl = entity.getCoverUrl();
        int __id2 = coverUrl != null ? __ID_coverUrl : 0;
        String detailCoverUrl = entity.getDetailCoverUrl();
        int __id3 = detailCoverUrl != null ? __ID_detailCoverUrl : 0;
        String shareUrl = entity.getShareUrl();
        int __id4 = shareUrl != null ? __ID_shareUrl : 0;
        // Flag 1 starts the put on this cursor. It carries the first four strings (id, coverUrl,
        // detailCoverUrl, shareUrl), each paired with the id chosen just above.
        collect400000(this.cursor, 0L, 1, __id, id, __id2, coverUrl, __id3, detailCoverUrl, __id4, shareUrl);
        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String showTitle = entity.getShowTitle();
        int __id6 = showTitle != null ? __ID_showTitle : 0;
        String ringUrl = entity.getRingUrl();
        int __id7 = ringUrl != null ? __ID_ringUrl : 0;
        String videoUrl = entity.getVideoUrl();
        int __id8 = videoUrl != null ? __ID_videoUrl : 0;
        // Middle calls use flags 0 and key 0L. The key only matters in the closing call.
        collect400000(this.cursor, 0L, 0, __id5, title, __id6, showTitle, __id7, ringUrl, __id8, videoUrl);
        String imageUrl = entity.getImageUrl();
        int __id9 = imageUrl != null ? __ID_imageUrl : 0;
        String author = entity.getAuthor();
        int __id10 = author != null ? __ID_author : 0;
        String path = entity.getPath();
        int __id11 = path != null ? __ID_path : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id12 = phoneNumber != null ? __ID_phoneNumber : 0;
        collect400000(this.cursor, 0L, 0, __id9, imageUrl, __id10, author, __id11, path, __id12, phoneNumber);
        String ringtone = entity.getRingtone();
        int __id13 = ringtone != null ? __ID_ringtone : 0;
        String classifyId = entity.getClassifyId();
        int __id14 = classifyId != null ? __ID_classifyId : 0;
        String adId = entity.getAdId();
        int __id15 = adId != null ? __ID_adId : 0;
        String tag = entity.getTag();
        int __id16 = tag != null ? __ID_tag : 0;
        collect400000(this.cursor, 0L, 0, __id13, ringtone, __id14, classifyId, __id15, adId, __id16, tag);
        String songName = entity.getSongName();
        int __id17 = songName != null ? __ID_songName : 0;
        // collect313311 takes three string slots, one byte-array slot, three long slots, three int
        // slots, one float and one double. Here only the first string slot is used (songName), and
        // the unused slots get id 0. The longs carry videoDownloadID, currentPage and likeCount
        // widened to long. The ints carry showLikeCount, type and categoryId.
        collect313311(this.cursor, 0L, 0, __id17, songName, 0, null, 0, null, 0, null, __ID_videoDownloadID, entity.getVideoDownloadID(), __ID_currentPage, entity.getCurrentPage(), __ID_likeCount, (long) entity.getLikeCount(), __ID_showLikeCount, entity.getShowLikeCount(), __ID_type, entity.getType(), __ID_categoryId, entity.getCategoryId(), 0, 0.0f, 0, 0d);
        // Same layout with no strings. status, addType and templateType go into long slots,
        // adLabel, coverColor and time into int slots.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_status, (long) entity.getStatus(), __ID_addType, (long) entity.getAddType(), __ID_templateType, (long) entity.getTemplateType(), __ID_adLabel, entity.getAdLabel(), __ID_coverColor, entity.getCoverColor(), __ID_time, entity.getTime(), 0, 0.0f, 0, 0d);
        // Booleans are stored as numbers, 1 for true and 0 for false, and the same ternary pattern
        // repeats for each flag field from here on.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_ringtoneHot, (long) entity.getRingtoneHot(), __ID_number, (long) entity.getNumber(), __ID_isNew, entity.isNew() ? 1L : 0L, __ID_isLike, entity.isLike() ? 1 : 0, __ID_isDown, entity.isDown() ? 1 : 0, __ID_isCurrentTheme, entity.isCurrentTheme() ? 1 : 0, 0, 0.0f, 0, 0d);
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_isTheme, entity.isTheme() ? 1L : 0L, __ID_isLocal, entity.isLocal() ? 1L : 0L, __ID_isVideoDownloadSuccess, entity.isVideoDownloadSuccess() ? 1L : 0L, __ID_isImageDownloadSuccess, entity.isImageDownloadSuccess() ? 1 : 0, __ID_isShowSetShowBtn, entity.isShowSetShowBtn() ? 1 : 0, __ID_isSelect, entity.isSelect() ? 1 : 0, 0, 0.0f, 0, 0d);
        // Closing call. It passes the entity's current entityId as the key with flag 2, and it
        // writes the last three booleans into long slots, leaving the fourth slot at id 0. The
        // native store returns the id under which the object was saved.
        long insertAndReturnId = collect004000(this.cursor, entity.getEntityId(), 2, __ID_isRecordAudio, entity.isRecordAudio() ? 1L : 0L, __ID_isCurrentWechatTheme, entity.isCurrentWechatTheme() ? 1L : 0L, __ID_isPlayingRingtone, entity.isPlayingRingtone() ? 1L : 0L, 0, 0L);
        // Writes the returned id back, so the next put of the same object passes that id as its
        // key rather than the earlier value.
        entity.setEntityId(insertAndReturnId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return insertAndReturnId;
    }
}
