/*
 * Describes TopTab to ObjectBox: entity id 4, thirteen properties with their types, entityId as
 * the key, the id getter and the cursor factory. The cursor reads property ids from here, and
 * TopTabIdGetter reads the key through getEntityId. A change to the key must keep this table, the
 * getter and the cursor's setEntityId in step.
 */
package com.quavafen.callmodule.data.model;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TopTab_ implements EntityInfo<TopTab> {

    public static final Property<TopTab>[] __ALL_PROPERTIES;
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = StringDecoder.decode("");
    public static final Class<TopTab> __ENTITY_CLASS = TopTab.class;
    public static final String __DB_NAME = StringDecoder.decode("");
    public static final CursorFactory<TopTab> __CURSOR_FACTORY = new TopTabCursor.Factory();
    @Internal
    static final TopTabIdGetter __ID_GETTER = new TopTabIdGetter();
    /**
     * Static fields start in text order and every Property below takes __INSTANCE, so this line
     * must stay above them.
     */
    public static final TopTab_ __INSTANCE = new TopTab_();

    /**
     * The tab's own int id is an ordinary property, index 0 and id 1, not the key.
     */
    public static final Property<TopTab> id = new Property<>(__INSTANCE, 0, 1, int.class, StringDecoder.decode(""));

    public static final Property<TopTab> categoryId = new Property<>(__INSTANCE, 1, 2, String.class, StringDecoder.decode(""));

    /**
     * Index 2, property id 3; the true flag makes this long the key.
     */
    public static final Property<TopTab> entityId = new Property<>(__INSTANCE, 2, 3, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));

    public static final Property<TopTab> tabName = new Property<>(__INSTANCE, 3, 4, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> tabType = new Property<>(__INSTANCE, 4, 5, int.class, StringDecoder.decode(""));

    public static final Property<TopTab> introduce = new Property<>(__INSTANCE, 5, 6, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> backgroundUrl = new Property<>(__INSTANCE, 6, 7, String.class, StringDecoder.decode(""));

    /**
     * Declared boolean, while the cursor writes it as 1 or 0 in an int slot.
     */
    public static final Property<TopTab> isSelect = new Property<>(__INSTANCE, 7, 8, boolean.class, StringDecoder.decode(""));

    public static final Property<TopTab> selecteIcon = new Property<>(__INSTANCE, 8, 9, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> unselecteIcon = new Property<>(__INSTANCE, 9, 10, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> afterFontColor = new Property<>(__INSTANCE, 10, 11, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> beforeFontColor = new Property<>(__INSTANCE, 11, 12, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> classify = new Property<>(__INSTANCE, 12, 13, String.class, StringDecoder.decode(""));

    public static final Property<TopTab> __ID_PROPERTY;

    static {
        // Each property sits at the position of its index, 0 through 12.
        __ALL_PROPERTIES = new Property[]{
                id,
                categoryId,
                entityId,
                tabName,
                tabType,
                introduce,
                backgroundUrl,
                isSelect,
                selecteIcon,
                unselecteIcon,
                afterFontColor,
                beforeFontColor,
                classify
        };
        // Set to entityId, matching TopTabIdGetter, so the store keys on that long and not on the
        // int id.
        __ID_PROPERTY = entityId;
    }

    @Internal
    static final class TopTabIdGetter implements IdGetter<TopTab> {
        @Override
        public long getId(TopTab object) {
            return object.getEntityId();
        }
    }

    @Override
    public Property<TopTab>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TopTab> getIdProperty() {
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
    public Class<TopTab> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<TopTab> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TopTab> getIdGetter() {
        return __ID_GETTER;
    }

}
