/*
 * Queues statistics work as messages on a handler whose callback is this object, so each database
 * step runs when that handler delivers the message. The request methods post codes 101 (clear),
 * 102 (save parameters), 103 (flush) and 104 (record an event), and handleMessage routes them
 * through dispatchMessage. A flush runs call() inside a Room transaction to pick pending records
 * and mark them, then passes the batch to cacheWorker for reporting. A locked database makes
 * handleMessage repost the message after a delay, at most twice, before the exception is rethrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDatabaseHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 处理消息处理
 */
final class StatisticsHandler implements Handler.Callback, Callable {

    /**
     * Receives each batch that call() selects during a flush.
     */
    private final StatPayloadBuilder cacheWorker;
    private final StatCallback callback;
    private final Handler handler;
    /**
     * Volatile so that a true value set on the handler's thread is seen by any thread; it stays
     * false when the field is null or reflection fails, so the wrap is tried again on the next
     * message.
     */
    private volatile boolean invalidationHooked = false;

    StatisticsHandler(StatContext context, StatCallback callback) {
        cacheWorker = new StatPayloadBuilder(context);
        this.callback = callback;
        // This object is the Handler.Callback, so every message posted below comes back to
        // handleMessage.
        handler = AppContextHolder.createHandler(StringDecoder.decode(""), this);
    }

