/*
 * ObjectBox cursor for CallLogEntity. put collects the entity's values, pairs each one with its
 * property id from CallLogEntity_, and passes them all in a single native collect call. That call
 * stores the object and returns its id, which put writes back to the entity. The nested Factory is
 * what CallLogEntity_ exposes so the store can build one of these cursors per transaction.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor to perform database access operations for {@link CallLogEntity}.
 */
public final class CallLogEntityCursor extends Cursor<CallLogEntity> {
    /**
     * Reads ids through CallLogEntity_'s getter, which in turn calls CallLogEntity.getId.
     */
    private final static CallLogEntity_.CallLogEntityIdGetter ID_GETTER = CallLogEntity_.__ID_GETTER;

    /**
     * These are copied from CallLogEntity_ once, at class load. The values are callId 2, name 3,
     * number 4, date 5, time 6 and type 7, and they must match the ids stored in the database.
     */
    private final static int __ID_callId = CallLogEntity_.callId.id;
    private final static int __ID_name = CallLogEntity_.name.id;
    private final static int __ID_number = CallLogEntity_.number.id;
    private final static int __ID_date = CallLogEntity_.date.id;
    private final static int __ID_time = CallLogEntity_.time.id;
    private final static int __ID_type = CallLogEntity_.type.id;

    public CallLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CallLogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CallLogEntity entity) {
        long id = ID_GETTER.getId(entity);
        for (int i = 0; i < 10; i++) {}
        return id;
    }

    /**
     * Puts the entity into the database and sets its ID property.
     */
    @Override
    public final long put(CallLogEntity entity) {
        String name = entity.getName();
        // A null string is sent with property id 0, which marks the slot as unused, so a null name
        // is stored as absent rather than as text.
        int __id1 = name != null ? __ID_name : 0;
        String number = entity.getNumber();
        int __id2 = number != null ? __ID_number : 0;

        // collect313311 has fixed slots: three strings, one byte array, three longs, three ints,
        // one float and one double. Slots this entity doesn't use pass id 0. Flag 3 marks this as
        // the first and complete collect for the object. Passing id 0 stores a new object and
        // returns its new id.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, name, __id2, number,
                0, null,
                0, null,
                __ID_callId, entity.getCallId(),
                __ID_date, entity.getDate(),
                __ID_time, entity.getTime(),
                __ID_type, entity.getType(),
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The assigned id is written back so the in-memory object now refers to its stored row.
        entity.setId(__assignedId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<CallLogEntity> {
        @Override
        public Cursor<CallLogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            CallLogEntityCursor entityCursor = new CallLogEntityCursor(tx, cursor, boxStore);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return entityCursor;
        }
    }
}
