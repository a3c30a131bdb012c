/*
 * Lazily builds one Room database per process for statistics events and hands out its DAO. The
 * file name is derived from the current process name, or from the package name when that lookup
 * returns null.
 */
package com.xm.ark.statistics.cache.repository;

import android.content.Context;

import androidx.room.Room;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        String processName = AppUtils.getCurProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // Both replaceAll calls treat their first argument as a regular expression, not as literal
        // text.
        processName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String dbName = StringDecoder.decode("") + processName;
        // Building does not open the file; Room opens it on first access.
        database =
                Room.databaseBuilder(context, StatDatabase.class, dbName)
                        .build();
    }

    /**
     * Double-checked locking. The volatile field publishes the fully built holder to other
     * threads, and the inner null check stops two threads that both passed the outer one from
     * building two databases.
     */
    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }

    public static StatEventDao getStatDao() {
        return getDatabase().getStatDao();
    }
}