    /**
     * 分发消息Message
     */
    private void dispatchMessage(Message msg) {
        // The object is either the raw argument posted by a request method or a MessagePayload
        // wrapper made by the retry path, which is why every case unwraps both forms.
        final Object msgObject = msg.obj;
        switch (msg.what) {
            // Flush: report pending records once their count reaches the threshold carried by the
            // message.
            case 103: {
                StringDecoder.decode("");
                AppContextHolder.logStep();
                final int flushThreshold = msgObject instanceof MessagePayload
                        ? ((Integer) ((MessagePayload) msgObject).payload)
                        : ((Integer) msgObject);
                // If counting throws, the count stays 0, so neither the state callback nor the
                // flush runs.
                int recordCount = 0;
                try {
                    recordCount = StatDatabaseHolder.getStatDao().count2();
                } catch (Exception e) {
                    StringDecoder.decode("");
                }
                // The callback is cast to StatCallbackImpl, so any other StatCallback
                // implementation would throw ClassCastException here.
                if (callback != null && recordCount != 0) {
                    ((StatCallbackImpl) callback).onStateChanged(2);
                }
                // Example: threshold 50 with 30 rows does nothing, while threshold 0 from
                // requestFlushAll flushes as soon as there is at least one row.
                if (recordCount != 0 && recordCount >= flushThreshold) {
                    // When the scene-ad service reports this switch on, the flush is skipped and
                    // the rows stay in the database.
                    if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        StringDecoder.decode("");
                        AppContextHolder.logStep();
                        break;
                    }
                    try {
                        // runInTransaction(this) runs call(), so resetting, selecting and marking
                        // happen in one transaction and return the list to report.
                        List<Stat> statList = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        cacheWorker.reportStats(statList);
                        String logText = StringDecoder.decode("") + statList;
                        AppContextHolder.logStep();
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // Clear: delete rows already uploaded, then reset upload flags on the rest.
            case 101: {
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StringDecoder.decode("");
                AppContextHolder.logStep();
                break;
            }
            case 104: {
                final Stat stat = msgObject instanceof MessagePayload
                        ? ((Stat) ((MessagePayload) msgObject).payload) : (Stat) msgObject;
                try {
                    // SQLiteDatabaseLockedException is a subclass of SQLiteException, so a lock
                    // here is caught and the event is not inserted rather than reaching the retry
                    // in handleMessage.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
                String logText = StringDecoder.decode("") + stat;
                AppContextHolder.logStep();
                break;
            }
            // Save parameters: the parsed JSON is turned into a list and stored only when the list
            // is non-empty.
            case 102: {
                final JSONObject customArgs = msgObject instanceof MessagePayload
                        ? ((JSONObject) ((MessagePayload) msgObject).payload) : ((JSONObject) msgObject);
                final List stateCountBeans = (AppContextHolder.toStateList(customArgs));
                if (stateCountBeans != null && !stateCountBeans.isEmpty()) {
                    StatDatabaseHolder.getStatDao().saveAll(stateCountBeans);
                    String logText = StringDecoder.decode("") + stateCountBeans;
                    AppContextHolder.logStep();
                }
                break;
            }
            default:
                break;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 请求刷新缓存，缓存条数达到阈值时上报
     */
    void requestFlush(int flushThreshold) {
        // The threshold is boxed into an Integer as msg.obj, which case 103 unboxes.
        final Message message = handler.obtainMessage(103, flushThreshold);
        handler.sendMessage(message);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 记录事件，保存统计数据到缓存
     */
    void recordEvent(String eventName, JSONObject customJsonObject) {
        final Stat stat = new Stat();
        // The session id is the key call() later collects and passes to markUploading.
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = eventName;
        //  存储JSON格式的String数据
        stat.content = null == customJsonObject ? "" : customJsonObject.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        // Both flags start false: the record is neither selected for upload nor uploaded yet.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The insert itself happens later, when the handler delivers code 104.
        final Message message = handler.obtainMessage(104, stat);
        handler.sendMessage(message);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 请求清除缓存
     */
    void requestClear() {
        // No object is attached; case 101 does not read one.
        final Message message = handler.obtainMessage(101);
        handler.sendMessage(message);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 请求上报全部缓存
     */
    void requestFlushAll() {
        // Threshold 0 makes case 103 report whenever the count is non-zero.
        requestFlush(0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 合并自定义参数
     */
    void enqueueParams(JSONObject customArgs) {
        // Parsing runs on the caller's thread; only the parsed object travels in the message.
        final Message message = handler.obtainMessage(102, NetSeverUtils.parseParamJsonObject(customArgs));
        handler.sendMessage(message);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        // Runs before every dispatch, but returns at once after the first successful wrap.
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // 数据库被锁时延迟重试
            final Message newMessage = Message.obtain(msg);
            final Object msgObject = newMessage.obj;
            // Message.obtain(msg) copies the message, because the original is recycled once
            // handling returns. Trace: the first lock wraps the object with retryCount 1 and
            // reposts it after 3 s; a second lock raises the count to 2 and reposts after 5 s; a
            // third lock rethrows.
            if (msgObject instanceof MessagePayload) {
                final MessagePayload payload = (MessagePayload) msgObject;
                if (payload.retryCount == 1) {
                    payload.retryCount++;
                    // Ends a transaction still open on this thread before scheduling the retry.
                    if (StatDatabaseHolder.getDatabase().inTransaction()) {
                        StatDatabaseHolder.getDatabase().endTransaction();
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    handler.sendMessageDelayed(newMessage, 5000L);
                } else {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // After two delayed retries the lock error leaves handleMessage.
                    throw e;
                }
            } else {
                final MessagePayload payload = new MessagePayload();
                payload.retryCount = 1;
                payload.payload = msgObject;
                newMessage.obj = payload;
                StringDecoder.decode("");
                StringDecoder.decode("");
                handler.sendMessageDelayed(newMessage, 3000L);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * 包装InvalidationTracker的刷新任务，吞掉其运行时抛出的异常
     */
    private void hookInvalidationTracker() {
        if (invalidationHooked) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // Reads a declared field of the tracker's class whose name comes from StringDecoder
            // and replaces the Runnable stored in it.
            Field refreshRunnable = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            refreshRunnable.setAccessible(true);
            final Runnable original = (Runnable) refreshRunnable.get(tracker);
            if (original != null) {
                // The wrapper runs the original task and discards any Exception it throws, so a
                // failing refresh does not propagate out of run().
                Runnable wrapped = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            original.run();
                        } catch (Exception e) {
                            StringDecoder.decode("");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                };
                refreshRunnable.set(tracker, wrapped);
                // Set only after the replacement is in place.
                invalidationHooked = true;
            } else {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // A null field leaves the flag false, so the next message tries again.
                return;
            }

        } catch (Exception e) {
            // Reflection errors also leave the flag false.
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 消息携带负载
     */
    private static class MessagePayload {
        /**
         * 1 after the first lock, 2 after the second; any other value on a lock makes
         * handleMessage rethrow.
         */
        int retryCount;
        /**
         * The message's original object, unwrapped by dispatchMessage.
         */
        Object payload;
    }

    @Override
    public Object call() throws Exception {
        // Called by runInTransaction from case 103, so these flag changes commit together with the
        // selection.
        StatDatabaseHolder.getStatDao().resetUploadFlags();
        List<Stat> statList;
        try {
            statList = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            // A failed query yields an empty list, so nothing is marked and an empty batch is
            // reported.
            statList = new ArrayList<>();
            StringDecoder.decode("");
        }
        List<String> ids = new ArrayList<>();
        if (statList.isEmpty()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            for (Stat stat : statList) {
                ids.add(stat.sessionId);
            }
            // Marks the selected rows by session id inside the same transaction.
            StatDatabaseHolder.getStatDao().markUploading(ids);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        for (int i = 0; i < 10; i++) {}
        // Becomes the result of runInTransaction in case 103.
        return statList;
    }
}
