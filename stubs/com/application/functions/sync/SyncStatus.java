/* Stand-in for the data-sync module's state (com.application.functions.sync); see SyncTask. */
package com.application.functions.sync;

public class SyncStatus {
    /** Whether this user's data has been synced; no sync runs here, so it stays false. */
    public static volatile boolean hasSync;
}
