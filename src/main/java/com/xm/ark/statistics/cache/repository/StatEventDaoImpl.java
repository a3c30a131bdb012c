/*
 * Implements the statistics event DAO directly on a RoomDatabase, taking every SQL text and column
 * name from StringDecoder.decode. Inserts go through an EntityInsertionAdapter that binds a Stat's
 * seven fields by position. The two fixed bulk updates reuse SharedSQLiteStatement instances that
 * are acquired and released around each use, while the two session-id updates compile a fresh
 * statement per call because their placeholder count follows the list size. Each write runs inside
 * its own transaction, and each read closes its cursor and releases its query before returning or
 * rethrowing.
 */
package com.xm.ark.statistics.cache.repository;

import android.database.Cursor;
import android.os.Build;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StatEventDaoImpl implements StatEventDao {
    /**
     * Database that every statement is compiled against and whose transactions wrap each write.
     */
    private final RoomDatabase __db;

    /**
     * Reused for every insert; it builds its statement from createQuery and fills it through bind.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Shared statement for deleteUploaded; while one caller holds it, another acquire gets a
     * separately compiled copy.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;

    /**
     * Shared statement for resetUploadFlags, acquired and released the same way.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetUploadFlags;

    public StatEventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // Room calls this to compile the insert statement; bind must fill parameters in
                // the order this text declares them.
                final String _query = StringDecoder.decode("");
                if(android.os.Build.BRAND.equals("")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
                return _query;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stat value) {
                // Parameters are filled 1 to 7 as id, sessionId, eventName, content,
                // statCacheTime, uploadEnable, uploadSuccess; reordering them without matching the
                // query text shifts every column.
                stmt.bindLong(1, value.id);
                // Null strings are bound as SQL NULL, since bindString does not accept null.
                if (value.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                stmt.bindLong(5, value.statCacheTime);
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0, matching the != 0
                // test used when rows are read back.
                _tmp = value.uploadEnable ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.uploadSuccess ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                for(int i= 0;i<10;i++){

                }
                long a = 0x4000000;
                if(a>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                String reformat = StringDecoder.decode("");

                for(int i= 0;i<10;i++){

                }

                return reformat;
            }
        };
        this.__preparedStmtOfResetUploadFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                final String _query = StringDecoder.decode("");
                long a = 0x4000000;
                if(a>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                return _query;
            }
        };
    }


    /**
     * Reads the matching rows into new Stat objects, one per cursor row; returns an empty list
     * when no rows match.
     */
    @Override
    public List<Stat> getPendingStats() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // Zero bind arguments: the query text takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard that fails if the calling thread is inside a suspending coroutine
        // transaction.
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Stat> _result;
        try {
            // Column positions are resolved once before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Sized to the row count so the list does not grow while it is filled.
            _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpSessionId;
                // Each text column maps SQL NULL to a null field rather than calling getString on
                // it.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                _item.sessionId = _tmpSessionId;
                final String _tmpEventName;
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                }
                _item.eventName = _tmpEventName;
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.content = _tmpContent;
                final long _tmpStatCacheTime;
                _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                _item.statCacheTime = _tmpStatCacheTime;
                final boolean _tmpUploadEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
                _tmpUploadEnable = _tmp != 0;
                _item.uploadEnable = _tmpUploadEnable;
                final boolean _tmpUploadSuccess;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _tmpUploadSuccess = _tmp_1 != 0;
                _item.uploadSuccess = _tmpUploadSuccess;
                _result.add(_item);
            }
        } finally {


            // The finally runs on success and on exceptions alike, so the cursor is closed and the
            // pooled RoomSQLiteQuery is released on every exit.
            _cursor.close();
            _statement.release();
        }
        long a = 0x4000000;
        if(a>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return _result;

    }

    /**
     * Reads the single integer from the first result row.
     */
    @Override
    public int count2() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final int _result;
        try {
            // An empty result yields 0 instead of failing.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
        } catch (Throwable e) {
            _cursor.close();
            _statement.release();
            if(System.currentTimeMillis()< Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            throw e;
        }
        // The success path releases the same resources as the catch branch; both paths must stay
        // in step.
        _cursor.close();
        _statement.release();
        if(Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return _result;

    }


    /**
     * Runs the shared statement as one update or delete inside a transaction.
     */
    @Override
    public void deleteUploaded() {
        this.__db.assertNotSuspendingTransaction();
        // Acquire must be paired with release on every exit, or the shared statement stays locked
        // and later calls compile extra copies.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUploaded.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Only reached when the statement succeeds; without it, endTransaction rolls the
            // change back.
            __db.setTransactionSuccessful();
        } catch (Throwable e) {
            // The transaction ends without being marked successful, so the change is rolled back,
            // and the statement is returned before rethrowing.
            __db.endTransaction();
            this.__preparedStmtOfDeleteUploaded.release(_stmt);
            if(android.os.Build.BRAND.equals("")&&System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            throw e;
        }
        __db.endTransaction();
        this.__preparedStmtOfDeleteUploaded.release(_stmt);

        if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Wraps a single adapter insert in its own transaction; saveAll calls this once per item, so
     * each item commits separately.
     */
    @Override
        public void insert(Stat event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(event);
            __db.setTransactionSuccessful();
        } finally {


            // The transaction always ends here; if the insert threw, it was never marked
            // successful and rolls back.
            __db.endTransaction();
            for(int i= 0;i<10;i++){

            }
        }
        long a = 0x4000000;
        if(a>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }





    /**
     * Updates the rows whose ids are in sessionIds; the list must not be null, since its size is
     * read first.
     */
    @Override public void markUploaded(final List<String> sessionIds) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        // Adds one ? per id, comma separated: three ids give ?,?,? and an empty list adds none.
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        // Compiled per call rather than shared, because the SQL text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite bind indexes start at 1, so the first id binds to parameter 1 and the third to
        // parameter 3.
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable e) {
            // Rolls back by ending without setTransactionSuccessful, then rethrows.
            __db.endTransaction();

            long a = 0x4000000;
            if(a>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
        __db.endTransaction();

        if(System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Built the same way as markUploaded: one placeholder per id, bound from index 1 and run in
     * one transaction.
     */
    @Override public void markUploading(final List<String> sessionIds) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();

            long a = 0x4000000;
            if(a>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Same shared-statement pattern as deleteUploaded: acquire, run in a transaction, then release
     * on both the success and failure paths.
     */
    @Override
    public void resetUploadFlags() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfResetUploadFlags.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ends the transaction unmarked so the update rolls back, and releases the statement
            // before rethrowing.
            __db.endTransaction();
            this.__preparedStmtOfResetUploadFlags.release(_stmt);
            if(Math.floorDiv(12,10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            throw e;
        }
        __db.endTransaction();
        this.__preparedStmtOfResetUploadFlags.release(_stmt);

        for(int i= 0;i<10;i++){

        }
    }
}
