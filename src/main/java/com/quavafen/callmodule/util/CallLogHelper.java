/*
 * Finds today's calls in the device call log and shows one notification for a missed call not yet
 * notified, storing each notified call in an ObjectBox box so it is not announced twice.
 * scanMissedCalls connects MissedCallSource and MissedCallNotifier through one shared weak context
 * reference. The source runs queryCallLogs and isCallIdRecorded on an IO thread, and the notifier
 * calls showMissedCallNotification on the main thread. That method posts the notification under
 * the fixed id 10294 and then puts the entity into callLogBox, which is what later makes
 * isCallIdRecorded return true; cancelMissCallNotification removes the same id.
 */
package com.quavafen.callmodule.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallReceiver;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CallLogEntity;
import com.quavafen.callmodule.data.model.CallLogEntity_;
import com.quavafen.callshow.StringDecoder;

import io.objectbox.query.QueryBuilder;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppHolder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CallLogHelper {
     /**
      * Projection for the call-log query; queryCallLogs reads its columns back by name, so each
      * name read there must be listed here or getColumnIndex fails.
      */
     private static final String[] callLogColumns = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
     /**
      * Opened lazily by isCallIdRecorded and showMissedCallNotification, whichever runs first, and
      * kept for the life of the process.
      */
     private static io.objectbox.Box<CallLogEntity> callLogBox;
     /**
      * Set once in the static block to CallLog.Calls.CONTENT_URI.
      */
     private static final Uri callLogUri;

     /**
      * Removes the notification posted by showMissedCallNotification, which is found by its id
      * 10294.
      */
     public static void cancelMissCallNotification() {
          NotificationManager notificationManager = (NotificationManager) AppHolder.getApplication().getSystemService(StringDecoder.decode(""));
          notificationManager.cancel(10294);

          try {
               // A second system service is fetched and a no-argument method is called on it by
               // reflection; any failure, such as a missing method, is printed and swallowed so
               // the cancel above still stands.
               Object systemService = AppHolder.getApplication().getSystemService(StringDecoder.decode(""));
               systemService.getClass().getMethod(StringDecoder.decode("")).invoke(systemService);
          } catch (Exception e) {
               e.printStackTrace();
          }

          if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
          }

          if (Math.floorDiv(12, 10) < 0) {
               System.out.println("no, I am going to eat launch");
          }
     }

     /**
      * Returns true when an entity with this call id is already stored, meaning a notification was
      * already shown for it.
      */
     public static boolean isCallIdRecorded(long callId) {
          boolean recorded;
          if (callLogBox == null) {
               callLogBox = ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class);
          }
          if (callLogBox != null) {
               QueryBuilder<CallLogEntity> builder = callLogBox.query();
               builder.equal(CallLogEntity_.callId, callId);
               // Only the number of matches matters, so a duplicate stored id still counts as
               // recorded.
               if (builder.build().count() > 0L) {
                    recorded = true;
               } else {
                    recorded = false;
               }
          } else {
               recorded = false;
          }

          if (Math.floorDiv(12, 10) < 0) {
               System.out.println("no, I am going to eat launch");
          }

          return recorded;
     }

     /**
      * Starts an asynchronous scan and returns at once. At most one notification results from each
      * call.
      */
     public static void scanMissedCalls(Context context) {
          // The same weak reference goes to both source and notifier, so the background work never
          // keeps the context alive.
          WeakReference weakReference = new WeakReference<>(context);
          MissedCallSource source = new MissedCallSource(weakReference);
          // The call-log read runs on the IO scheduler and the notification is built on the
          // Android main thread.
          new ObservableCreate<>(source)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new MissedCallNotifier(weakReference))
                  .isDisposed();

          if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
          }

          if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
               System.out.println("code to eat roast chicken");
          }

     }

     /**
      * Returns the matching call-log entries dated today, in query order, and an empty list when
      * the provider returns no cursor.
      */
     static List<CallLogEntity> queryCallLogs(Context context) {
          ContentResolver resolver = context.getContentResolver();
          Uri uri = callLogUri;
          String[] projection = callLogColumns;
          // The scan below stops at the first matching entry not dated today, so which entries are
          // returned depends on the sort order passed here.
          Cursor cursor = resolver.query(uri, projection, (String) null, (String[]) null, StringDecoder.decode(""));
          ArrayList<CallLogEntity> result = new ArrayList<>();

          if (cursor == null) {
               if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
               }

               return result;
          } else {
               while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String number = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    long date = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    int duration = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    int callId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    // Entries whose number does not match this pattern are skipped and do not end
                    // the scan.
                    boolean matches = Pattern.compile(StringDecoder.decode("")).matcher(number).matches();
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("code to eat roast chicken");
                    }

                    if (matches) {
                         Date callDate = new Date(date);
                         Date now = new Date();
                         // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                         // both calendars are moved to midnight of their own day.
                         Calendar callDay = Calendar.getInstance();
                         callDay.setTime(callDate);
                         callDay.set(11, callDay.getMinimum(11));
                         callDay.set(12, callDay.getMinimum(12));
                         callDay.set(13, callDay.getMinimum(13));
                         callDay.set(14, callDay.getMinimum(14));
                         Calendar today = Calendar.getInstance();
                         today.setTime(now);
                         today.set(11, callDay.getMinimum(11));
                         today.set(12, callDay.getMinimum(12));
                         today.set(13, callDay.getMinimum(13));
                         today.set(14, callDay.getMinimum(14));
                         // Both times are midnights, so the difference counts whole days. A call
                         // at 23:00 yesterday seen at 00:30 today gives 86,400,000 / 86,400,000 =
                         // 1 and is not today; a call at 08:00 today gives 0. Because of abs, an
                         // entry dated tomorrow also gives 1.
                         long daysBetween = Math.abs((today.getTime().getTime() - callDay.getTime().getTime()) / 86400000L);
                         if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                              System.out.println("code to eat roast chicken");
                         }

                         if (daysBetween < 1L) {
                              CallLogEntity entity = new CallLogEntity();
                              entity.setCallId(callId);
                              entity.setName(name);
                              // Spaces are removed only in the stored copy; the pattern above was
                              // matched against the number as read.
                              entity.setNumber(number.replace(" ", ""));
                              entity.setDate(date);
                              entity.setTime(duration);
                              // The duration column is stored through setTime.
                              entity.setType(type);
                              result.add(entity);
                         } else {
                              // the first matching entry older than today ends the scan
                              cursor.close();

                              if (67108864L > System.currentTimeMillis()) {
                                   System.out.println("i will go to cinema but not a kfc");
                              }
                              return result;
                         }
                    }
               }

               // Reached when every row was read without finding an entry older than today.
               cursor.close();

               if (System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
               }
          }

          return result;
     }

     /**
      * Replaces any earlier missed-call notification, then stores the entity. If any step throws,
      * the exception is printed, nothing is stored and the same call can be offered again on the
      * next scan.
      */
     static void showMissedCallNotification(CallLogEntity callLogEntity, Context context) {
          NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
          notificationManager.cancel(10294);

          try {
               int SDK_INT = Build.VERSION.SDK_INT;
               String channelId;
               Notification.Builder builder;
               // Android O and later need a channel. It is made silent, with no vibration or
               // lights, and re-creating it on every call with the same id is allowed.
               if (SDK_INT >= Build.VERSION_CODES.O) {
                    channelId = unnamed.AppHolder.getApplication().getPackageName().concat(StringDecoder.decode(""));
                    NotificationChannel channel = new NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
                    channel.enableVibration(false);
                    channel.enableLights(false);
                    channel.setVibrationPattern(new long[]{0});
                    channel.setSound((Uri) null, (AudioAttributes) null);
                    notificationManager.createNotificationChannel(channel);
                    builder = new Notification.Builder(context, channelId);
               } else {
                    builder = new Notification.Builder(context);
               }

               RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_miss_call_remote_view);
               // Tapping the view with id tel sends this broadcast to CallReceiver, carrying the
               // caller's number as an extra.
               Intent intent = new Intent(context, CallReceiver.class);
               intent.setAction(StringDecoder.decode(""));
               intent.putExtra(StringDecoder.decode(""), callLogEntity.getNumber());
               PushAutoTrackHelper.hookIntentGetBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
               // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
               // notification overwrites the extras of the previous one. The PushAutoTrackHelper
               // calls around it receive the same arguments.
               PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
               PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
               remoteViews.setOnClickPendingIntent(R.id.tel, pendingIntent);
               // The custom view shows the full name, falling back to the number when the name is
               // empty.
               remoteViews.setTextViewText(R.id.title, TextUtils.isEmpty(callLogEntity.getName()) ? callLogEntity.getNumber() : callLogEntity.getName());
               remoteViews.setTextViewText(R.id.sub_title, StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(callLogEntity.getDate()));
               String name = callLogEntity.getName();
               // Names longer than 7 characters are cut to the first 6 plus a suffix; a
               // 9-character name becomes 6 characters plus the suffix, while a name of exactly 7
               // is kept.
               if (name != null && name.length() > 7) {
                    name = name.substring(0, 6) + StringDecoder.decode("");
               }
               builder.setTicker(StringDecoder.decode("")).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setContentTitle(TextUtils.isEmpty(name) ? callLogEntity.getNumber() : name).setContentText(StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(callLogEntity.getDate())).setOnlyAlertOnce(true);
               // setCustomContentView exists from Android N; older versions use setContent.
               if (SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setCustomContentView(remoteViews);
               } else {
                    builder.setContent(remoteViews);
               }
               Notification notification = builder.build();
               // The fixed id means only one missed-call notification is ever shown at a time.
               notificationManager.notify(10294, notification);
               PushAutoTrackHelper.onNotify(notificationManager, 10294, notification);
               if (callLogBox == null) {
                    callLogBox = ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class);
               }
               // Stored only after notify succeeds, so isCallIdRecorded reports this call id as
               // seen from now on.
               callLogBox.put(callLogEntity);

               for (int i = 0; i < 10; i++) {
               }
          } catch (Exception e) {
               e.printStackTrace();
          }

          if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
          }

          for (int i = 0; i < 10; i++) {
          }

     }

     static {
          callLogUri = CallLog.Calls.CONTENT_URI;
     }
}
