/*
 * Wraps a lazily opened download connection and keeps a snapshot of its status code and six
 * download-related headers, so other threads can read them once the connection has been opened.
 * a() opens the connection once and records the status code, a timestamp and whether the code is
 * 2xx, then wakes any threads blocked in d(). The lock object d guards the snapshot and the
 * in-progress flag j. Header lookups prefer the snapshot and fall back to the live connection.
 */
package com.ss.android.socialbase.downloader.network.a;

import com.ss.android.socialbase.downloader.network.g;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringHelper;

public class c implements g {
   // Headers copied from the live connection once it has been opened
   private static final ArrayList<String> e = new ArrayList<>(6);
   private g k;
   /**
    * True when the recorded status code lies in the range 200 to 299.
    */
   private boolean i;
   /**
    * Monitor that a() notifies and d() waits on.
    */
   protected final Object d = new Object();
   private Map<String, String> f = null;
   private int g;
   protected List<com.ss.android.socialbase.downloader.model.c> c_3;
   protected final String a;
   /**
    * Time in milliseconds when the snapshot was taken; f() measures the snapshot's age from this
    * value.
    */
   private long h;
   protected final long b_3;
   /**
    * True from the start of a() until its snapshot step finishes, whether the attempt succeeded or
    * failed.
    */
   private boolean j;

   static {
      StringHelper.addAll(e, "Content-Length", "Content-Range", "Transfer-Encoding", "Accept-Ranges");
      e.add("Etag");
      e.add("Content-Disposition");
   }

   public c(String url, List<com.ss.android.socialbase.downloader.model.c> infoList, long totalLength) {
      this.a = url;
      this.c_3 = infoList;
      this.b_3 = totalLength;
   }

   public void a() throws Exception {
      // Once headers are cached, later calls return without reconnecting; if no connection was
      // obtained, f stays null and a later call tries again.
      if (this.f == null) {
         try {
            this.j = true;
            this.k = com.ss.android.socialbase.downloader.downloader.c.a(this.a, this.c_3);
         } catch (Throwable t) {
            // On failure the snapshot is still taken if k was set by an earlier attempt, and
            // waiters are released before the exception is rethrown.
            synchronized (this.d) {
               if (this.k != null) {
                  this.f = new HashMap<>();
                  this.a(this.k, this.f);
                  this.g = this.k.b();
                  this.h = System.currentTimeMillis();
                  this.i = this.a(this.g);
               }

               this.j = false;
               // Wake up threads blocked in d()
               this.d.notifyAll();
            }

            throw t;
         }

         synchronized (this.d) {
            if (this.k != null) {
               this.f = new HashMap<>();
               this.a(this.k, this.f);
               this.g = this.k.b();
               this.h = System.currentTimeMillis();
               this.i = this.a(this.g);
            }

            this.j = false;
            this.d.notifyAll();
         }
      }
   }

   @Override
   public int b() throws IOException {
      return this.g;
   }

   @Override
   public void c() {
      g response = this.k;
      if (response != null) {
         response.c();
      }

   }

   // Blocks while a connection attempt is in progress and no headers are cached yet
   public void d() throws InterruptedException {
      synchronized (this.d) {
         if (this.j && this.f == null) {
            this.d.wait();
         }
      }
   }

   public boolean e() {
      return this.i;
   }

   public boolean f() {
      // True while fewer than b.b_3 milliseconds have passed since the snapshot; before a()
      // records one, h is 0, so the measured age is the whole current time.
      return System.currentTimeMillis() - this.h < b.b_3;
   }

   public boolean g() {
      return this.j;
   }

   public List<com.ss.android.socialbase.downloader.model.c> h() {
      return this.c_3;
   }

   public Map<String, String> i() {
      return this.f;
   }

   private void a(g response, Map<String, String> header) {
      if (response != null && header != null) {
         // Only the six names in e are copied, so once the snapshot exists, a(String) returns null
         // for any other header name.
         for (String headerName : e) {
            header.put(headerName, response.a(headerName));
         }
      }
   }

   @Override
   public String a(String name) {
      Map<String, String> headers = this.f;
      if (headers != null) {
         return headers.get(name);
      }
      g response = this.k;
      return response != null ? response.a(name) : null;
   }

   /**
    * Example: 200 and 206 count as success, while 301 and 404 do not.
    */
   public boolean a(int code) {
      return code >= 200 && code < 300;
   }
}
