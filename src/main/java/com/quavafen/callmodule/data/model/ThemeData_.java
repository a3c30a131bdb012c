/*
 * Describes the ThemeData entity to ObjectBox: its numeric entity id, its names, its 45 property
 * descriptors, and the objects the store uses to open cursors and read ids. The static initializer
 * builds everything once, in order. The shared __INSTANCE is created first because every Property
 * refers to it. The array and the id property are set last because they refer to the finished
 * Property fields. ThemeDataCursor copies each Property's id into its own constants, and its
 * Factory and the ThemeDataIdGetter defined here are the objects the store reaches through
 * getCursorFactory and getIdGetter. The interface getters each return the value of one of these
 * statics.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ThemeData_ implements EntityInfo<ThemeData> {

    /**
     * Numeric id of the entity in the model. It is set to 3, and getEntityId returns the literal
     * 3, so the two must be kept equal.
     */
    public static final int __ENTITY_ID;

    public static final String __ENTITY_NAME;
    public static final String __DB_NAME;

    public static final Class<ThemeData> __ENTITY_CLASS;

    public static final CursorFactory<ThemeData> __CURSOR_FACTORY;
    @Internal
    static final ThemeDataIdGetter __ID_GETTER;

    /**
     * Shared EntityInfo passed to every Property and to the ThemeDataCursor constructor. It must
     * exist before any Property is built.
     */
    public static final ThemeData_ __INSTANCE;

    /**
     * Each field below is one stored column. Its ordinal is its position in __ALL_PROPERTIES, and
     * its id, one higher than the ordinal, is the slot key ThemeDataCursor uses.
     */
    public static final Property<ThemeData> entityId;
    public static final Property<ThemeData> id;
    public static final Property<ThemeData> coverUrl;
    public static final Property<ThemeData> detailCoverUrl;
    public static final Property<ThemeData> shareUrl;
    public static final Property<ThemeData> title;
    public static final Property<ThemeData> showTitle;
    public static final Property<ThemeData> ringUrl;
    public static final Property<ThemeData> videoUrl;
    public static final Property<ThemeData> likeCount;
    public static final Property<ThemeData> showLikeCount;
    public static final Property<ThemeData> type;
    public static final Property<ThemeData> categoryId;
    public static final Property<ThemeData> status;
    public static final Property<ThemeData> addType;
    public static final Property<ThemeData> imageUrl;
    public static final Property<ThemeData> author;
    public static final Property<ThemeData> templateType;
    public static final Property<ThemeData> isNew;
    public static final Property<ThemeData> adLabel;
    public static final Property<ThemeData> path;
    public static final Property<ThemeData> isLike;
    public static final Property<ThemeData> isDown;
    public static final Property<ThemeData> isCurrentTheme;
    public static final Property<ThemeData> isTheme;
    public static final Property<ThemeData> isLocal;
    public static final Property<ThemeData> coverColor;
    public static final Property<ThemeData> videoDownloadID;
    public static final Property<ThemeData> isVideoDownloadSuccess;
    public static final Property<ThemeData> isImageDownloadSuccess;
    public static final Property<ThemeData> isShowSetShowBtn;
    public static final Property<ThemeData> phoneNumber;
    public static final Property<ThemeData> ringtone;
    public static final Property<ThemeData> isSelect;
    public static final Property<ThemeData> classifyId;
    public static final Property<ThemeData> currentPage;
    public static final Property<ThemeData> isRecordAudio;
    public static final Property<ThemeData> adId;
    public static final Property<ThemeData> tag;
    public static final Property<ThemeData> isCurrentWechatTheme;
    public static final Property<ThemeData> time;
    public static final Property<ThemeData> songName;
    public static final Property<ThemeData> isPlayingRingtone;
    public static final Property<ThemeData> ringtoneHot;
    public static final Property<ThemeData> number;

    /**
     * All 45 properties in ordinal order, from entityId at index 0 to number at index 44.
     */
    public static final Property<ThemeData>[] __ALL_PROPERTIES;

    /**
     * Points to entityId, the long key the store assigns and put writes back.
     */
    public static final Property<ThemeData> __ID_PROPERTY;

    static {
        // Short aliases for the three value types shared by most properties: int, String and
        // boolean.
        Class entityClass = int.class;

        Class entityClass2 = String.class;

        Class entityClass3 = boolean.class;
        // Must run before the Property lines: __INSTANCE is given to every constructor, and a
        // Property built before it would hold null as its entity.
        __ENTITY_ID = 3;
        __ENTITY_NAME = StringDecoder.decode("");
        __DB_NAME = StringDecoder.decode("");
        __ENTITY_CLASS = ThemeData.class;
        // A single factory and getter are made here and returned on every later request.
        __CURSOR_FACTORY = new ThemeDataCursor.Factory();
        __ID_GETTER = new ThemeDataIdGetter();
        __INSTANCE = new ThemeData_();
        // Ordinal 0, id 1, type long. The extra true argument and second name mark this as the id
        // property, which __ID_PROPERTY repeats below.
        entityId = new Property(__INSTANCE, 0, 1, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));
        // id is a separate String field with property id 2, distinct from the numeric entityId
        // key.
        id = new Property(__INSTANCE, 1, 2, entityClass2, StringDecoder.decode(""));
        coverUrl = new Property(__INSTANCE, 2, 3, entityClass2, StringDecoder.decode(""));
        detailCoverUrl = new Property(__INSTANCE, 3, 4, entityClass2, StringDecoder.decode(""));
        shareUrl = new Property(__INSTANCE, 4, 5, entityClass2, StringDecoder.decode(""));
        title = new Property(__INSTANCE, 5, 6, entityClass2, StringDecoder.decode(""));
        showTitle = new Property(__INSTANCE, 6, 7, entityClass2, StringDecoder.decode(""));
        ringUrl = new Property(__INSTANCE, 7, 8, entityClass2, StringDecoder.decode(""));
        videoUrl = new Property(__INSTANCE, 8, 9, entityClass2, StringDecoder.decode(""));
        // Properties built with entityClass are declared int, those with entityClass2 are String,
        // and those with entityClass3 are boolean.
        likeCount = new Property(__INSTANCE, 9, 10, entityClass, StringDecoder.decode(""));
        showLikeCount = new Property(__INSTANCE, 10, 11, entityClass, StringDecoder.decode(""));
        type = new Property(__INSTANCE, 11, 12, entityClass, StringDecoder.decode(""));
        categoryId = new Property(__INSTANCE, 12, 13, entityClass, StringDecoder.decode(""));
        status = new Property(__INSTANCE, 13, 14, entityClass, StringDecoder.decode(""));
        addType = new Property(__INSTANCE, 14, 15, entityClass, StringDecoder.decode(""));
        imageUrl = new Property(__INSTANCE, 15, 16, entityClass2, StringDecoder.decode(""));
        author = new Property(__INSTANCE, 16, 17, entityClass2, StringDecoder.decode(""));
        templateType = new Property(__INSTANCE, 17, 18, entityClass, StringDecoder.decode(""));
        isNew = new Property(__INSTANCE, 18, 19, entityClass3, StringDecoder.decode(""));
        adLabel = new Property(__INSTANCE, 19, 20, entityClass, StringDecoder.decode(""));
        path = new Property(__INSTANCE, 20, 21, entityClass2, StringDecoder.decode(""));
        isLike = new Property(__INSTANCE, 21, 22, entityClass3, StringDecoder.decode(""));
        isDown = new Property(__INSTANCE, 22, 23, entityClass3, StringDecoder.decode(""));
        isCurrentTheme = new Property(__INSTANCE, 23, 24, entityClass3, StringDecoder.decode(""));
        isTheme = new Property(__INSTANCE, 24, 25, entityClass3, StringDecoder.decode(""));
        isLocal = new Property(__INSTANCE, 25, 26, entityClass3, StringDecoder.decode(""));
        coverColor = new Property(__INSTANCE, 26, 27, entityClass, StringDecoder.decode(""));
        // Declared long, like entityId and currentPage. ThemeDataCursor writes these three through
        // long slots.
        videoDownloadID = new Property(__INSTANCE, 27, 28, long.class, StringDecoder.decode(""));
        isVideoDownloadSuccess = new Property(__INSTANCE, 28, 29, entityClass3, StringDecoder.decode(""));
        isImageDownloadSuccess = new Property(__INSTANCE, 29, 30, entityClass3, StringDecoder.decode(""));
        isShowSetShowBtn = new Property(__INSTANCE, 30, 31, entityClass3, StringDecoder.decode(""));
        phoneNumber = new Property(__INSTANCE, 31, 32, entityClass2, StringDecoder.decode(""));
        ringtone = new Property(__INSTANCE, 32, 33, entityClass2, StringDecoder.decode(""));
        isSelect = new Property(__INSTANCE, 33, 34, entityClass3, StringDecoder.decode(""));
        classifyId = new Property(__INSTANCE, 34, 35, entityClass2, StringDecoder.decode(""));
        currentPage = new Property(__INSTANCE, 35, 36, long.class, StringDecoder.decode(""));
        isRecordAudio = new Property(__INSTANCE, 36, 37, entityClass3, StringDecoder.decode(""));
        adId = new Property(__INSTANCE, 37, 38, entityClass2, StringDecoder.decode(""));
        tag = new Property(__INSTANCE, 38, 39, entityClass2, StringDecoder.decode(""));
        isCurrentWechatTheme = new Property(__INSTANCE, 39, 40, entityClass3, StringDecoder.decode(""));
        time = new Property(__INSTANCE, 40, 41, entityClass, StringDecoder.decode(""));
        songName = new Property(__INSTANCE, 41, 42, entityClass2, StringDecoder.decode(""));
        isPlayingRingtone = new Property(__INSTANCE, 42, 43, entityClass3, StringDecoder.decode(""));
        ringtoneHot = new Property(__INSTANCE, 43, 44, entityClass, StringDecoder.decode(""));
        number = new Property(__INSTANCE, 44, 45, entityClass, StringDecoder.decode(""));
        // Order must follow the ordinals given above, because each Property's ordinal is its
        // position in this array.
        __ALL_PROPERTIES = new Property[]{entityId, id, coverUrl, detailCoverUrl, shareUrl, title, showTitle, ringUrl, videoUrl, likeCount, showLikeCount, type, categoryId, status, addType, imageUrl, author, templateType, isNew, adLabel, path, isLike, isDown, isCurrentTheme, isTheme, isLocal, coverColor, videoDownloadID, isVideoDownloadSuccess, isImageDownloadSuccess, isShowSetShowBtn, phoneNumber, ringtone, isSelect, classifyId, currentPage, isRecordAudio, adId, tag, isCurrentWechatTheme, time, songName, isPlayingRingtone, ringtoneHot, number};
        // Assigned last, once entityId exists.
        __ID_PROPERTY = entityId;
    }

    /**
     * Returns the same array instance on every call, so writing into it would change what every
     * caller sees.
     */
    @Override
    public Property<ThemeData>[] getAllProperties() {
        Property<ThemeData>[] propertyArr = __ALL_PROPERTIES;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return propertyArr;
    }

    /**
     * Every branch returns the one Factory built in the static initializer.
     */
    @Override
    public CursorFactory<ThemeData> getCursorFactory() {
        CursorFactory<ThemeData> factory = __CURSOR_FACTORY;


        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                return factory;
            } else {
                System.out.println("code to eat roast chicken");
                return factory;
            }
        } else {
            return factory;
        }
    }

    /**
     * Returns __ENTITY_NAME, the same string getEntityName returns.
     */
    @Override
    public String getDbName() {
        String decode = __ENTITY_NAME;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return decode;
    }

    @Override
    public Class<ThemeData> getEntityClass() {
        Class<ThemeData> cls = __ENTITY_CLASS;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cls;
    }

    /**
     * Returns the literal 3, which must match __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 3;
    }

    /**
     * Returns the name set once in the static initializer.
     */
    @Override
    public String getEntityName() {
        String decode = __ENTITY_NAME;
        for (int i = 0; i < 10; i++) {

        }
        return decode;
    }

    /**
     * Every branch returns the shared ThemeDataIdGetter.
     */
    @Override
    public IdGetter<ThemeData> getIdGetter() {
        ThemeDataIdGetter getter = __ID_GETTER;


        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                return getter;
            } else {
                System.out.println("code to eat roast chicken");
                return getter;
            }
        } else {
            return getter;
        }
    }

    /**
     * Returns entityId, the property marked as the id when it was built.
     */
    @Override
    public Property<ThemeData> getIdProperty() {
        Property<ThemeData> property = __ID_PROPERTY;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return property;
    }

    /**
     * Reads an entity's store id for ObjectBox. ThemeDataCursor.getId uses the same instance, so
     * both paths read the same field.
     */
    @Internal
    static final class ThemeDataIdGetter implements IdGetter {
        ThemeDataIdGetter() {
        }

        /**
         * Casts and forwards, so a non-ThemeData argument throws ClassCastException.
         */
        @Override
        public long getId(Object entity) {
            long id = getId((ThemeData) entity);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return id;
        }

        /**
         * Whichever branch runs, the result is entityId, the value ThemeDataCursor.put stores with
         * setEntityId after each write.
         */
        public long getId(ThemeData entity) {
            long j = entity.getEntityId();
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                    return j;
                } else {
                    System.out.println("code to eat roast chicken");
                    return j;
                }
            } else {
                return j;
            }
        }
    }
}
