/*
 * Describes CustomCallEntity to ObjectBox: entity id 2, its seven properties in order, which one
 * is the key, how to read the key and how to make a cursor. Names come from StringDecoder when the
 * class loads. The cursor takes each property's id from this table, so a change here changes what
 * the cursor writes.
 */
package com.quavafen.callmodule.data.model;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CustomCallEntity_ implements EntityInfo<CustomCallEntity> {

    public static final Property<CustomCallEntity>[] __ALL_PROPERTIES;
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = StringDecoder.decode("");
    public static final Class<CustomCallEntity> __ENTITY_CLASS = CustomCallEntity.class;
    public static final String __DB_NAME = StringDecoder.decode("");
    public static final CursorFactory<CustomCallEntity> __CURSOR_FACTORY = new CustomCallEntityCursor.Factory();
    @Internal
    static final CustomCallEntityIdGetter __ID_GETTER = new CustomCallEntityIdGetter();
    /**
     * Static fields start in text order and every Property below takes __INSTANCE, so this line
     * must stay above them or they would get null.
     */
    public static final CustomCallEntity_ __INSTANCE = new CustomCallEntity_();

    /**
     * Index 0, property id 1; the true flag marks this long as the key.
     */
    public static final Property<CustomCallEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));

    public static final Property<CustomCallEntity> wayId = new Property<>(__INSTANCE, 1, 2, int.class, StringDecoder.decode(""));

    public static final Property<CustomCallEntity> acceptWay = new Property<>(__INSTANCE, 2, 3, int.class, StringDecoder.decode(""));

    public static final Property<CustomCallEntity> type = new Property<>(__INSTANCE, 3, 4, int.class, StringDecoder.decode(""));

    /**
     * Property ids jump from 4 to 7 while indexes stay consecutive. The index is the place in
     * __ALL_PROPERTIES; the id is what the cursor writes with.
     */
    public static final Property<CustomCallEntity> centerRes = new Property<>(__INSTANCE, 4, 7, int.class, StringDecoder.decode(""));

    public static final Property<CustomCallEntity> acceptRes = new Property<>(__INSTANCE, 5, 8, int.class, StringDecoder.decode(""));

    public static final Property<CustomCallEntity> rejectRes = new Property<>(__INSTANCE, 6, 9, int.class, StringDecoder.decode(""));

    public static final Property<CustomCallEntity> __ID_PROPERTY;

    static {
        // Each property sits at the position of its index, 0 through 6.
        __ALL_PROPERTIES = new Property[]{
                id,
                wayId,
                acceptWay,
                type,
                centerRes,
                acceptRes,
                rejectRes
        };
        // The key is id, the first entry, matching CustomCallEntityIdGetter and the cursor's
        // setId.
        __ID_PROPERTY = id;
    }

    @Internal
    static final class CustomCallEntityIdGetter implements IdGetter<CustomCallEntity> {
        @Override
        public long getId(CustomCallEntity object) {
            return object.getId();
        }
    }

    @Override
    public Property<CustomCallEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomCallEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CustomCallEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<CustomCallEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CustomCallEntity> getIdGetter() {
        return __ID_GETTER;
    }

}
