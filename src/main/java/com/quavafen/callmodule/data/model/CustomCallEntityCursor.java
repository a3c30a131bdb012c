/*
 * Writes a CustomCallEntity into the ObjectBox store in one native call carrying its six int
 * properties, then sets the returned id on the entity. Property ids are read once from the
 * CustomCallEntity_ table, and the nested Factory lets the store build a cursor for a transaction.
 */
package com.quavafen.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor to perform database access operations for {@link CustomCallEntity}.
 */
public final class CustomCallEntityCursor extends Cursor<CustomCallEntity> {
    private final static CustomCallEntity_.CustomCallEntityIdGetter ID_GETTER = CustomCallEntity_.__ID_GETTER;

    private final static int __ID_wayId = CustomCallEntity_.wayId.id;
    private final static int __ID_acceptWay = CustomCallEntity_.acceptWay.id;
    private final static int __ID_type = CustomCallEntity_.type.id;
    private final static int __ID_centerRes = CustomCallEntity_.centerRes.id;
    private final static int __ID_acceptRes = CustomCallEntity_.acceptRes.id;
    private final static int __ID_rejectRes = CustomCallEntity_.rejectRes.id;

    public CustomCallEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CustomCallEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CustomCallEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the entity into the database and sets its ID property.
     */
    @Override
    public final long put(CustomCallEntity entity) {
        // FIRST and COMPLETE together make this single call the whole object. The unused string,
        // long and float slots pass property id 0 so the store skips them. An entity id of 0 asks
        // the store for a new id, which is returned and set on the entity.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_wayId, entity.getWayId(), __ID_acceptWay, entity.getAcceptWay(), __ID_type, entity.getType(),
                __ID_centerRes, entity.getCenterRes(), __ID_acceptRes, entity.getAcceptRes(), __ID_rejectRes, entity.getRejectRes(),
                0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<CustomCallEntity> {
        @Override
        public Cursor<CustomCallEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustomCallEntityCursor(tx, cursor, boxStore);
        }
    }
}
