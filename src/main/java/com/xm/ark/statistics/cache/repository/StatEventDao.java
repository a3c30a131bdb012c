/*
 * Declares Room queries for a local queue of statistics events: rows with is_upload = 0 are
 * pending, markUploading sets is_upload, markUploaded sets uploaded, and deleteUploaded or
 * resetUploadFlags clear finished or interrupted batches.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StatEventDao {

    /**
     * 获取待上传统计事件，最多 200 条
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat event);

    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    /**
     * Puts rows that were marked uploading but never confirmed back to pending, so a failed batch
     * is picked up again.
     */
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();


    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int count2();

    default void saveAll(List<Stat> stats) {
        for (Stat stat : stats) {
            insert(stat);
        }
    }

}
