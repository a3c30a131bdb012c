/*
 * ObjectBox metadata for CallLogEntity. It holds entity id 1, an entity name from StringDecoder,
 * Property descriptors for all seven fields, the id property, the cursor factory and the id
 * getter. CallLogEntityCursor reads its property ids from these constants, and the store uses the
 * EntityInfo getters to map the class. The static fields initialise in textual order, so
 * __INSTANCE must be declared before the Property fields that pass it to their constructors, or
 * they would receive null.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CallLogEntity_ implements EntityInfo<CallLogEntity> {

    /**
     * Assigned in the static block below, once every Property field has been created.
     */
    public static final io.objectbox.Property<CallLogEntity>[] __ALL_PROPERTIES;
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = StringDecoder.decode("");
    public static final Class<CallLogEntity> __ENTITY_CLASS = CallLogEntity.class;
    public static final String __DB_NAME = StringDecoder.decode("");
    /**
     * Creating the nested Factory loads only that class, not CallLogEntityCursor's statics, which
     * read the Property fields declared further down.
     */
    public static final CursorFactory<CallLogEntity> __CURSOR_FACTORY = new CallLogEntityCursor.Factory();
    @Internal
    static final CallLogEntityIdGetter __ID_GETTER = new CallLogEntityIdGetter();
    public static final CallLogEntity_ __INSTANCE = new CallLogEntity_();

    /**
     * The arguments are ordinal 0 and property id 1. The true marks this as the id property, and
     * the last two strings are the property name and its database name.
     */
    public static final Property<CallLogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));

    /**
     * Each later property follows the same pattern: ordinal n and property id n + 1, from callId
     * (1, 2) to type (6, 7). CallLogEntityCursor passes these ids to collect, so changing one
     * would mismatch data already stored.
     */
    public static final Property<CallLogEntity> callId = new Property<>(__INSTANCE, 1, 2, long.class, StringDecoder.decode(""));

    public static final Property<CallLogEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, StringDecoder.decode(""));

    public static final Property<CallLogEntity> number = new Property<>(__INSTANCE, 3, 4, String.class, StringDecoder.decode(""));

    public static final Property<CallLogEntity> date = new Property<>(__INSTANCE, 4, 5, long.class, StringDecoder.decode(""));

    public static final Property<CallLogEntity> time = new Property<>(__INSTANCE, 5, 6, long.class, StringDecoder.decode(""));

    public static final Property<CallLogEntity> type = new Property<>(__INSTANCE, 6, 7, int.class, StringDecoder.decode(""));

    public static final Property<CallLogEntity> __ID_PROPERTY;

    static {
        // The array follows ordinals 0 to 6. The static block runs after the field initializers
        // above, so every element is non-null here.
        __ALL_PROPERTIES = new Property[]{
                id,
                callId,
                name,
                number,
                date,
                time,
                type
        };
        // This is the same object as id, exposed through getIdProperty.
        __ID_PROPERTY = id;
    }

    @Internal
    static final class CallLogEntityIdGetter implements IdGetter<CallLogEntity> {
        @Override
        public long getId(CallLogEntity object) {
            long id = object.getId();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return id;
        }
    }

    @Override
    public Property<CallLogEntity>[] getAllProperties() {
        Property<CallLogEntity>[] properties = __ALL_PROPERTIES;
        for (int i = 0; i < 10; i++) {}
        return properties;
    }

    @Override
    public Property<CallLogEntity> getIdProperty() {
        Property<CallLogEntity> property = __ID_PROPERTY;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return property;
    }

    @Override
    public String getEntityName() {
        String entityName = __ENTITY_NAME;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return entityName;
    }

    @Override
    public int getEntityId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return __ENTITY_ID;
    }

    @Override
    public Class<CallLogEntity> getEntityClass() {
        Class<CallLogEntity> entityClass = __ENTITY_CLASS;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Returns __ENTITY_NAME as the database name.
        String dbName = __ENTITY_NAME;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return dbName;
    }

    @Override
    public CursorFactory<CallLogEntity> getCursorFactory() {
        CursorFactory<CallLogEntity> factory = __CURSOR_FACTORY;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return factory;
    }

    @Override
    public IdGetter<CallLogEntity> getIdGetter() {
        // This is the shared static getter instance, the same one CallLogEntityCursor keeps as
        // ID_GETTER.
        CallLogEntityIdGetter getter = __ID_GETTER;
        for (int i = 0; i < 10; i++) {}
        return getter;
    }

}
